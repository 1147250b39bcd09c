/*
 * Static shortcuts used by the listeners and screens. They reach the application singleton and its
 * Volley request queue, store the chosen home package in private preferences, and start the sync
 * service. They also open the promo screen from any context, and build an intent for the location
 * screen or cast an activity to it.
 */
package app.listener;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.theme.train.with.thunder.theme.lightofjellyfish.LocationActivity;
import app.theme.train.with.thunder.theme.lightofjellyfish.PromoActivity;
import app.theme.train.with.thunder.theme.lightofjellyfish.SyncService;
import app.theme.train.with.thunder.theme.lightofjellyfish.WeatherApp;

import com.android.volley.RequestQueue;

public class AppHelper {
    public AppHelper() {
    }

    public static WeatherApp getApp() {
        return WeatherApp.getInstance();
    }

    public static RequestQueue getRequestQueue() {
        return WeatherApp.getRequestQueue();
    }

    /**
     * Synchronized on the class so concurrent callers don't interleave edits; apply() writes to
     * disk asynchronously, while the in-memory value is visible at once.
     */
    public static synchronized void saveHomePackage(Context context, String packageName) {
        SharedPreferences prefs = context.getSharedPreferences("main_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("homepkg", packageName);
        editor.apply();
    }

    public static void startService(Context context) {
        context.startService(new Intent(context, SyncService.class));
    }

    public static void startMainActivity(Context context) {
        // NEW_TASK is needed because the context may be an application or service context, which
        // cannot start an activity without it; a missing activity is only logged.
        Intent i = new Intent(context, PromoActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(i);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }

    public static Intent createLocationIntent(Context context) {
        return new Intent(context, LocationActivity.class);
    }

    /**
     * Class.cast throws ClassCastException if the activity is not a LocationActivity.
     */
    public static String getActivityValue(Activity activity) {
        return LocationActivity.class.cast(activity).getLocationValue();
    }

    public static LocationActivity asLocationActivity(Activity activity) {
        return LocationActivity.class.cast(activity);
    }
}
