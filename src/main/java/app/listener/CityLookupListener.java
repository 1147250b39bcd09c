/*
 * Handles a city search started from the settings dialog. On a hit it takes the first city,
 * broadcasts its name within this app under the action "set_automatic_value", and stores it with
 * its id. An empty result or any error shows a notice instead.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.theme.train.with.thunder.theme.lightofjellyfish.SettingsDialog.SettingsDialogHost;
import app.theme.weather.R;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.City;

import java.util.List;

public class CityLookupListener implements WeatherClient.CityEventListener {
    final SettingsDialogHost dialogOwner;
    final Toast toast;
    final Context context;

    public CityLookupListener(SettingsDialogHost host, Toast toast, Context context) {
        this.dialogOwner = host;
        this.toast = toast;
        this.context = context;
    }
    @Override
    public void onCityListRetrieved(List<City> cityIDList) {
        if (cityIDList != null && cityIDList.size() > 0) {
            // The toast passed in is cancelled only on a hit; the failure paths leave it as it is.
            toast.cancel();
            Intent broadcastIntent = new Intent("set_automatic_value")
                    .putExtra("value", cityIDList.get(0).getName())
                    .setPackage(context.getPackageName());
            // setPackage limits delivery to receivers in this app, such as ConfigValueReceiver.
            this.dialogOwner.getContext().sendBroadcast(broadcastIntent);
            // Stored as name and id joined by a comma; for a city "London" with id 42 this saves
            // "London,42".
            SettingsStore.saveLocation(context.getContentResolver(), cityIDList.get(0).getName() + "," + cityIDList.get(0).getId());
        } else {
            SettingsDialogHost.showNotice(context, R.string.weather_no_data);
        }
    }

    @Override
    public void onWeatherError(WeatherLibException e) {
        SettingsDialogHost.showNotice(context, R.string.weather_no_data);
    }

    @Override
    public void onConnectionError(Throwable throwable) {
        SettingsDialogHost.showNotice(context, R.string.weather_no_network);
    }
}
