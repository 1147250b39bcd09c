/*
 * Wires three buttons: one opens settings through a click listener, one confirms before
 * uninstalling this app, and one uninstalls another package. Both uninstalls go through the system
 * ACTION_DELETE screen with a package: URI, so the user confirms again there. The public methods
 * let other classes start these actions with this activity.
 */
package app.theme.train.with.thunder.theme.lightofjellyfish;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.listener.ActivityActionClickListener;
import app.listener.AppUtils;
import app.listener.ConfirmDialog;
import app.listener.DialogCloseClickListener;
import app.listener.DialogDismissAndFinishListener;
import app.listener.DialogDismissListener;
import app.listener.UninstallKeyClickListener;

/**
 * Weather settings, uninstalling this app, and uninstalling the key package.
 */
public class AppSettingsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_settings);
        findViewById(R.id.settings).setOnClickListener(new ActivityActionClickListener(this));
        // Each tap builds a fresh ConfirmDialog. Both of its listeners get this activity and the
        // dialog itself.
        findViewById(R.id.uninstall).setOnClickListener(v -> {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setListeners(new DialogDismissAndFinishListener(this, dialog),
                    new DialogDismissListener(this, dialog));
            dialog.show(getString(R.string.uninstall_confirm), getString(R.string.uninstall));
        });
        findViewById(R.id.uninstall_key).setOnClickListener(new UninstallKeyClickListener(this));
    }

    public void openSettings() {
        startActivity(new Intent(this, ConfigActivity.class));
    }

    public void uninstallApp() {
        startDelete(getPackageName());
    }

    public void uninstallPackage(String pkg) {
        // For a missing package, ACTION_DELETE is skipped and an alert says it is not installed.
        // Its close button gets its listener only after show, because getButton returns null
        // before the dialog is shown.
        if (AppUtils.isInstalled(this, pkg)) {
            startDelete(pkg);
        } else {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.not_installed)
                    .setNegativeButton(R.string.close, null)
                    .show();
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(
                    new DialogCloseClickListener(this, dialog));
        }
    }

    private void startDelete(String pkg) {
        // The package name follows the package: scheme, so pkg a.b gives package:a.b.
        startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + pkg)));
    }
}
