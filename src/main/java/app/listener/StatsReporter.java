/*
 * A process-wide singleton holding the application context, a list of waiting ids and the current
 * post id. get(postId) sets the id that the next send reports. send either logs that id through
 * Analytics at once or queues it while paused, and resume sends the queue in order.
 */
package app.listener;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports post clicks. While paused (the pager is being dragged) reports wait until resume.
 */
public class StatsReporter {
    private static StatsReporter instance;

    private final Context app;
    private final List<Integer> waiting = new ArrayList<>();
    private boolean paused;
    private int postId;

    private StatsReporter(Context app) {
        this.app = app;
    }

    public static synchronized StatsReporter get(Context context) {
        if (instance == null) {
            // Keeps the application context instead of the caller's, so the singleton never holds
            // an activity.
            instance = new StatsReporter(context.getApplicationContext());
        }
        return instance;
    }

    public static StatsReporter get(int postId) {
        StatsReporter reporter = get(AppHelper.getApp());
        // postId is shared state: every get(postId) overwrites it, so a send reports whichever id
        // was set last.
        reporter.postId = postId;
        return reporter;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        // Waiting ids go out in arrival order, and the list is then emptied. Two clicks on the
        // same post while paused send that id twice.
        for (int id : waiting) {
            Analytics.event(app, "post", id);
        }
        waiting.clear();
    }

    public void send() {
        if (paused) {
            waiting.add(postId);
        } else {
            Analytics.event(app, "post", postId);
        }
    }
}
