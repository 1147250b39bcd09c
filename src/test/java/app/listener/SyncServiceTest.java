/*
 * Starts SyncService in the ways the app does and checks the alarm and widgets it leaves behind.
 * Every test starts the stub server and stores a sync frequency of 30. startsUpdates expects both
 * widget providers to show the stored city and a repeating "retry" alarm. startKinds expects fresh
 * weather but no alarm for a null intent, a "retry" start and a negative frequency. counterFloor
 * expects the widget counter to stay at zero after extra disables, and the stop intent to end the
 * service and its alarm.
 */
package app.listener;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.TextView;

import app.theme.train.with.thunder.theme.lightofjellyfish.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SyncService started by the app, the alarm, the system and the widgets. */
@RunWith(RobolectricTestRunner.class)
public class SyncServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        stub.StubServer.start();
        SettingsStore.saveListValue(app.getContentResolver(), "30");
    }

    private boolean noAlarm() {
        return shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().isEmpty();
    }

    private SyncService start(Intent i) {
        var s = Robolectric.setupService(SyncService.class);
        s.onStartCommand(i, 0, 1);
        // Idling the main looper delivers the weather answers before the test reads the widgets or
        // the store.
        shadowOf(getMainLooper()).idle();
        return s;
    }

    @Test
    public void startsUpdates() {
        var m = shadowOf(AppWidgetManager.getInstance(app));
        int w = m.createWidget(WeatherWidgetProvider.class, R.layout.widget);
        int h = m.createWidget(HwWidgetProvider.class, R.layout.widget);
        SettingsStore.saveLocation(app.getContentResolver(), "Paris,2988507");
        AppHelper.startService(app);
        start(shadowOf(app).getNextStartedService());
        var a = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // The stored "30" becomes a repeat interval of 30 × 60,000 = 1,800,000 ms.
        assertEquals(30 * 60000L, a.interval);
        assertEquals("retry", shadowOf(a.operation).getSavedIntent().getAction());
        for (int id : new int[] {w, h}) {
            assertEquals("Paris", ((TextView) m.getViewFor(id).findViewById(R.id.city)).getText());
        }
    }

    @Test
    public void startKinds() {
        SettingsStore.saveLocation(app.getContentResolver(), "Tokyo,1850147");
        for (Intent i : new Intent[] {null, new Intent(app, SyncService.class).setAction("retry")}) {
            var c = WeatherStore.get(app).getCurrent();
            start(i);
            // Each start must replace the stored current weather with a new object.
            assertNotSame(c, WeatherStore.get(app).getCurrent());
            assertTrue(noAlarm());
        }
        SettingsStore.saveListValue(app.getContentResolver(), "-1");
        start(new Intent(app, SyncService.class));
        assertTrue(noAlarm());
    }

    @Test
    public void counterFloor() {
        var p = new WeatherWidgetProvider();
        // Disables until a service start shows up, at most 99 times, so the counter sits at its
        // floor whatever earlier runs left behind. One more disable must not push it lower.
        for (int i = 0; i < 99 && shadowOf(app).getNextStartedService() == null; i++) {
            p.onDisabled(app);
        }
        p.onDisabled(app);
        shadowOf(app).clearStartedServices();
        // After two enables, one disable starts nothing. The second disable brings the count back
        // to zero and sends "enabled" as false.
        p.onEnabled(app);
        p.onEnabled(app);
        p.onDisabled(app);
        assertNull(shadowOf(app).getNextStartedService());
        p.onDisabled(app);
        Intent stop = shadowOf(app).getNextStartedService();
        assertFalse(stop.getBooleanExtra("enabled", true));
        // An alarm is scheduled first, so the stop can be seen to cancel it.
        AlarmHelper.scheduleAlarm(app);
        var s = start(stop);
        assertTrue(noAlarm());
        assertTrue(shadowOf(s).isStoppedBySelf());
    }
}
