/*
 * A Dialog whose layout supplies message, ok and cancel views. Callers set both click listeners
 * once with setListeners, then call show with the text and OK label each time.
 */
package app.listener;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.theme.R;

/**
 * A message with an OK and a cancel button.
 */
public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_confirm);
    }

    /**
     * The listeners are attached to plain views, so a click dismisses the dialog only if the
     * listener itself does so.
     */
    public void setListeners(View.OnClickListener ok, View.OnClickListener cancel) {
        findViewById(R.id.ok).setOnClickListener(ok);
        findViewById(R.id.cancel).setOnClickListener(cancel);
    }

    /**
     * Sets the text and label before the base show, so a reused dialog always displays the latest
     * values.
     */
    public void show(String text, String okLabel) {
        ((TextView) findViewById(R.id.message)).setText(text);
        ((Button) findViewById(R.id.ok)).setText(okLabel);
        show();
    }
}
