/*
 * Receives the "set_automatic_value" broadcast sent after a city lookup and hands the city name to
 * the config activity through ConfigActivity.applyCity; other actions are ignored.
 */
package app.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.theme.train.with.thunder.theme.lightofjellyfish.ConfigActivity;

public class ConfigValueReceiver extends BroadcastReceiver {
    final ConfigActivity activity;

    public ConfigValueReceiver(ConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("set_automatic_value".equals(action)) {
            ConfigActivity.applyCity(this.activity, intent.getStringExtra("value"));
        }
    }
}
