/*
 * Confirm handler that dismisses the confirm dialog, asks the settings activity to uninstall the
 * app, then finishes that activity.
 */
package app.listener;

import android.view.View;

import app.theme.train.with.thunder.theme.lightofjellyfish.AppSettingsActivity;

public class DialogDismissAndFinishListener implements View.OnClickListener {

	final AppSettingsActivity activity;
	final ConfirmDialog dialog;

	public DialogDismissAndFinishListener(final AppSettingsActivity activity,
			final ConfirmDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

		// uninstallApp runs before finish, so the request is made while the activity is still
		// alive.
		activity.uninstallApp();
		activity.finish();
	}
}
