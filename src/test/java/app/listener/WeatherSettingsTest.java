/*
 * Checks the weather settings screen. A value given to a preference's change listener updates its
 * summary, reaches SyncService and the widget, and the done button returns the widget id. set
 * calls the change listener directly and returns the new summary. sync runs the next started
 * SyncService, idles the looper and hands back the alarm manager's shadow.
 */
package app.listener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.TextView;
import app.theme.R;
import app.theme.train.with.thunder.theme.lightofjellyfish.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Weather settings; tap(row) clicks a preference row. */
@RunWith(RobolectricTestRunner.class)
public class WeatherSettingsTest {
    static final String W = AppWidgetManager.EXTRA_APPWIDGET_ID;
    Application app = RuntimeEnvironment.getApplication();
    ConfigActivity a;

    ConfigActivity start(Intent i) {
        return a = Robolectric.buildActivity(ConfigActivity.class, i).setup().get();
    }

    void tap(int row) {
        shadowOf(a.getListView()).performItemClick(row);
    }

    CharSequence set(String key, String v) {
        var p = a.findPreference(key);
        // Calls the listener the way a user change would, without going through the preference's
        // own UI.
        p.getOnPreferenceChangeListener().onPreferenceChange(p, v);
        return p.getSummary();
    }

    ShadowAlarmManager sync() {
        var i = shadowOf(app).getNextStartedService();
        // Fails when the preceding step started no service.
        assertNotNull(i);
        Robolectric.buildService(SyncService.class, i).create().startCommand(0, 1);
        shadowOf(app.getMainLooper()).idle();
        return shadowOf(app.getSystemService(AlarmManager.class));
    }

    void unit(String u) {
        assertEquals(u.equals("C") ? R.drawable.temp_unit_c : R.drawable.temp_unit_f,
                shadowOf(a.findPreference("temp_unit").getIcon()).getCreatedFromResId());
    }

    @Test
    public void settingsReachTheWidget() {
        stub.StubServer.start();
        var m = shadowOf(AppWidgetManager.getInstance(app));
        int w = m.createWidget(WeatherWidgetProvider.class, R.layout.widget);
        start(new Intent().putExtra(W, w));
        set("location", "London,2643743");
        // 60 is shown as "1 hour", and the alarm repeats every 60 × 60,000 = 3,600,000 ms.
        assertEquals("1 hour", set("sync_frequency", "60"));
        assertEquals(3600000, sync().getNextScheduledAlarm().interval);
        // Row 3 switches the temperature unit and row 4 asks for an immediate refresh.
        tap(3);
        tap(4);
        assertEquals("Refresh now", ShadowToast.getTextOfLatestToast());
        sync();
        // After the unit tap, London's temperature is shown in Fahrenheit.
        assertEquals("55°F", ((TextView) m.getViewFor(w).findViewById(R.id.temp)).getText());
        tap(2);
        // Row 2 opens LocationActivity.
        assertTrue(new Intent(a, LocationActivity.class).filterEquals(shadowOf(a).getNextStartedActivity()));
        a.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(w, shadowOf(a).getResultIntent().getIntExtra(W, 0));
        sync();
        assertTrue(a.isFinishing());
    }

    @Test
    public void rules() {
        start(null);
        tap(3);
        unit("F");
        assertEquals("Never", set("sync_frequency", "-1"));
        assertTrue(sync().getScheduledAlarms().isEmpty());
        // A value that is not in the list gives the summary "null".
        assertEquals("null", set("sync_frequency", "45"));
        assertEquals("Paris", set("location", "Paris,2988507"));
        // A fresh activity shows Paris, so the change listener stored the location.
        assertEquals("Paris", start(null).findPreference("location").getSummary());
        // The Fahrenheit choice also survives the restart, and tapping row 3 again switches back
        // to Celsius.
        unit("F");
        tap(3);
        unit("C");
    }
}
