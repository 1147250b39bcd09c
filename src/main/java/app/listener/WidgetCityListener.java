/*
 * Handles the widget's city search. A hit loads weather for the first city's id, while an empty
 * result redraws the widget. Service or network errors mark it FAILED and redraw.
 */
package app.listener;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.train.with.thunder.theme.lightofjellyfish.WeatherWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.City;

import java.util.List;

public final class WidgetCityListener implements WeatherClient.CityEventListener {

   final Context context;

    public WidgetCityListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCityListRetrieved(List<City> cityIDList) {
        // Success is set even when the list turns out empty, so the empty case below redraws in
        // the success state without new data.
        WeatherWidgetProvider.setState(WeatherWidgetProvider.State.SUCESSED);
        if (cityIDList != null && cityIDList.size() > 0) {
            // Only the first match is used; for a search returning [A, B], B is ignored.
            WeatherWidgetProvider.loadWeather(this.context, cityIDList.get(0).getId());
        } else {
            RemoteViews views = WeatherWidgetProvider.buildViews(this.context);
            WeatherWidgetProvider.updateWidget(this.context, views);
        }
    }

    @Override
    public void onWeatherError(WeatherLibException e) {
        WeatherWidgetProvider.setState(WeatherWidgetProvider.State.FAILED);
        RemoteViews views = WeatherWidgetProvider.buildViews(this.context);
        WeatherWidgetProvider.updateWidget(this.context, views);
    }

    @Override
    public void onConnectionError(Throwable throwable) {
        WeatherWidgetProvider.setState(WeatherWidgetProvider.State.FAILED);
        RemoteViews views = WeatherWidgetProvider.buildViews(this.context);
        WeatherWidgetProvider.updateWidget(this.context, views);
    }
}
