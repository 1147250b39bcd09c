/*
 * Searches cities as the user types and lists the matches as CityAdapter rows. Typing goes to a
 * SearchTextWatcher and row clicks to CitySelectItemListener, and a DialogMessageHandler holds
 * this activity. showMessage runs a weather-client search for the given text and passes the
 * results to CityListListener. Unless setChanged(true) was called first, finishing broadcasts
 * "canceled".
 */
package app.theme.train.with.thunder.theme.lightofjellyfish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import app.listener.CityListListener;
import app.listener.CitySelectItemListener;
import app.listener.DialogMessageHandler;
import app.listener.SearchTextWatcher;

import com.survivingwithandroid.weather.lib.model.City;

/**
 * The city search: typing searches the weather service, choosing a city sets the location.
 */
public class SettingsDialog extends Activity {
    private CityAdapter adapter;
    private DialogMessageHandler handler;
    private boolean changed;

    /** Whatever shows notices about the location lookup. */
    public interface SettingsDialogHost {
        Context getContext();

        /**
         * A static interface method, so LocationActivity calls it through the interface name with
         * any Context.
         */
        static void showNotice(Context context, int resId) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }

    public static class CityAdapter extends ArrayAdapter<City> {
        CityAdapter(Context context) {
            super(context, android.R.layout.simple_list_item_1);
        }

        /** "name,id" of the city at position. */
        public String getValue(int position) {
            // A city named Oslo with id 123 gives "Oslo,123", the same format getLocation returns.
            return getItem(position).getName() + "," + getItem(position).getId();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_settings);
        adapter = new CityAdapter(this);
        handler = new DialogMessageHandler(this);
        ((EditText) findViewById(R.id.search)).addTextChangedListener(new SearchTextWatcher(this));
        ListView cities = findViewById(R.id.cities);
        cities.setAdapter(adapter);
        cities.setOnItemClickListener(new CitySelectItemListener(this));
    }

    @Override
    public void finish() {
        // setPackage limits the broadcast to this app. It goes out on every finish without a
        // change, including the one the back key triggers.
        if (!changed) {
            sendBroadcast(new Intent("canceled").setPackage(getPackageName()));
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Clears queued messages so none reaches this activity after it is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public static CityAdapter getAdapter(SettingsDialog dialog) {
        return dialog.adapter;
    }

    public static DialogMessageHandler getHandler(SettingsDialog dialog) {
        return dialog.handler;
    }

    public static void setChanged(SettingsDialog dialog, boolean changed) {
        dialog.changed = changed;
    }

    public static void showMessage(SettingsDialog dialog, String text) {
        // Each call starts its own search with the text as given.
        WeatherApp.getClient().searchCity(text, new CityListListener(dialog));
    }
}
