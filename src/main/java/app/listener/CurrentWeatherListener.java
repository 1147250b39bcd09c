/*
 * Updates the home-screen widget when the current-weather request finishes. Success stores the
 * conditions and redraws. A weather or connection error marks the widget FAILED and redraws with
 * whatever buildViews produces. Every path sets the shared widget state before building views, so
 * the rebuilt views reflect the outcome.
 */
package app.listener;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.train.with.thunder.theme.lightofjellyfish.WeatherWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.CurrentWeather;

public final class CurrentWeatherListener implements WeatherClient.WeatherEventListener {

   final Context context;

    public CurrentWeatherListener(Context context) {
        this.context = context;
    }

    @Override
    public void onWeatherRetrieved(CurrentWeather currentCondition) {
        // Set first so buildViews, called below, draws the success state.
        WeatherWidgetProvider.setState(WeatherWidgetProvider.State.SUCESSED);
        // Saved before buildViews so the rebuilt views read the new conditions.
        WeatherStore.get(this.context).save(currentCondition);
        RemoteViews views = WeatherWidgetProvider.buildViews(this.context);
        // buildViews may return null here, and then nothing is pushed.
        if (views != null) {
            WeatherWidgetProvider.updateWidget(this.context, views);
        }
    }

    @Override
    public void onWeatherError(WeatherLibException wle) {
        // Errors from the weather service and from the network lead to the same FAILED display.
        WeatherWidgetProvider.setState(WeatherWidgetProvider.State.FAILED);
        RemoteViews views = WeatherWidgetProvider.buildViews(this.context);
        WeatherWidgetProvider.updateWidget(this.context, views);
    }

    @Override
    public void onConnectionError(Throwable wle) {
        // Like the weather-error path, this marks FAILED before redrawing.
        WeatherWidgetProvider.setState(WeatherWidgetProvider.State.FAILED);
        RemoteViews views = WeatherWidgetProvider.buildViews(this.context);
        WeatherWidgetProvider.updateWidget(this.context, views);
    }
}
