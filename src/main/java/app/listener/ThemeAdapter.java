/*
 * A PostAdapter with nothing added; it is the type BasePostFragment keeps in its adapter field.
 */
package app.listener;

import android.content.Context;

import app.theme.fragment.ThemeObj;

import java.util.List;

public class ThemeAdapter extends PostAdapter {

	ThemeAdapter(Context context, List<ThemeObj.ThemeData> themes, int columns, ItemListener listener) {
		super(context, themes, columns, listener);
	}
}
