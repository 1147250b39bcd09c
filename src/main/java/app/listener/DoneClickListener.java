/*
 * Handles the Done button of the widget setup screen. It returns RESULT_OK with the widget id,
 * which the widget host needs to keep the new widget, starts the sync service, and closes the
 * screen.
 */
package app.listener;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import app.theme.train.with.thunder.theme.lightofjellyfish.ConfigActivity;

public class DoneClickListener implements View.OnClickListener {
    final ConfigActivity activity;

    public DoneClickListener(ConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int mAppWidgetId = ConfigActivity.getWidgetId(activity);
        if (mAppWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {

        }
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, ConfigActivity.getWidgetId(this.activity));
        this.activity.setResult(Activity.RESULT_OK, resultValue);
        // Started from the application context so the service start doesn't depend on the activity
        // that finishes next.
        AppHelper.startService(this.activity.getApplication());
        this.activity.finish();
    }
}
