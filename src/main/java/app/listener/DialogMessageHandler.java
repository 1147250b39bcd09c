/*
 * Passes string messages with what code 0 to the settings dialog for display on the thread of the
 * handler's looper; other codes are dropped.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import app.theme.train.with.thunder.theme.lightofjellyfish.SettingsDialog;

public class DialogMessageHandler extends Handler {
    final SettingsDialog dialog;

    public DialogMessageHandler(SettingsDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                SettingsDialog.showMessage(dialog, (String) msg.obj);
                break;
        }
    }
}
