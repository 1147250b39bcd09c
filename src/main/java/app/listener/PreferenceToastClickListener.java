/*
 * On a preference tap, shows its title in a long toast and starts the sync service from the
 * application context; returning true marks the click as handled.
 */
package app.listener;

import android.preference.Preference;
import android.widget.Toast;

import app.theme.train.with.thunder.theme.lightofjellyfish.ConfigActivity;

public class PreferenceToastClickListener implements Preference.OnPreferenceClickListener {
    final ConfigActivity activity;

    public PreferenceToastClickListener(ConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Toast.makeText(this.activity.getApplicationContext(), preference.getTitle(), Toast.LENGTH_LONG).show();

        AppHelper.startService(this.activity.getApplication());

        return true;
    }
}
