/*
 * Handles current-weather results for the Hw widget. Each callback sets the provider's shared
 * state first and then rebuilds the RemoteViews so they reflect it. A success also stores the
 * weather before the rebuild, so the views can show it.
 */
package app.listener;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.train.with.thunder.theme.lightofjellyfish.HwWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.CurrentWeather;

public final class HwWeatherListener implements WeatherClient.WeatherEventListener {

	final Context context;

	public HwWeatherListener(final Context context) {
		this.context = context;
	}

	@Override
	public void onWeatherRetrieved(CurrentWeather currentWeather) {
		// Here the state is set before saving, the reverse of the forecast listeners; both steps
		// still happen before buildViews.
		HwWidgetProvider.setState(HwWidgetProvider.State.SUCESSED);

		WeatherStore.get(context).save(currentWeather);

		RemoteViews rv = HwWidgetProvider.buildViews(context);
		// Only the success path checks for null views. A null result skips the update and pushes
		// nothing to the widget.
		if (rv != null) {
			HwWidgetProvider.updateWidget(context, rv);
		}
	}

	@Override
	public void onWeatherError(WeatherLibException e) {
		HwWidgetProvider.setState(HwWidgetProvider.State.FAILED);

		RemoteViews rv = HwWidgetProvider.buildViews(context);
		HwWidgetProvider.updateWidget(context, rv);
	}

	@Override
	public void onConnectionError(Throwable e) {
		// Like onWeatherError, a connection error marks FAILED before redrawing.
		HwWidgetProvider.setState(HwWidgetProvider.State.FAILED);

		RemoteViews rv = HwWidgetProvider.buildViews(context);
		HwWidgetProvider.updateWidget(context, rv);
	}
}
