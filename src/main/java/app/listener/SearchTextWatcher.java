/*
 * Debounces typing in the settings dialog's search box. Each text change cancels the pending
 * what-0 message and posts a new one that carries the current text, 500 ms later, for the dialog's
 * handler to act on. Empty text also clears the adapter at once.
 */
package app.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.theme.train.with.thunder.theme.lightofjellyfish.SettingsDialog;

public class SearchTextWatcher implements TextWatcher {
	final SettingsDialog dialog;

	public SearchTextWatcher(final SettingsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onTextChanged(CharSequence sequence, int start, int before,
			int count) {
		// Each edit replaces the pending search. Typing "a" then "b" within 500 ms searches only
		// "b".
		SettingsDialog.getHandler(dialog).removeMessages(0);
		// Empty text is still posted afterwards, as an empty string.
		if (TextUtils.isEmpty(sequence)) {
			SettingsDialog.getAdapter(dialog).clear();
		}

		SettingsDialog.getHandler(dialog).sendMessageDelayed(SettingsDialog.getHandler(dialog)
				.obtainMessage(0, sequence.toString()), 500);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
