/*
 * Receives forecast results for the Hw widget, stores the successful ones, and redraws the widget
 * in every case. Each callback sets HwWidgetProvider's shared static state before building and
 * pushing new RemoteViews, so the views reflect the outcome. Weather errors and connection errors
 * are handled the same way.
 */
package app.listener;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.train.with.thunder.theme.lightofjellyfish.HwWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.WeatherForecast;

public final class HwForecastListener implements WeatherClient.ForecastWeatherEventListener {

	final Context context;

	public HwForecastListener(final Context context) {
		this.context = context;
	}

	@Override
	public void onWeatherRetrieved(WeatherForecast weatherforecast) {
		// Storing comes before buildViews, so the rebuilt views can read the new forecast.
		WeatherStore.get(context).save(weatherforecast);

		HwWidgetProvider.setState(HwWidgetProvider.State.SUCESSED);

		RemoteViews rv = HwWidgetProvider.buildViews(context);
		HwWidgetProvider.updateWidget(context, rv);
	}

	@Override
	public void onWeatherError(WeatherLibException e) {
		HwWidgetProvider.setState(HwWidgetProvider.State.FAILED);

		RemoteViews rv = HwWidgetProvider.buildViews(context);
		HwWidgetProvider.updateWidget(context, rv);
	}

	@Override
	public void onConnectionError(Throwable e) {
		// Connection errors also set FAILED here, as in HwWeatherListener.
		HwWidgetProvider.setState(HwWidgetProvider.State.FAILED);

		RemoteViews rv = HwWidgetProvider.buildViews(context);
		HwWidgetProvider.updateWidget(context, rv);
	}
}
