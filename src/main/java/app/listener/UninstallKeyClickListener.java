/*
 * Click handler that asks the settings activity to uninstall the package whose name is stored in a
 * string resource.
 */
package app.listener;

import android.view.View;

import app.theme.R;
import app.theme.train.with.thunder.theme.lightofjellyfish.AppSettingsActivity;

public class UninstallKeyClickListener implements View.OnClickListener {

	final AppSettingsActivity activity;

	public UninstallKeyClickListener(final AppSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String pkg = this.activity.getResources().getString(
				R.string.intrnal_uninstall_QQ_q_key);
		activity.uninstallPackage(pkg);
	}
}
