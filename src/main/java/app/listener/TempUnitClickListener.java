/*
 * Toggles the temperature unit between Celsius and Fahrenheit when the preference is tapped, swaps
 * its icon to match the new unit, and saves the unit.
 */
package app.listener;

import android.preference.Preference;

import app.theme.train.with.thunder.theme.lightofjellyfish.ConfigActivity;
import app.theme.weather.R;

public class TempUnitClickListener implements Preference.OnPreferenceClickListener {
    final ConfigActivity activity;

    public TempUnitClickListener(ConfigActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Any value other than "C", including null, switches to "C".
        if ("C".equals(ConfigActivity.getTempUnit(this.activity))) {
            preference.setIcon(R.drawable.temp_unit_f);
            ConfigActivity.setTempUnit(this.activity, "F");
        } else {
            preference.setIcon(R.drawable.temp_unit_c);
            ConfigActivity.setTempUnit(this.activity, "C");
        }
        // Reads the unit back after setting it, so the saved value is the new one.
        SettingsStore.saveTempUnit(this.activity.getContentResolver(), ConfigActivity.getTempUnit(this.activity));
        return true;
    }
}
