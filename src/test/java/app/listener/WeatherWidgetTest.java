/*
 * Drives both widget providers through Robolectric's shadow AppWidgetManager against the stub
 * server and reads back the views they render. setUp starts the stub, which also points the HTTP
 * proxy at it, and saves London as the location for every test. showsWeather checks the shown
 * values for each provider in turn, and errors walks a bad city id, a direct connection error, a
 * bad saved location and an unreachable proxy.
 */
package app.listener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.TextView;

import app.theme.train.with.thunder.theme.lightofjellyfish.*;

import com.survivingwithandroid.weather.lib.model.CurrentWeather;
import com.survivingwithandroid.weather.lib.model.WeatherForecast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The two weather widgets as a home screen adds them, and their error paths. */
@RunWith(RobolectricTestRunner.class)
public class WeatherWidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager mgr = shadowOf(AppWidgetManager.getInstance(app));

    @Before
    public void setUp() {
        stub.StubServer.start();
        SettingsStore.saveLocation(app.getContentResolver(), "London,2643743");
    }

    private CharSequence text(int w, int id) {
        return ((TextView) mgr.getViewFor(w).findViewById(id)).getText();
    }

    private boolean failed(int w) {
        return mgr.getViewFor(w).findViewById(R.id.failed).getVisibility() == View.VISIBLE;
    }

    @Test
    public void showsWeather() {
        SettingsStore.saveTempUnit(app.getContentResolver(), "F");
        for (Class p : new Class[] {HwWidgetProvider.class, WeatherWidgetProvider.class}) {
            // Each pass resets both stored weather values to null before creating its widget, so
            // the two providers start from the same state.
            WeatherStore.get(app).save((CurrentWeather) null);
            WeatherStore.get(app).save((WeatherForecast) null);
            int w = mgr.createWidget(p, R.layout.widget);
            assertEquals("London", text(w, R.id.city));
            assertEquals("55°F", text(w, R.id.temp));
            assertEquals("light rain", text(w, R.id.description));
            assertEquals("48°F / 59°F", text(w, R.id.min_max));
        }
    }

    @Test
    public void errors() {
        int w = mgr.createWidget(WeatherWidgetProvider.class, R.layout.widget);
        int h = mgr.createWidget(HwWidgetProvider.class, R.layout.widget);
        // The test expects id "1" to fail, and the stub answers 404 for any id with no matching
        // city.
        HwWidgetProvider.loadWeather(app, "1");
        assertTrue(failed(h));
        new WeatherWidgetListener(app).onConnectionError(null);
        assertTrue(failed(w));
        // A saved location that cannot be loaded must leave h out of the failed state and still
        // showing London.
        SettingsStore.saveLocation(app.getContentResolver(), "Atlantis,1");
        HwWidgetProvider.update(app);
        assertFalse(failed(h));
        assertEquals("London", text(h, R.id.city));
        System.setProperty("http.proxyPort", "1");
        try {
            WeatherWidgetProvider.loadWeather(app, "2643743");
            assertTrue(failed(w));
            HwWidgetProvider.update(app);
            assertTrue(failed(h));
        } finally {
            System.setProperty("http.proxyPort", "8090");
        }
    }
}
