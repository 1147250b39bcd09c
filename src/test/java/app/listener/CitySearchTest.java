/*
 * Drives the city search dialog, the automatic location screen and the lookup listener against the
 * stub server, moving the main looper clock by hand. The tests check several things: the dialog's
 * result receiver exists only while the dialog is open, and typing waits 500 ms after the last
 * change before searching. They also check that choosing a city stores "name,id" while the summary
 * shows the name, and that each lookup failure shows its toast.
 */
package app.listener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.Preference;
import android.widget.EditText;
import android.widget.ListView;

import app.theme.train.with.thunder.theme.lightofjellyfish.*;
import app.theme.weather.R;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** City search and automatic location. */
@RunWith(RobolectricTestRunner.class)
public class CitySearchTest {
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void up() {
        // Every test needs the stub server to answer the weather client's requests.
        stub.StubServer.start();
    }

    void idle(long ms) {
        // Moving the main looper's clock by an exact amount runs only the work due by then, which
        // is what lets the debounce be timed to the millisecond.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    SettingsDialog dialog(Intent i) {
        return Robolectric.buildActivity(SettingsDialog.class, i).setup().get();
    }

    SettingsDialog open(ConfigActivity a) {
        // Row 1 of the settings list opens the dialog. The dialog is then built from the intent
        // that was started.
        shadowOf(a.getListView()).performItemClick(1);
        return dialog(shadowOf(a).getNextStartedActivity());
    }

    boolean none() {
        return shadowOf(app).getReceiversForIntent(new Intent("set_value")).isEmpty();
    }

    @Test
    public void searchAndChoose() {
        ConfigActivity a = Robolectric.setupActivity(ConfigActivity.class);
        Preference p = a.findPreference("location");
        // Closing the dialog without a choice must leave no receiver for "set_value".
        open(a).finish();
        idle(0);
        assertTrue(none());
        SettingsDialog d = open(a);
        assertFalse(none());
        ((EditText) d.findViewById(R.id.search)).setText("par");
        // 500 ms is enough for the debounced search for "par" to run and fill the list.
        idle(500);
        shadowOf((ListView) d.findViewById(R.id.cities)).performItemClick(0);
        idle(0);
        assertTrue(d.isFinishing());
        // The summary shows only the name, while the stored value keeps the id.
        assertEquals("Paris", p.getSummary());
        assertEquals("Paris,2988507", SettingsStore.getLocation(app.getContentResolver()));
        assertTrue(none());
    }

    @Test
    public void debounce() {
        SettingsDialog d = dialog(null);
        EditText t = d.findViewById(R.id.search);
        t.setText("to");
        // Changing the text after 300 ms restarts the wait. So "to" is never searched, at 499 ms
        // after "lon" the list is still empty, and at 500 ms the London result is there.
        idle(300);
        t.setText("lon");
        idle(499);
        SettingsDialog.CityAdapter ad = SettingsDialog.getAdapter(d);
        assertEquals(0, ad.getCount());
        idle(1);
        assertEquals("London,2643743", ad.getValue(0));
        assertEquals(1, ad.getCount());
        t.setText("to");
        idle(500);
        assertEquals("Tokyo,1850147", ad.getValue(0));
        // Clearing the text empties the list at once, without waiting for the delay.
        t.setText("");
        assertEquals(0, ad.getCount());
    }

    @Test
    public void automaticLocation() {
        ConfigActivity a = Robolectric.setupActivity(ConfigActivity.class);
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled("gps", true);
        Location l = new Location("gps");
        l.setLatitude(48.85);
        l.setLongitude(2.35);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
        // Row 2 starts LocationActivity. The simulated GPS fix at 48.85, 2.35 is looked up and
        // resolves to Paris.
        shadowOf(a.getListView()).performItemClick(2);
        Robolectric.buildActivity(LocationActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        idle(0);
        assertEquals("Paris", a.findPreference("location").getSummary());
        assertEquals("Paris,2988507", SettingsStore.getLocation(app.getContentResolver()));
    }

    @Test
    public void lookupFailures() {
        // The failure callbacks are called directly, and only the toasts they show are checked.
        CityLookupListener c = new CityLookupListener(null, null, app);
        c.onWeatherError(new WeatherLibException());
        assertEquals("No weather data for this place", ShadowToast.getTextOfLatestToast());
        c.onConnectionError(new Exception());
        assertEquals("No network connection", ShadowToast.getTextOfLatestToast());
        // An empty city list shows the same message as a weather error.
        c.onCityListRetrieved(new ArrayList<>());
        assertEquals("No weather data for this place", ShadowToast.getTextOfLatestToast());
    }
}
