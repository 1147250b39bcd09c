/*
 * Close button handler that dismisses the given alert dialog and then finishes the settings
 * activity behind it.
 */
package app.listener;

import android.app.AlertDialog;
import android.view.View;

import app.theme.train.with.thunder.theme.lightofjellyfish.AppSettingsActivity;

public class DialogCloseClickListener implements View.OnClickListener {

	final AppSettingsActivity activity;

	final AlertDialog dialog;

	public DialogCloseClickListener(final AppSettingsActivity activity,
			final AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	/**
	 * The dialog is dismissed first, while the activity that owns it is still alive.
	 */
	@Override
	public void onClick(View v) {
		// 关闭对话框
		dialog.dismiss();

		// 退出界面
		activity.finish();
	}

}
