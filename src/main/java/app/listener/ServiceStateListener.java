/*
 * Reacts to the sync feature being switched on or off. Enabling runs SyncService.init and then
 * start, in that order; disabling calls onDisabled instead.
 */
package app.listener;

import app.theme.train.with.thunder.theme.lightofjellyfish.SyncService;

public class ServiceStateListener implements StateNotifier.Listener {

	final SyncService service;

	public ServiceStateListener(SyncService service) {
		this.service = service;
	}

	@Override
	public void onStateChanged(boolean enabled) {
		if (enabled) {
			SyncService.init(service);

			SyncService.start(service);
		} 
		else {
			SyncService.onDisabled(service);
		}
	}

}
