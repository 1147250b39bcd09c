/*
 * One-shot pre-draw hook that holds an adapter's bind arguments and hands them to runAfterDraw
 * just before the view's next draw.
 */
package app.listener;

import android.view.View;
import android.view.ViewTreeObserver;

class PreDrawCallback implements ViewTreeObserver.OnPreDrawListener {

	final PostAdapter adapter;

	final View view;

	final PostAdapter.Holder holder;

	final int position;

	final Object payload;

	PreDrawCallback(final PostAdapter adapter, final View view, PostAdapter.Holder holder,
			final int position, final Object payload) {
		this.adapter = adapter;
		this.view = view;
		this.holder = holder;
		this.position = position;
		this.payload = payload;
	}

	@Override
	public boolean onPreDraw() {
		// Removing itself first makes the hook fire only once; returning true lets that draw go
		// ahead.
		view.getViewTreeObserver().removeOnPreDrawListener(this);
		adapter.runAfterDraw(holder, position, payload);
		return true;
	}
}
