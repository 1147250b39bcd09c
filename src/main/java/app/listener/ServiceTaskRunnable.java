package app.listener;

import app.theme.train.with.thunder.theme.lightofjellyfish.WeatherService;

/**
 * Lets a WeatherTask be posted to a Handler or thread as a Runnable.
 */
public class ServiceTaskRunnable implements Runnable {

    final WeatherService.WeatherTask task;

    public ServiceTaskRunnable(WeatherService.WeatherTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        WeatherService.WeatherTask.runTask(this.task);
    }
}
