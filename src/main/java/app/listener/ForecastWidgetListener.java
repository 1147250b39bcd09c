/*
 * Receives forecast results for the weather widget, stores the successful ones, and redraws the
 * widget in every case. Each callback first sets the provider's shared static state, then builds
 * fresh RemoteViews and pushes them, so buildViews reads the state that was just set. A success
 * shows the stored data; weather and connection errors both show the failure state.
 */
package app.listener;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.train.with.thunder.theme.lightofjellyfish.WeatherWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.WeatherForecast;

public final class ForecastWidgetListener implements WeatherClient.ForecastWeatherEventListener {

	final Context context;

	public ForecastWidgetListener(final Context context) {
		this.context = context;
	}

	@Override
	public void onWeatherRetrieved(WeatherForecast weatherforecast) {
		// Saving before buildViews lets the new views pick up the stored forecast.
		WeatherStore.get(context).save(weatherforecast);

		WeatherWidgetProvider.setState(WeatherWidgetProvider.State.SUCESSED);

		RemoteViews rv = WeatherWidgetProvider.buildViews(context);
		WeatherWidgetProvider.updateWidget(context, rv);
	}

	@Override
	public void onWeatherError(WeatherLibException e) {
		WeatherWidgetProvider.setState(WeatherWidgetProvider.State.FAILED);

		RemoteViews rv = WeatherWidgetProvider.buildViews(context);
		WeatherWidgetProvider.updateWidget(context, rv);
	}

	@Override
	public void onConnectionError(Throwable e) {
		// Connection errors also set FAILED here, as in WeatherWidgetListener.
		WeatherWidgetProvider.setState(WeatherWidgetProvider.State.FAILED);

		RemoteViews rv = WeatherWidgetProvider.buildViews(context);
		WeatherWidgetProvider.updateWidget(context, rv);
	}
}
