/*
 * Message handler for the promo activity that runs two flows: retrying the bind to the remote
 * service, and acting on promo data once it has been parsed. A retry message reconnects only while
 * remoteService is null and counts each attempt in the activity. A JSON_HANDLER message checks
 * whether the promoted package is installed. If it is not, the handler shows the promo dialog and
 * resets the alarm; if it is, the handler makes sure the service is bound.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import app.theme.train.with.thunder.theme.lightofjellyfish.PromoActivity;

public class ActivityHandler extends Handler {

	public static final int REMOTE_SERVICE_RETRY = 2;
	public static final int JSON_HANDLER         = 4;

	final PromoActivity activity;

	public ActivityHandler(final PromoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case REMOTE_SERVICE_RETRY:
				if (activity.remoteService == null) {
					activity.connectService();// 连接remoteservice
					PromoActivity.increaseRetryCount(activity);
					// The count rises before this test, so the chain stops once the count reaches
					// 3. Each reschedule waits 1000 ms.
					if (PromoActivity.getRetryCount(activity) < 3) {
						PromoActivity.getHandler(activity).sendEmptyMessageDelayed(
								REMOTE_SERVICE_RETRY, 1000);
					}
				}
				break;

			case JSON_HANDLER: {
					boolean isInstalled = AppUtils.isInstalled(activity,
							PromoActivity.getPkg(activity));
					if (!isInstalled) {
						// 未安装，弹出dialog
						PromoActivity.getPromoDialog(activity).show(
								PromoActivity.getTxt(activity),
								PromoActivity.getBtn(activity));

						Analytics.event(activity, "open", "0");
						// Cancelling first clears any pending alarm before the new one is set.
						AlarmHelper.cancelAlarm(activity);
						AlarmHelper.scheduleAlarm(activity);
					} 
					else {
						Analytics.event(activity, "open", "1");
						if (activity.remoteService == null) {
							activity.connectService();
						}
					}
				}
				break;
		}
	}
}
