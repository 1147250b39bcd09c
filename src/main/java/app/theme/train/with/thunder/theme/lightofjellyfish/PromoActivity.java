/*
 * Shows theme posts 101 and 102 in pager tabs, fetches the promo from the server and, if a home
 * package was saved earlier, starts the handler's retries to bind a RemoteService in that package.
 * The static accessors let the handler and listener classes read and change the retry count,
 * package, button text, message text and promo dialog. pkg serves both as the bind target and as
 * the store page the promo dialog opens. onDestroy drops pending handler messages and unbinds once
 * a connection exists.
 */
package app.theme.train.with.thunder.theme.lightofjellyfish;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import app.listener.ActivityHandler;
import app.listener.AppHelper;
import app.listener.AppUtils;
import app.listener.ConfirmDialog;
import app.listener.PagerPageChangeListener;
import app.listener.PostFactory;
import app.listener.RemoteService;
import app.listener.ServiceConnectionListener;
import app.listener.VolleyErrorListener;
import app.listener.VolleyPackageResponseListener;
import app.theme.view.PagerSlidingTabStrip;

import com.android.volley.toolbox.JsonObjectRequest;

/**
 * The launcher screen: the theme store's two posts in tabs, and the home launcher's promo.
 */
public class PromoActivity extends FragmentActivity {

    public RemoteService remoteService;

    private ActivityHandler handler;
    private int retryCount;
    private String pkg;
    private String btn;
    private String txt;
    private ConfirmDialog promoDialog;
    private ServiceConnectionListener connection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo);
        handler = new ActivityHandler(this);
        promoDialog = new ConfirmDialog(this);
        // OK reads pkg at the moment of the click and opens that store page with the app name as
        // referrer. Cancel only dismisses.
        promoDialog.setListeners(v -> {
            promoDialog.dismiss();
            startActivity(AppUtils.createIntent(pkg, getString(R.string.app_name)));
        }, v -> promoDialog.dismiss());

        ViewPager pager = findViewById(R.id.pager);
        final String[] titles = getResources().getStringArray(R.array.tab_titles);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 shows post 101 and every other position shows post 102.
                return PostFactory.create(position == 0 ? 101 : 102);
            }

            @Override
            public int getCount() {
                // The page count follows the length of the tab_titles array, not the number of
                // posts.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        pager.addOnPageChangeListener(new PagerPageChangeListener(this));
        ((PagerSlidingTabStrip) findViewById(R.id.tabs)).setViewPager(pager);
        findViewById(R.id.settings).setOnClickListener(
                v -> startActivity(new Intent(this, AppSettingsActivity.class)));

        // The response and the error both go to listener objects that hold this activity.
        AppHelper.getRequestQueue().add(new JsonObjectRequest(getString(R.string.promo_url), null,
                new VolleyPackageResponseListener(this), new VolleyErrorListener(this)));
        // A home package saved by an earlier run starts the bind retries right away. Without one,
        // onCreate binds nothing.
        String home = getSharedPreferences("main_prefs", MODE_PRIVATE).getString("homepkg", null);
        if (home != null) {
            pkg = home;
            handler.sendEmptyMessage(ActivityHandler.REMOTE_SERVICE_RETRY);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes queued retries so none runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        if (connection != null) {
            unbindService(connection);
        }
        super.onDestroy();
    }

    public void connectService() {
        // The same connection object is reused for every retry, so the single unbind in onDestroy
        // covers all of them.
        if (connection == null) {
            connection = new ServiceConnectionListener(this);
        }
        // The action names the service and setPackage limits the match to pkg. BIND_AUTO_CREATE
        // creates the service if it is not running.
        bindService(new Intent("app.listener.RemoteService").setPackage(pkg), connection, BIND_AUTO_CREATE);
    }

    public static boolean isDebug() {
        // True only when the application's flags mark it debuggable. The flags are read from the
        // application instance, so this works without an activity.
        return (WeatherApp.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void increaseRetryCount(PromoActivity activity) {
        // Nothing in this class resets the count, so it only grows for the activity's life.
        activity.retryCount++;
    }

    public static int getRetryCount(PromoActivity activity) {
        return activity.retryCount;
    }

    public static ActivityHandler getHandler(PromoActivity activity) {
        return activity.handler;
    }

    public static String getPkg(PromoActivity activity) {
        return activity.pkg;
    }

    public static void setPkg(PromoActivity activity, String pkg) {
        activity.pkg = pkg;
    }

    public static String getBtn(PromoActivity activity) {
        return activity.btn;
    }

    public static void setBtn(PromoActivity activity, String btn) {
        activity.btn = btn;
    }

    public static String getTxt(PromoActivity activity) {
        return activity.txt;
    }

    public static void setTxt(PromoActivity activity, String txt) {
        activity.txt = txt;
    }

    public static ConfirmDialog getPromoDialog(PromoActivity activity) {
        return activity.promoDialog;
    }
}
