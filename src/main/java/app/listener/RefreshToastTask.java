/*
 * Runnable that ends a fragment's load. It always calls onLoadFinished, and only if a refresh was
 * running does it stop the refresh and show a short toast.
 */
package app.listener;

import android.view.Gravity;
import android.widget.Toast;

import app.theme.R;

class RefreshToastTask implements Runnable {

	final BasePostFragment owner;

	RefreshToastTask(final BasePostFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.onLoadFinished();
		if (owner.refreshLayout.isRefreshing()) {
			owner.refreshLayout.setRefreshing(false);

			// The toast is skipped when the activity is null or finishing.
			if (owner.activity != null && !owner.activity.isFinishing()) {
				Toast toast = Toast.makeText(
						owner.activity,
						owner.getString(R.string.loading_new_theme_list),
						Toast.LENGTH_SHORT);

				// The toast appears at the top, 250 px down.
				toast.setGravity(Gravity.TOP, 0, 250);
				toast.show();
			}
		}
	}
}
