/*
 * Reacts to changes on the config screen. List preferences show the chosen entry as their summary,
 * store the value and start the sync service. The location preference shows a readable summary and
 * stores the location, and anything else shows the raw value. Returning true lets Android save the
 * new value.
 */
package app.listener;

import android.preference.ListPreference;
import android.preference.Preference;

import app.theme.train.with.thunder.theme.lightofjellyfish.ConfigActivity;
import app.theme.weather.pref.WeatherLocationPreference;

public class PreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    final ConfigActivity activity;

    public PreferenceChangeListener(ConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (preference.getKey().equals("sync_frequency")) {
            String newStringValue = newValue.toString();
            String oldValue = preference.getSharedPreferences().getString("sync_frequency", "-1");
            if (!oldValue.equals(newStringValue)) {

            }
        }
        if (preference instanceof ListPreference) {
            String stringValue = newValue.toString();
            ListPreference listPreference = (ListPreference) preference;
            // findIndexOfValue returns -1 when the value is not among the entry values; the
            // summary then falls back to the text "null" and the index is left unchanged.
            int index = listPreference.findIndexOfValue(stringValue);
            preference.setSummary(
                    index >= 0
                            ? listPreference.getEntries()[index]
                            : "null");
            if (index >= 0) {
                listPreference.setValueIndex(index);
            }
            // Every ListPreference reaches this save, not only sync_frequency.
            SettingsStore.saveListValue(this.activity.getContentResolver(), stringValue);
            // startService on an already running service delivers the start to it again rather
            // than creating a second copy.
            AppHelper.startService(this.activity);
        } else if (preference instanceof WeatherLocationPreference) {
            String stringValue = newValue.toString();
            preference.setSummary(WeatherLocationPreference.getSummary(this.activity.getApplicationContext(), stringValue));
            SettingsStore.saveLocation(this.activity.getContentResolver(), stringValue);
        } else {
            preference.setSummary(newValue.toString());
        }
        return true;
    }
}
