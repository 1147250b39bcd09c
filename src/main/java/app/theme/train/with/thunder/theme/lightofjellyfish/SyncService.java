/*
 * A started service that sends each start to one of three listener objects built in onCreate,
 * chosen by the intent: null for a sticky restart, the "retry" action from AlarmHelper's alarm, or
 * any other intent with an "enabled" flag. The static helpers are what those listeners can call:
 * init schedules the alarm, start posts a WeatherTask that refreshes both widgets to the main
 * thread, and onDisabled cancels the alarm and stops the service.
 */
package app.theme.train.with.thunder.theme.lightofjellyfish;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.listener.AlarmHelper;
import app.listener.RestartNotifier;
import app.listener.RetryNotifier;
import app.listener.ServiceRestartListener;
import app.listener.ServiceRetryListener;
import app.listener.ServiceStateListener;
import app.listener.ServiceTaskRunnable;
import app.listener.SettingsStore;
import app.listener.StateNotifier;

/**
 * Keeps the widgets up to date: an alarm every sync-frequency minutes, and a refresh on demand.
 */
public class SyncService extends Service {
    private StateNotifier.Listener stateListener;
    private RestartNotifier.Listener restartListener;
    private RetryNotifier.Listener retryListener;

    @Override
    public void onCreate() {
        super.onCreate();
        stateListener = new ServiceStateListener(this);
        restartListener = new ServiceRestartListener(this);
        retryListener = new ServiceRetryListener(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system recreates a killed service and calls this with a null
        // intent, so this branch must not read extras.
        if (intent == null) {
            restartListener.onRestart();
        } else if ("retry".equals(intent.getAction())) {
            // The delay is the sync frequency in minutes, or -1 when none is stored.
            retryListener.onRetry(SettingsStore.getSyncFrequency(getContentResolver()));
        } else {
            // A start without the extra counts as enabled; stopUpdates sends false.
            stateListener.onStateChanged(intent.getBooleanExtra("enabled", true));
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so no binder is returned.
        return null;
    }

    public static void init(SyncService service) {
        AlarmHelper.scheduleAlarm(service);
    }

    public static void start(SyncService service) {
        // Posting to the main looper runs the refresh on the UI thread, even when this is called
        // from another thread.
        new Handler(Looper.getMainLooper()).post(new ServiceTaskRunnable(new WeatherTask(service)));
    }

    public static void onDisabled(SyncService service) {
        AlarmHelper.cancelAlarm(service);
        // The alarm is cancelled before stopSelf, so it cannot start the service again afterwards.
        service.stopSelf();
    }

    /** The last widget is gone: updates stop. */
    public static void stopUpdates(Context context) {
        // Goes through onStartCommand, starting the service first if it is not running, and lands
        // in the enabled branch with false.
        context.startService(new Intent(context, SyncService.class).putExtra("enabled", false));
    }

    /** One refresh of both widgets. */
    public static class WeatherTask {
        final Context context;

        WeatherTask(Context context) {
            this.context = context;
        }

        public static void runTask(WeatherTask task) {
            // Each provider starts its own city search; the order only decides which request is
            // sent first.
            WeatherWidgetProvider.update(task.context);
            HwWidgetProvider.update(task.context);
        }
    }
}
