/*
 * Retry callback that starts the sync service through SyncService.start whenever the retry
 * notifier fires.
 */
package app.listener;

import app.theme.train.with.thunder.theme.lightofjellyfish.SyncService;

public class ServiceRetryListener implements RetryNotifier.Listener {
	
	final SyncService service;

	public ServiceRetryListener(SyncService service) {
		this.service = service;
	}

	@Override
	public void onRetry(int delay) {
		SyncService.start(service);
	}

}
