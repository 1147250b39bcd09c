/*
 * Turns a city lookup for the weather widget into a weather load. A non-empty result loads weather
 * for the first city's id. An empty or null list redraws the widget at once, and so does either
 * kind of error, with FAILED set first. Success state is set before the branch, so an empty result
 * redraws with the state still at SUCESSED and no new weather.
 */
package app.listener;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.train.with.thunder.theme.lightofjellyfish.WeatherWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.City;

import java.util.List;

public final class WeatherCityWidgetListener implements WeatherClient.CityEventListener {

	final Context context;

	public WeatherCityWidgetListener(final Context context) {
		this.context = context;
	}

	@Override
	public void onCityListRetrieved(List<City> cities) {

		WeatherWidgetProvider.setState(WeatherWidgetProvider.State.SUCESSED);

		// Only index 0 is used: with two matches, the second is ignored.
		if (cities != null && cities.size() > 0) {
			City city = cities.get(0);
			WeatherWidgetProvider.loadWeather(context, city.getId());
		} 
		else {
			RemoteViews rv = WeatherWidgetProvider.buildViews(context);
			WeatherWidgetProvider.updateWidget(context, rv);
		}
	}

	@Override
	public void onWeatherError(WeatherLibException wle) {
		WeatherWidgetProvider.setState(WeatherWidgetProvider.State.FAILED);

		RemoteViews rv = WeatherWidgetProvider.buildViews(context);
		WeatherWidgetProvider.updateWidget(context, rv);
	}

	@Override
	public void onConnectionError(Throwable t) {
		WeatherWidgetProvider.setState(WeatherWidgetProvider.State.FAILED);

		RemoteViews rv = WeatherWidgetProvider.buildViews(context);
		WeatherWidgetProvider.updateWidget(context, rv);
	}
}
