/*
 * A preference click handler that hands the ConfigActivity it was built with to
 * ConfigActivity.openLocationPicker.
 */
package app.listener;

import android.preference.Preference;

import app.theme.train.with.thunder.theme.lightofjellyfish.ConfigActivity;

/**
 * Opens the location picker when the preference is tapped.
 */
public class LocationPickerClickListener implements Preference.OnPreferenceClickListener {
    final ConfigActivity activity;

    public LocationPickerClickListener(ConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        ConfigActivity.openLocationPicker(this.activity);
        // Returning true marks the click as handled.
        return true;
    }
}
