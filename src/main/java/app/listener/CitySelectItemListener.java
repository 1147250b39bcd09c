/*
 * On a tap in the city list, broadcasts the chosen value with the set_value action to this app's
 * own package, marks the dialog as changed, then closes it.
 */
package app.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.theme.train.with.thunder.theme.lightofjellyfish.SettingsDialog;

public class CitySelectItemListener implements AdapterView.OnItemClickListener {
	final SettingsDialog dialog;
	
	public CitySelectItemListener(final SettingsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		String value = SettingsDialog.getAdapter(dialog).getValue(position);
		// setPackage limits delivery to receivers in this package.
		dialog.sendBroadcast(new Intent("set_value")
				.putExtra("value", value)
				.setPackage(dialog.getPackageName()));
		
		SettingsDialog.setChanged(dialog,true);
		dialog.finish();
	}
}
