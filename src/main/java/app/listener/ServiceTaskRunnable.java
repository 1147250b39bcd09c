/*
 * Wraps a sync weather task so it can be posted or scheduled as a Runnable, delegating to
 * WeatherTask.runTask.
 */
package app.listener;

import app.theme.train.with.thunder.theme.lightofjellyfish.SyncService;

public class ServiceTaskRunnable implements Runnable {

    final SyncService.WeatherTask task;

    public ServiceTaskRunnable(SyncService.WeatherTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        SyncService.WeatherTask.runTask(this.task);
    }
}
