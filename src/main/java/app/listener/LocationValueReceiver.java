/*
 * Receives the result of the location picker for a weather preference, where "set_value" stores
 * the chosen value. After any broadcast it unregisters the receiver the preference holds, so it
 * reacts to one result per registration.
 */
package app.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.theme.weather.pref.WeatherLocationPreference;

public class LocationValueReceiver extends BroadcastReceiver {
    final WeatherLocationPreference preference;

    public LocationValueReceiver(WeatherLocationPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("set_value".equals(action)) {
            this.preference.setValue(intent.getStringExtra("value"));
        } else if ("canceled".equals(action)) {

        }
        // Errors from unregistering, such as a receiver that is already removed, are ignored.
        try {
            this.preference.getContext().unregisterReceiver(WeatherLocationPreference.getReceiver(this.preference));
        } catch (Exception e) {
        }
    }
}
