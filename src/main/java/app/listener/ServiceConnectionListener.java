/*
 * Tracks the promo activity's binding to the remote service by writing its remoteService field:
 * set from the binder on connect and set to null on disconnect. ActivityHandler reads that field
 * to decide whether to reconnect.
 */
package app.listener;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.theme.train.with.thunder.theme.lightofjellyfish.PromoActivity;

public class ServiceConnectionListener implements ServiceConnection {

	final PromoActivity activity;

	public ServiceConnectionListener(final PromoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		if (PromoActivity.isDebug()) {
			LogUtil.d("PromoActivity", "onServiceDisconnected name  == " + name);
		}
		// Clearing the field here lets the retry and JSON paths see the loss and bind again.
		activity.remoteService = null;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		if (PromoActivity.isDebug()) {
			LogUtil.d("PromoActivity", "onServiceConnected name  == " + name);
		}
		activity.remoteService = RemoteService.Stub.asInterface(service);
	}

}
