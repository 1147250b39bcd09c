/*
 * Exercises the theme store tabs of PromoActivity against the stub server. Both post fragments
 * load, and the grid shows titles, new marks and icons. Pull to refresh reports an update, and
 * clicking a theme opens its store page and logs the click. The selected tab must survive a save
 * through a parcel, and a click during a pager drag must be logged only when the drag ends. One
 * activity controller is shared within a test, and queued requests are cancelled after it.
 */
package app.listener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.*;

import android.os.*;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.*;
import app.theme.R;
import app.theme.train.with.thunder.theme.lightofjellyfish.PromoActivity;
import app.theme.train.with.thunder.theme.lightofjellyfish.WeatherApp;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The theme store screen against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ThemeStoreTest {
    ActivityController<PromoActivity> c;
    BasePostFragment f;

    @After
    public void cancelRequests() {
        // answers that come after a test would reach its screen during the next one
        WeatherApp.getRequestQueue().cancelAll(r -> true);
    }

    BasePostFragment post(int i) throws Exception {
        stub.StubServer.start();
        // Built once per test. Later calls reuse the same activity and pick another fragment by
        // index.
        if (c == null) c = Robolectric.buildActivity(PromoActivity.class).setup();
        var p = (BasePostFragment) c.get().getSupportFragmentManager().getFragments().get(i);
        MainLooper.idleUntil(() -> p.adapter != null);
        return p;
    }

    View cell(int i, int id) {
        var v = ((GridView) f.getView().findViewById(R.id.grid)).getChildAt(i);
        // Id 0 stands for the grid cell itself.
        return id == 0 ? v : v.findViewById(id);
    }

    View tab(int i) {
        // The strip's first child is its tab row, so this returns the tab view at i.
        return ((ViewGroup) ((ViewGroup) c.get().findViewById(R.id.tabs)).getChildAt(0)).getChildAt(i);
    }

    boolean logged() {
        return ShadowLog.getLogsForTag("Analytics").toString().contains("post=101");
    }

    @Test
    public void store() throws Exception {
        f = post(0);
        assertEquals(3, post(1).adapter.getCount());
        assertEquals("Ocean", ((TextView) cell(0, R.id.title)).getText());
        // The first theme carries a new mark and the third does not.
        assertTrue(cell(0, R.id.new_mark).isShown());
        assertFalse(cell(2, R.id.new_mark).isShown());
        var icon = (ImageView) cell(0, R.id.icon);
        MainLooper.idleUntil(() -> icon.getDrawable() != null);
        assertNotNull(icon.getDrawable());
        assertNull(getLatestToast());
        // Refreshing is set by hand, so the end of the load shows up as refreshing turning false.
        f.refreshLayout.setRefreshing(true);
        f.load();
        MainLooper.idleUntil(() -> !f.refreshLayout.isRefreshing());
        assertFalse(f.refreshLayout.isRefreshing());
        assertEquals("Theme list updated", getTextOfLatestToast());
        cell(0, 0).performClick();
        assertEquals("market://details?id=com.example.theme.ocean&referrer=Light of Jellyfish",
                shadowOf(c.get()).getNextStartedActivity().getDataString());
        assertTrue(logged());
        // Idling lets the click's update reach the grid, after which the first cell's new mark is
        // gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cell(0, R.id.new_mark).isShown());
        assertTrue(tab(0).isSelected());
        tab(1).performClick();
        var b = new Bundle();
        // The saved bundle goes through a real parcel and back, so the tab strip's state has to be
        // writable and readable, not just kept in memory.
        var p = Parcel.obtain();
        c.saveInstanceState(b);
        p.writeBundle(b);
        p.setDataPosition(0);
        c = Robolectric.buildActivity(PromoActivity.class).setup(p.readBundle());
        assertTrue(tab(1).isSelected());
    }

    @Test
    public void rules() throws Exception {
        // The factory rejects post id 103.
        assertThrows(IllegalArgumentException.class, () -> PostFactory.create(103));
        f = post(0);
        var v = (ViewPager) c.get().findViewById(R.id.pager);
        v.beginFakeDrag();
        // A 90 px drag holds the pager mid-drag. A click then is not logged until endFakeDrag.
        v.fakeDragBy(-90);
        cell(0, 0).performClick();
        assertFalse(logged());
        v.endFakeDrag();
        assertTrue(logged());
    }
}
