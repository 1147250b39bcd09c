/*
 * Holds one Volley request queue and one weather client for the whole process, each built on first
 * use. Both are reached through static getters that read the instance saved in onCreate, so
 * neither getter may run before onCreate has. The getters are synchronized on the class, so two
 * threads making the first call at the same time still build only one object.
 */
package app.theme.train.with.thunder.theme.lightofjellyfish;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.survivingwithandroid.weather.lib.StandardHttpClient;
import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.WeatherConfig;
import com.survivingwithandroid.weather.lib.exception.WeatherProviderInstantiationException;
import com.survivingwithandroid.weather.lib.provider.openweathermap.OpenweathermapProviderType;

/**
 * The application: one Volley queue and one weather client for the whole app.
 */
public class WeatherApp extends Application {
    /**
     * Set once in onCreate and never cleared, so it is null only before the application has been
     * created.
     */
    private static WeatherApp instance;

    private RequestQueue requestQueue;
    private WeatherClient client;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static WeatherApp getInstance() {
        return instance;
    }

    public static synchronized RequestQueue getRequestQueue() {
        if (instance.requestQueue == null) {
            instance.requestQueue = Volley.newRequestQueue(instance);
        }
        return instance.requestQueue;
    }

    public static synchronized WeatherClient getClient() {
        if (instance.client == null) {
            WeatherConfig config = new WeatherConfig();
            // Metric units, so temperatures come back in Celsius, which
            // WeatherWidgetProvider.temperature takes as input.
            config.unitSystem = WeatherConfig.UNIT_SYSTEM.M;
            try {
                instance.client = new WeatherClient.ClientBuilder().attach(instance)
                        .httpClient(StandardHttpClient.class)
                        .provider(new OpenweathermapProviderType())
                        .config(config)
                        .build();
            } catch (WeatherProviderInstantiationException e) {
                // The checked failure becomes an unchecked one, so callers never handle it. The
                // field stays null, and the next call tries to build the client again.
                throw new IllegalStateException(e);
            }
        }
        return instance.client;
    }
}
