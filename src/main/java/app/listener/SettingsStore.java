/*
 * Reads and writes three strings under fixed keys through Settings.System. Writing there needs the
 * permission to change system settings, and the values live in that provider, not in app storage.
 * Each getter turns an absent key into its default.
 */
package app.listener;

import android.content.ContentResolver;
import android.provider.Settings;

/**
 * The weather settings, kept in Settings.System.
 */
public class SettingsStore {
    private static final String LOCATION = "weather_location";
    private static final String SYNC_FREQUENCY = "weather_sync_frequency";
    private static final String TEMP_UNIT = "weather_temp_unit";

    public static void saveLocation(ContentResolver resolver, String value) {
        Settings.System.putString(resolver, LOCATION, value);
    }

    /**
     * Stores the sync frequency exactly as given. It must be an integer string because
     * getSyncFrequency parses it; "30" means every 30 minutes.
     */
    public static void saveListValue(ContentResolver resolver, String value) {
        Settings.System.putString(resolver, SYNC_FREQUENCY, value);
    }

    public static void saveTempUnit(ContentResolver resolver, String value) {
        Settings.System.putString(resolver, TEMP_UNIT, value);
    }

    /** "name,id", or null when none is stored. */
    public static String getLocation(ContentResolver resolver) {
        return Settings.System.getString(resolver, LOCATION);
    }

    /** Minutes between updates; -1 (never) when none is stored. */
    public static int getSyncFrequency(ContentResolver resolver) {
        String value = Settings.System.getString(resolver, SYNC_FREQUENCY);
        // A stored value that is not an integer string makes Integer.parseInt throw
        // NumberFormatException. A stored "-1" or "0" both lead AlarmHelper to schedule nothing.
        return value == null ? -1 : Integer.parseInt(value);
    }

    /** "C" or "F"; "C" when none is stored. */
    public static String getTempUnit(ContentResolver resolver) {
        String value = Settings.System.getString(resolver, TEMP_UNIT);
        // Any non-null stored string is returned unchanged, so a caller that compares with "C"
        // treats every other value as Fahrenheit.
        return value == null ? "C" : value;
    }
}
