/*
 * Scheduling and cancelling both build the same PendingIntent, so cancelAlarm matches whatever
 * alarm scheduleAlarm set. scheduleAlarm always cancels first, so calling it again after the
 * frequency changes replaces the old alarm rather than adding a second one.
 */
package app.listener;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import app.theme.train.with.thunder.theme.lightofjellyfish.SyncService;

/**
 * The repeating alarm that starts SyncService with action "retry" every sync-frequency minutes.
 */
public class AlarmHelper {

    public static void scheduleAlarm(Context context) {
        cancelAlarm(context);
        // Converts minutes to milliseconds: 30 gives 1,800,000. A stored 0 or any negative value
        // gives an interval of 0 or less, and no alarm is set.
        long interval = SettingsStore.getSyncFrequency(context.getContentResolver()) * 60000L;
        // -1 (never) or nothing stored schedules no alarm.
        if (interval > 0) {
            // ELAPSED_REALTIME counts from boot and does not wake a sleeping device. The first run
            // comes one interval from now, not at once.
            getAlarmManager(context).setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime() + interval, interval, retryIntent(context));
        }
    }

    public static void cancelAlarm(Context context) {
        getAlarmManager(context).cancel(retryIntent(context));
    }

    private static AlarmManager getAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private static PendingIntent retryIntent(Context context) {
        Intent intent = new Intent(context, SyncService.class).setAction("retry");
        // Request code 0, the same component and the same action make every call produce an equal
        // PendingIntent, which is what lets cancel find the one that was scheduled.
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
