/*
 * Restart callback that starts the sync service again through SyncService.start whenever the
 * restart notifier fires.
 */
package app.listener;

import app.theme.train.with.thunder.theme.lightofjellyfish.SyncService;

public class ServiceRestartListener implements RestartNotifier.Listener {
	final SyncService service;

	public ServiceRestartListener(SyncService service) {
		this.service = service;
	}

	@Override
	public void onRestart() {
		SyncService.start(service);
	}

}
