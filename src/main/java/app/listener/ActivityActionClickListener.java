/*
 * Click handler that sends every click on its view to the settings activity's openSettings method.
 * It holds that activity for as long as the listener lives.
 */
package app.listener;

import android.view.View;

import app.theme.train.with.thunder.theme.lightofjellyfish.AppSettingsActivity;

public class ActivityActionClickListener implements View.OnClickListener {
	final AppSettingsActivity activity;

	public ActivityActionClickListener(final AppSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openSettings();
	}
}
