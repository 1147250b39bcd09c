/*
 * Tests PromoActivity against the stub server. When the home launcher is missing, the promo dialog
 * appears, its button opens the store page, and the open is logged. When the launcher is
 * installed, the activity binds to its remote service. Binding retries are checked by moving the
 * main looper clock to absolute uptimes. Requests still queued are cancelled after every test.
 */
package app.listener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.*;
import android.os.*;
import android.widget.TextView;
import app.theme.R;
import app.theme.train.with.thunder.theme.lightofjellyfish.PromoActivity;
import app.theme.train.with.thunder.theme.lightofjellyfish.WeatherApp;
import java.time.Duration;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

/** The promo check and the home launcher's service. */
@RunWith(RobolectricTestRunner.class)
public class PromoTest {
    static final String HOME = "com.example.home";
    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void cancelRequests() {
        // answers that come after a test would reach its screen during the next one
        WeatherApp.getRequestQueue().cancelAll(r -> true);
    }

    PromoActivity start() {
        stub.StubServer.start();
        return Robolectric.buildActivity(PromoActivity.class).setup().get();
    }

    int binds(long at) {
        // Takes an absolute uptime and idles for the difference from now, then counts the bound
        // connections. For example, binds(t + 999) idles for 999 ms minus the time already spent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(at - SystemClock.uptimeMillis()));
        return shadowOf(app).getBoundServiceConnections().size();
    }

    String log() {
        // Only the first entry under the Analytics tag is read.
        return ShadowLog.getLogsForTag("Analytics").get(0).msg;
    }

    @Test
    public void promo() throws Exception {
        SettingsStore.saveListValue(app.getContentResolver(), "60");
        var d = PromoActivity.getPromoDialog(start());
        MainLooper.idleUntil(d::isShowing);
        assertEquals("Try our home launcher", ((TextView) d.findViewById(R.id.message)).getText());
        assertEquals("Install", ((TextView) d.findViewById(R.id.ok)).getText());
        assertEquals("open=0", log());
        assertNotNull(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
        // The launcher package named in the server answer is saved under "homepkg".
        assertEquals(HOME, app.getSharedPreferences("main_prefs", 0).getString("homepkg", ""));
        d.findViewById(R.id.ok).performClick();
        assertEquals("market://details?id=" + HOME + "&referrer=Light of Jellyfish",
                shadowOf(app).getNextStartedActivity().getDataString());
        // With the launcher not installed, nothing has bound even 9 s later.
        assertEquals(0, binds(9000));
    }

    @Test
    public void installed() throws Exception {
        shadowOf(app.getPackageManager()).addPackage(HOME);
        // Binding to HOME's service action now succeeds with an empty RemoteService stub.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("app.listener.RemoteService").setPackage(HOME),
                new ComponentName(HOME, "S"), new RemoteService.Stub() {});
        var a = start();
        MainLooper.idleUntil(() -> a.remoteService != null);
        assertNotNull(a.remoteService);
        assertEquals("open=1", log());
        // Disconnecting must clear the activity's remoteService field.
        shadowOf(app).getBoundServiceConnections().get(0).onServiceDisconnected(null);
        assertNull(a.remoteService);
        var b = start();
        binds(9000);
        // A second activity, started after the disconnect, is expected to have retried once within
        // 9 s.
        assertEquals(1, PromoActivity.getRetryCount(b));
    }

    @Test
    public void retry() throws Exception {
        ShadowChoreographer.setFrameDelay(Duration.ZERO); // frames drawn as answers arrive don't move the clock
        // A saved home package "p" that the package manager does not know makes the activity keep
        // trying to bind.
        AppHelper.saveHomePackage(app, "p");
        long t = SystemClock.uptimeMillis();
        var a = start();
        long u = SystemClock.uptimeMillis();
        // t is taken before the activity starts and u after setup returns. One bind comes within
        // the first second, a second 1 s after setup, and a third by 9 s.
        assertEquals(1, binds(t + 999));
        assertEquals(2, binds(u + 1000));
        assertEquals(3, binds(u + 9000));
        // A server answer naming another package must leave no message 4 queued in the activity's
        // handler.
        new VolleyPackageResponseListener(a).handleResponse(new JSONObject("{pkg:q,txt:t}"));
        assertFalse(PromoActivity.getHandler(a).hasMessages(4));
    }
}
