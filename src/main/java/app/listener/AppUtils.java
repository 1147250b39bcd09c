/*
 * Package helpers: one checks whether a package is installed, the other builds a view intent for a
 * store page.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class AppUtils {

    public static boolean isInstalled(Context context, String pkg) {
        try {
            // Flags 0 asks for no extra package data. A missing package shows up only as
            // NameNotFoundException, which is turned into false.
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The store page of storeName, with appName as the referrer.
     */
    public static Intent createIntent(String storeName, String appName) {
        return new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + storeName + "&referrer=" + appName));
    }
}
