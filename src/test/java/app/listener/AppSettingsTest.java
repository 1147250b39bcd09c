/*
 * Checks the app settings screen with Robolectric. The settings button opens ConfigActivity. In
 * the uninstall dialog, OK starts deleting this package and Cancel starts nothing, and both close
 * the dialog and finish the activity. Uninstalling the key package starts its deletion when the
 * package manager knows it, and otherwise shows an alert whose negative button finishes the
 * screen.
 */
package app.listener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import app.theme.R;
import app.theme.train.with.thunder.theme.lightofjellyfish.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** App settings screen. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {
    AppSettingsActivity a;

    /**
     * Every call builds a fresh activity, so each check starts from a new screen and a.
     */
    void click(int id) {
        a = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        a.findViewById(id).performClick();
    }

    void uninstall(int button) {
        click(R.id.uninstall);
        var d = ShadowDialog.getLatestDialog();
        d.findViewById(button).performClick();
        assertFalse(d.isShowing());
        assertTrue(a.isFinishing());
    }

    void started(Intent i) {
        // filterEquals compares action, data, type, class and categories but ignores extras.
        assertTrue(i.filterEquals(shadowOf(a).getNextStartedActivity()));
    }

    @Test
    public void buttons() {
        click(R.id.settings);
        started(new Intent(a, ConfigActivity.class));
        uninstall(R.id.ok);
        started(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + a.getPackageName())));
        uninstall(R.id.cancel);
        // After Cancel no activity may have been started.
        assertNull(shadowOf(a).getNextStartedActivity());
        // Only once the package manager reports the key package does the uninstall button start
        // its deletion.
        shadowOf(a.getPackageManager()).addPackage("app.theme.key");
        click(R.id.uninstall_key);
        started(new Intent(Intent.ACTION_DELETE, Uri.parse("package:app.theme.key")));
    }

    @Test
    public void notInstalled() {
        click(R.id.uninstall_key);
        var d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(d.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(a.isFinishing());
    }
}
