/*
 * Volley error callback for the promo request that only writes a debug log line. No activity state
 * changes and no JSON_HANDLER message is sent.
 */
package app.listener;

import app.theme.train.with.thunder.theme.lightofjellyfish.PromoActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class VolleyErrorListener implements Response.ErrorListener {

	final PromoActivity activity;

	public VolleyErrorListener(final PromoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// 处理返回错误信息
		LogUtil.d("xlb", "onErrorResponse:");
	}
}
