/*
 * Writes each event as a debug log line "name=value" under the tag Analytics; a post click with id
 * 101 logs post=101.
 */
package app.listener;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics SDK, which is not rebuilt here: it only logs each event.
 */
public class Analytics {

    public static void event(Context context, String name, Object value) {
        Log.d("Analytics", name + "=" + value);
    }
}
