/*
 * Supplies theme entries to an Android list or grid, one row per entry with title, new marker and
 * remote icon. getView inflates a row or reuses a recycled one, keeping its child views in a
 * Holder stored as the view tag, then binds the entry and a click handler. Icon loading is split
 * off: each bind registers a pre-draw listener carrying the icon URL, and runAfterDraw queues a
 * Volley image request sized from the icon's measured width.
 */
package app.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.theme.R;
import app.theme.fragment.ThemeObj;

import com.android.volley.toolbox.ImageRequest;

import java.util.List;

/**
 * The themes of a post: title, "new" mark and an icon loaded once the item is about to draw.
 */
public class PostAdapter extends BaseAdapter {

	public interface ItemListener {
		void onItemClick(View view, ThemeObj.ThemeData theme);
	}

	/**
	 * Cached per row so recycled rows skip repeated findViewById lookups.
	 */
	static class Holder {
		ImageView icon;
		TextView title;
		View newMark;
	}

	final Context context;

	final List<ThemeObj.ThemeData> themes;

	final int columns;

	final ItemListener listener;

	PostAdapter(Context context, List<ThemeObj.ThemeData> themes, int columns, ItemListener listener) {
		this.context = context;
		this.themes = themes;
		this.columns = columns;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return themes.size();
	}

	@Override
	public Object getItem(int position) {
		return themes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		Holder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_theme, parent, false);
			holder = new Holder();
			holder.icon = view.findViewById(R.id.icon);
			holder.title = view.findViewById(R.id.title);
			holder.newMark = view.findViewById(R.id.new_mark);
			view.setTag(holder);
		} else {
			holder = (Holder) view.getTag();
		}
		final ThemeObj.ThemeData theme = themes.get(position);
		holder.title.setText(theme.title);
		// Only a flag of exactly 1 shows the mark; any other value hides it without reserving
		// space.
		holder.newMark.setVisibility(theme.getNewFlag() == 1 ? View.VISIBLE : View.GONE);
		view.getViewTreeObserver().addOnPreDrawListener(
				new PreDrawCallback(this, view, holder, position, theme.icon));
		view.setOnClickListener(v -> listener.onItemClick(v, theme));
		return view;
	}

	void runAfterDraw(final Holder holder, int position, Object payload) {
		// Used as both maximum width and height, so Volley scales the bitmap to fit a square of
		// this side.
		int width = holder.icon.getMeasuredWidth();
		AppHelper.getRequestQueue().add(new ImageRequest((String) payload,
				holder.icon::setImageBitmap, width, width, Bitmap.Config.ARGB_8888, null));
	}
}
