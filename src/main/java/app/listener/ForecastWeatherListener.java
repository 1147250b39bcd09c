/*
 * Stores a fetched forecast and redraws the widget, or marks the widget FAILED and redraws it when
 * the weather service or the network fails. Unlike the current-weather listener, the store write
 * comes before the state change here. Both still happen before buildViews.
 */
package app.listener;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.train.with.thunder.theme.lightofjellyfish.WeatherWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.WeatherForecast;

public final class ForecastWeatherListener implements WeatherClient.ForecastWeatherEventListener {

    final Context context;

    public ForecastWeatherListener(Context context) {
        this.context = context;
    }

    @Override
    public void onWeatherRetrieved(WeatherForecast forecast) {
        // Saved first so the views built below can show the new forecast.
        WeatherStore.get(context).save(forecast);

        // Status is set before buildViews so the views reflect success.
        WeatherWidgetProvider.setState(WeatherWidgetProvider.State.SUCESSED);
        RemoteViews views = WeatherWidgetProvider.buildViews(context);
        WeatherWidgetProvider.updateWidget(context, views);
    }

    @Override
    public void onWeatherError(WeatherLibException wle) {
        WeatherWidgetProvider.setState(WeatherWidgetProvider.State.FAILED);
        RemoteViews views = WeatherWidgetProvider.buildViews(context);
        WeatherWidgetProvider.updateWidget(context, views);
    }

    @Override
    public void onConnectionError(Throwable wle) {
        // A connection error is treated the same as a service error.
        WeatherWidgetProvider.setState(WeatherWidgetProvider.State.FAILED);
        RemoteViews views = WeatherWidgetProvider.buildViews(context);
        WeatherWidgetProvider.updateWidget(context, views);
    }


}
