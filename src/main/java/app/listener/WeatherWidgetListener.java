/*
 * Handles current-weather results for the weather widget. Each callback sets
 * WeatherWidgetProvider's shared state first and then rebuilds the RemoteViews so they reflect it.
 * A success also stores the weather before the rebuild, so the new views can display it.
 */
package app.listener;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.train.with.thunder.theme.lightofjellyfish.WeatherWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.CurrentWeather;

public final class WeatherWidgetListener implements WeatherClient.WeatherEventListener {

	final Context context;

	public WeatherWidgetListener(final Context context) {
		this.context = context;
	}

	@Override
	public void onWeatherRetrieved(CurrentWeather currentWeather) {
		// State is set before saving; both steps must finish before buildViews reads them.
		WeatherWidgetProvider.setState(WeatherWidgetProvider.State.SUCESSED);

		WeatherStore.get(context).save(currentWeather);

		RemoteViews rv = WeatherWidgetProvider.buildViews(context);
		// Only the success path checks for null views. A null result skips the update and pushes
		// nothing to the widget.
		if (rv != null) {
			WeatherWidgetProvider.updateWidget(context, rv);
		}
	}

	@Override
	public void onWeatherError(WeatherLibException e) {
		WeatherWidgetProvider.setState(WeatherWidgetProvider.State.FAILED);

		RemoteViews rv = WeatherWidgetProvider.buildViews(context);
		WeatherWidgetProvider.updateWidget(context, rv);
	}

	@Override
	public void onConnectionError(Throwable e) {
		// Like onWeatherError, a connection error marks FAILED before redrawing.
		WeatherWidgetProvider.setState(WeatherWidgetProvider.State.FAILED);

		RemoteViews rv = WeatherWidgetProvider.buildViews(context);
		WeatherWidgetProvider.updateWidget(context, rv);
	}
}
