/*
 * Shows a long "locating" toast, starts a city search at the device's position through the weather
 * client, and then finishes at once. The result goes to CityLookupListener, which gets this
 * activity, the toast and the application context. As a SettingsDialogHost it returns itself as
 * the context.
 */
package app.theme.train.with.thunder.theme.lightofjellyfish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import app.listener.CityLookupListener;
import app.listener.SettingsStore;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.LocationProviderNotFoundException;

/**
 * Sets the location to the city at the device's location.
 */
public class LocationActivity extends Activity implements SettingsDialog.SettingsDialogHost {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast toast = Toast.makeText(this, R.string.locating, Toast.LENGTH_LONG);
        toast.show();
        try {
            WeatherApp.getClient().searchCityByLocation(WeatherClient.createDefaultCriteria(),
                    new CityLookupListener(this, toast, getApplicationContext()));
        } catch (LocationProviderNotFoundException e) {
            // With no location provider, only a short notice is shown and no search starts.
            SettingsDialog.SettingsDialogHost.showNotice(this, R.string.weather_no_data);
        }
        // Runs whether or not the search started, so the activity never stays on screen. The
        // search callback can arrive after it has finished.
        finish();
    }

    public String getLocationValue() {
        return SettingsStore.getLocation(getContentResolver());
    }

    @Override
    public Context getContext() {
        return this;
    }
}
