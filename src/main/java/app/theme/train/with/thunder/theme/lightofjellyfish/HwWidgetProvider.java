/*
 * Reuses WeatherWidgetProvider's static helpers with its own listener classes, its own provider
 * class and its own static state. update starts a city search with HwWeatherCityListener.
 * loadWeather fetches weather and forecast for a city id. buildViews draws from the current state,
 * and updateWidget passes this provider's class along with the views.
 */
package app.theme.train.with.thunder.theme.lightofjellyfish;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import app.listener.HwForecastListener;
import app.listener.HwWeatherCityListener;
import app.listener.HwWeatherListener;

/**
 * The second weather widget: the same views, with its own state and listeners.
 */
public class HwWidgetProvider extends WeatherWidgetProvider {

    /**
     * Static, so all instances in the process share it, and it returns to SUCESSED when the
     * process starts again.
     */
    private static State state = State.SUCESSED;

    public static void setState(State newState) {
        state = newState;
    }

    public static void update(Context context) {
        searchCity(context, new HwWeatherCityListener(context));
    }

    public static void loadWeather(Context context, String cityId) {
        loadWeather(context, cityId, new HwWeatherListener(context), new HwForecastListener(context));
    }

    public static RemoteViews buildViews(Context context) {
        return buildViews(context, state);
    }

    public static void updateWidget(Context context, RemoteViews views) {
        updateWidget(context, views, HwWidgetProvider.class);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        // The given ids are ignored; every system update goes through the city search.
        update(context);
    }
}
