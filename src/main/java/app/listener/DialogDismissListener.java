/*
 * Cancel handler for the confirm dialog that dismisses the dialog and finishes the settings
 * activity. Unlike DialogDismissAndFinishListener, it starts no uninstall.
 */
package app.listener;

import android.view.View;

import app.theme.train.with.thunder.theme.lightofjellyfish.AppSettingsActivity;

public class DialogDismissListener implements View.OnClickListener {

		final AppSettingsActivity activity;
		final ConfirmDialog dialog;

		public DialogDismissListener(final AppSettingsActivity activity,
				final ConfirmDialog dialog) {
			this.activity = activity;
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.dismiss();

			activity.finish();
		}
	}
