package app.listener;

import android.preference.Preference;

import app.theme.train.with.thunder.theme.lightofjellyfish.ConfigActivity;

/**
 * Opens the location picker when the preference is tapped.
 */
public class ActivityActionClickListener2 implements Preference.OnPreferenceClickListener {
    final ConfigActivity activity;

    public ActivityActionClickListener2(ConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        ConfigActivity.openLocationPicker(this.activity);
        // Returning true marks the click as handled.
        return true;
    }
}
