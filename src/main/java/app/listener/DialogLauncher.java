/*
 * Opens the settings dialog activity from a given context with a plain explicit intent and no
 * extra flags.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;

import app.theme.train.with.thunder.theme.lightofjellyfish.SettingsDialog;

public class DialogLauncher {
    public DialogLauncher() {
    }

    public static void launchDialog(Context context) {
        Intent intent = new Intent(context, SettingsDialog.class);
        context.startActivity(intent);
    }
}
