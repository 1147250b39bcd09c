/*
 * Fills the settings dialog's city adapter with a lookup result, replacing whatever it held
 * before. Weather and connection errors do nothing, so the list stays as it was.
 */
package app.listener;

import app.theme.train.with.thunder.theme.lightofjellyfish.SettingsDialog;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;

import java.util.List;

public class CityListListener implements WeatherClient.CityEventListener {

	final SettingsDialog dialog;

	public CityListListener(final SettingsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCityListRetrieved(List cityList) {
		// Clearing before addAll stops results from an earlier search from staying in the list.
		SettingsDialog.getAdapter(dialog).clear();
		SettingsDialog.getAdapter(dialog).addAll(cityList);
		SettingsDialog.getAdapter(dialog).notifyDataSetChanged();
	}

	@Override
	public void onWeatherError(WeatherLibException wle) {
	}

	@Override
	public void onConnectionError(Throwable t) {
	}
}
