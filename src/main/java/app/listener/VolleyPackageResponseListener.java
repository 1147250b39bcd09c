/*
 * Parses the promo JSON reply into the activity. It sets pkg and saves it as the home package,
 * then sets btn and txt. Only after all three succeed does it post JSON_HANDLER to the activity's
 * handler, which then shows or skips the promo.
 */
package app.listener;

import app.theme.train.with.thunder.theme.lightofjellyfish.PromoActivity;

import com.android.volley.Response;

import org.json.JSONObject;

public class VolleyPackageResponseListener implements Response.Listener<JSONObject> {

	final PromoActivity activity;

	public VolleyPackageResponseListener(final PromoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleResponse(response);
	}

	public void handleResponse(JSONObject root) {
		try {
			// A missing key throws and skips JSON_HANDLER. Fields already set stay set.
			PromoActivity.setPkg(activity, root.getString("pkg"));
			AppHelper.saveHomePackage(activity.getApplicationContext(), PromoActivity.getPkg(activity));
			PromoActivity.setBtn(activity, root.getString("btn"));
			PromoActivity.setTxt(activity, root.getString("txt"));
			// Posting last means the handler finds all three fields already set.
			PromoActivity.getHandler(activity).sendEmptyMessage(ActivityHandler.JSON_HANDLER);
		}
		catch (Exception err) {

		}
	}

}
