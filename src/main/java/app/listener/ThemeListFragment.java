/*
 * Theme list post fragment. When theme data exists, it resets page to 0 and builds a ThemeAdapter
 * with the activity, the themes, 3 and the click listener. On an item tap, it clears a set new
 * flag, launches the intent that AppUtils builds from the item's n field and the app name, and
 * sends the stats report for this post.
 */
package app.listener;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.theme.R;
import app.theme.fragment.ThemeObj;

public class ThemeListFragment extends BasePostFragment {

	private final static String TAG = ThemeListFragment.class.getSimpleName();

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	/**
	 * 初始化
	 */
	@Override
	protected void initAdapter() {
		// 使用数据初始化展示Adapter
		if (themes != null) {
			Log.d(TAG, "initAdapter:");
			// page goes back to 0 whenever the adapter is rebuilt.
			page = 0;
			adapter = new ThemeAdapter(activity, themes, 3,
					this.listener);
		}

	}

	/**
	 * itemClick；启动intent
	 */
	@Override
	public void onItemClick(View view, ThemeObj.ThemeData theme) {
		// A flag value of 1 is cleared and the list is refreshed so the item redraws without its
		// new mark.
		if (1 == theme.getNewFlag()) {
			theme.cancelFlag();
			adapter.notifyDataSetChanged();
		}

		String appstorename = theme.n;
		Log.d(TAG, "app_name:" + activity.getString(R.string.app_name));
		Intent i = AppUtils.createIntent(appstorename,
				activity.getString(R.string.app_name));
		// A failed launch is caught here, so the stats report below still runs.
		try {
			startActivity(i);
		} catch (Exception err) {
		}

		StatsReporter.get(getPostId()).send();
	}
}
