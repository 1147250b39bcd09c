/*
 * Fills the home-screen widget from whatever WeatherStore holds. update starts a city search for
 * the stored location, and loadWeather asks the shared client for current conditions and the
 * forecast, passing widget listeners. buildViews reads the stored data and the shared state flag,
 * and updateWidget pushes the views to every widget of a provider class. The package-private
 * overloads take the listeners or the provider class as arguments, so other callers can reuse the
 * same steps with their own.
 */
package app.theme.train.with.thunder.theme.lightofjellyfish;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import app.listener.ForecastWidgetListener;
import app.listener.SettingsStore;
import app.listener.WeatherCityWidgetListener;
import app.listener.WeatherStore;
import app.listener.WeatherWidgetListener;
import app.listener.WidgetCounter;
import app.theme.weather.pref.WeatherLocationPreference;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.model.CurrentWeather;
import com.survivingwithandroid.weather.lib.model.DayForecast;
import com.survivingwithandroid.weather.lib.model.WeatherForecast;

/**
 * The home-screen weather widget: the stored city's weather and today's forecast.
 */
public class WeatherWidgetProvider extends AppWidgetProvider {

    public enum State { SUCESSED, FAILED }

    /**
     * Shared by every caller in the process and starting as success. Only setState changes it, and
     * buildViews reads it, so the failure view reflects the last outcome reported, not one per
     * widget.
     */
    private static State state = State.SUCESSED;

    public static void setState(State newState) {
        state = newState;
    }

    public static void update(Context context) {
        searchCity(context, new WeatherCityWidgetListener(context));
    }

    public static void loadWeather(Context context, String cityId) {
        loadWeather(context, cityId, new WeatherWidgetListener(context), new ForecastWidgetListener(context));
    }

    public static RemoteViews buildViews(Context context) {
        return buildViews(context, state);
    }

    public static void updateWidget(Context context, RemoteViews views) {
        updateWidget(context, views, WeatherWidgetProvider.class);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        update(context);
    }

    @Override
    public void onEnabled(Context context) {
        WidgetCounter.onWidgetEnabled(context);
    }

    @Override
    public void onDisabled(Context context) {
        WidgetCounter.onWidgetDisabled(context);
    }

    /** Searches the stored location's city name; nothing happens while no location is stored. */
    static void searchCity(Context context, WeatherClient.CityEventListener listener) {
        String location = SettingsStore.getLocation(context.getContentResolver());
        if (location == null) {
            return;
        }
        // The search uses the name part of the stored "name,id" value, as getSummary cuts it, so
        // "Paris,2988507" searches for "Paris".
        WeatherApp.getClient().searchCity(WeatherLocationPreference.getSummary(context, location), listener);
    }

    static void loadWeather(Context context, String cityId, WeatherClient.WeatherEventListener current,
            WeatherClient.ForecastWeatherEventListener forecast) {
        // Two independent requests whose listeners may answer in either order. buildViews
        // therefore copes with either part still missing.
        WeatherApp.getClient().getCurrentCondition(cityId, current);
        WeatherApp.getClient().getForecastWeather(cityId, forecast);
    }

    static RemoteViews buildViews(Context context, State state) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
        String unit = SettingsStore.getTempUnit(context.getContentResolver());
        CurrentWeather current = WeatherStore.get(context).getCurrent();
        // Nothing stored yet leaves these text fields as the layout defines them, because the
        // views are built from scratch each time.
        if (current != null) {
            views.setTextViewText(R.id.city, current.weather.location.getCity());
            views.setTextViewText(R.id.temp, temperature(current.weather.temperature.getTemp(), unit));
            views.setTextViewText(R.id.description, current.weather.currentCondition.getDescr());
        }
        WeatherForecast forecast = WeatherStore.get(context).getForecast();
        // Only the first day fills the min/max line. An empty list leaves that line as the layout
        // has it.
        if (forecast != null && !forecast.getForecast().isEmpty()) {
            DayForecast today = forecast.getForecast(0);
            views.setTextViewText(R.id.min_max, temperature(today.forecastTemp.min, unit) + " / "
                    + temperature(today.forecastTemp.max, unit));
        }
        // GONE rather than INVISIBLE, so the failure view takes no space after a success.
        views.setViewVisibility(R.id.failed, state == State.FAILED ? View.VISIBLE : View.GONE);
        return views;
    }

    static void updateWidget(Context context, RemoteViews views, Class<?> provider) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Every widget id of the given provider class gets the same views.
        manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(context, provider)), views);
    }

    /** Celsius, as the weather service sends it, in the unit "C" or "F". */
    static String temperature(float celsius, String unit) {
        // Any unit other than "F", including null, gives Celsius. For example, 12.8 becomes 12.8 ×
        // 9 / 5 + 32 = 55.04, which rounds to "55°F".
        return "F".equals(unit) ? Math.round(celsius * 9 / 5 + 32) + "°F" : Math.round(celsius) + "°C";
    }
}
