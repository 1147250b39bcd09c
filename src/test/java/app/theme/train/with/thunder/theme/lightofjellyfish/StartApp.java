/*
 * Runs the app's start screen and the weather widget under Robolectric against the stub server and
 * prints what they show rather than asserting anything. It builds PromoActivity through setup,
 * prints each tab title, and waits on the main looper until the theme grid has an adapter. It then
 * prints every theme of every fragment's grid. Last, it saves London as the location, adds a
 * widget and prints its four text fields.
 */
package app.theme.train.with.thunder.theme.lightofjellyfish;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import app.listener.MainLooper;
import app.listener.SettingsStore;
import app.theme.fragment.ThemeObj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.StubServer;

/**
 * The start example (mvn -B test -Dtest=StartApp): runs the app in Robolectric against the stub
 * server and prints what the screen and the weather widget show.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer.start();
        PromoActivity activity = Robolectric.buildActivity(PromoActivity.class).setup().get();
        // Child 0 of the tabs view holds the tab views, and each of them is read as a TextView.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            System.out.println("Tab: " + ((TextView) tabs.getChildAt(i)).getText());
        }
        MainLooper.idleUntil(() -> ((GridView) activity.findViewById(R.id.grid)).getAdapter() != null);
        for (Fragment post : activity.getSupportFragmentManager().getFragments()) {
            GridView grid = (GridView) post.getView().findViewById(R.id.grid);
            // The adapter null check runs on every pass, so a grid that still has no adapter
            // prints nothing.
            for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
                ThemeObj.ThemeData theme = (ThemeObj.ThemeData) grid.getAdapter().getItem(i);
                System.out.println("Theme: " + theme.title + (theme.getNewFlag() == 1 ? " (new)" : ""));
            }
        }

        SettingsStore.saveLocation(activity.getContentResolver(), "London,2643743");
        AppWidgetManager manager = AppWidgetManager.getInstance(activity);
        int widget = shadowOf(manager).createWidget(WeatherWidgetProvider.class, R.layout.widget);
        // Idling the main looper runs the work the widget posted before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        View views = shadowOf(manager).getViewFor(widget);
        for (int id : new int[] {R.id.city, R.id.temp, R.id.description, R.id.min_max}) {
            System.out.println("Widget: " + ((TextView) views.findViewById(id)).getText());
        }
    }
}
