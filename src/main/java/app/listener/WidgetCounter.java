/*
 * Counts enabled widget instances in a static field and stops the sync updates when the count
 * reaches zero. The count is clamped so extra disable calls never leave it negative.
 */
package app.listener;

import android.content.Context;
import android.util.Log;

import app.theme.train.with.thunder.theme.lightofjellyfish.SyncService;

public class WidgetCounter {
    private static int count = 0;

    public WidgetCounter() {
    }

    public static void onWidgetEnabled(Context context) {
        ++count;
        Log.i("SyncService", "onWidgetEnabled count: " + count);
    }

    public static void onWidgetDisabled(Context context) {
        --count;
        Log.i("SyncService", "onWidgetDisabled count: " + count);
        if (count <= 0) {
            count = 0;
            SyncService.stopUpdates(context);
        }

    }
}
