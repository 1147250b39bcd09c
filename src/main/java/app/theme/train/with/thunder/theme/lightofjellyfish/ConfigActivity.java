/*
 * A PreferenceActivity that reads the widget id from the launching intent and the temperature unit
 * from SettingsStore, inflates the preferences, and gives each preference a listener object
 * holding this activity. Those listeners read and change the activity's fields through the static
 * accessors, which take the activity as an argument. A receiver for the "set_automatic_value"
 * action is registered in onCreate and stays registered until onDestroy.
 */
package app.theme.train.with.thunder.theme.lightofjellyfish;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import app.listener.AppHelper;
import app.listener.ConfigValueReceiver;
import app.listener.DoneClickListener;
import app.listener.LocationPickerClickListener;
import app.listener.PreferenceChangeListener;
import app.listener.PreferenceToastClickListener;
import app.listener.SettingsStore;
import app.listener.TempUnitClickListener;
import app.theme.weather.pref.WeatherLocationPreference;

/**
 * The weather widget's settings; also its configure activity.
 */
public class ConfigActivity extends PreferenceActivity {
    private int widgetId;
    private String tempUnit;
    private ConfigValueReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // INVALID_APPWIDGET_ID is used when the activity opens without a widget, as it does from
        // AppSettingsActivity's plain intent.
        widgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
        // Read once here. Later changes go through setTempUnit, which updates only this field, not
        // the stored setting.
        tempUnit = SettingsStore.getTempUnit(getContentResolver());
        setContentView(R.layout.activity_config);
        // The preferences must be added before the findPreference calls below, or those lookups
        // return null.
        addPreferencesFromResource(R.xml.preferences);

        PreferenceChangeListener changeListener = new PreferenceChangeListener(this);
        findPreference("sync_frequency").setOnPreferenceChangeListener(changeListener);
        Preference location = findPreference("location");
        location.setOnPreferenceChangeListener(changeListener);
        // The summary is built from the stored "name,id" string, which is null when no location
        // has been saved.
        location.setSummary(WeatherLocationPreference.getSummary(this,
                SettingsStore.getLocation(getContentResolver())));
        findPreference("auto_location").setOnPreferenceClickListener(new LocationPickerClickListener(this));
        Preference unit = findPreference("temp_unit");
        // Any unit other than "C" shows the Fahrenheit icon.
        unit.setIcon("C".equals(tempUnit) ? R.drawable.temp_unit_c : R.drawable.temp_unit_f);
        unit.setOnPreferenceClickListener(new TempUnitClickListener(this));
        findPreference("refresh").setOnPreferenceClickListener(new PreferenceToastClickListener(this));
        findViewById(R.id.done).setOnClickListener(new DoneClickListener(this));

        receiver = new ConfigValueReceiver(this);
        // Must stay paired with the unregisterReceiver in onDestroy, or the receiver outlives the
        // activity.
        registerReceiver(receiver, new IntentFilter("set_automatic_value"));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    public static int getWidgetId(ConfigActivity activity) {
        return activity.widgetId;
    }

    public static String getTempUnit(ConfigActivity activity) {
        return activity.tempUnit;
    }

    public static void setTempUnit(ConfigActivity activity, String tempUnit) {
        activity.tempUnit = tempUnit;
    }

    public static void openLocationPicker(Activity activity) {
        activity.startActivity(AppHelper.createLocationIntent(activity));
    }

    /**
     * Changes only the summary text; the stored location is not touched here.
     */
    public static void applyCity(ConfigActivity activity, String name) {
        activity.findPreference("location").setSummary(name);
    }
}
