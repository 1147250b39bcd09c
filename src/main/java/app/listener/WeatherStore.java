/*
 * A process-wide singleton holding the latest current weather and forecast, each replaced whole on
 * save. Nothing is persisted, so both getters return null in a new process until the first save.
 */
package app.listener;

import android.content.Context;

import com.survivingwithandroid.weather.lib.model.CurrentWeather;
import com.survivingwithandroid.weather.lib.model.WeatherForecast;

/**
 * The last weather the widgets received, kept in memory.
 */
public class WeatherStore {
    private static WeatherStore instance;

    private CurrentWeather current;
    private WeatherForecast forecast;

    public static synchronized WeatherStore get(Context context) {
        if (instance == null) {
            instance = new WeatherStore();
        }
        return instance;
    }

    public void save(CurrentWeather current) {
        this.current = current;
    }

    public void save(WeatherForecast forecast) {
        this.forecast = forecast;
    }

    public CurrentWeather getCurrent() {
        return current;
    }

    public WeatherForecast getForecast() {
        return forecast;
    }
}
