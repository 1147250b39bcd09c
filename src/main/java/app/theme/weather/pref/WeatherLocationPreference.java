/*
 * Stores the weather location as a single string chosen in a dialog. Clicking the preference
 * registers a broadcast receiver for the dialog's answer and then opens the dialog. setValue
 * persists a value only when the change listener accepts it, and getSummary turns a stored value
 * into display text.
 */
package app.theme.weather.pref;

import android.content.Context;
import android.content.IntentFilter;
import android.preference.Preference;
import android.util.AttributeSet;

import app.listener.DialogLauncher;
import app.listener.LocationValueReceiver;
import app.theme.weather.R;

/**
 * The weather location, "name,id", chosen in the city search dialog.
 */
public class WeatherLocationPreference extends Preference {
    private LocationValueReceiver receiver;

    public WeatherLocationPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onClick() {
        receiver = new LocationValueReceiver(this);
        IntentFilter filter = new IntentFilter("set_value");
        filter.addAction("canceled");
        // A new receiver is registered on each click for both the "set_value" and "canceled"
        // actions. The field keeps only the latest one, which getReceiver hands out.
        getContext().registerReceiver(receiver, filter);
        DialogLauncher.launchDialog(getContext());
    }

    public void setValue(String value) {
        // A listener returning false leaves the stored value unchanged.
        if (callChangeListener(value)) {
            persistString(value);
        }
    }

    public static LocationValueReceiver getReceiver(WeatherLocationPreference preference) {
        return preference.receiver;
    }

    /** The city name of "name,id", or the "not set" text. */
    public static String getSummary(Context context, String value) {
        if (value == null || value.isEmpty()) {
            return context.getString(R.string.location_not_set);
        }
        // lastIndexOf keeps any commas in the name, so "Paris,2988507" gives "Paris". A value with
        // no comma is shown whole.
        int comma = value.lastIndexOf(',');
        return comma < 0 ? value : value.substring(0, comma);
    }
}
