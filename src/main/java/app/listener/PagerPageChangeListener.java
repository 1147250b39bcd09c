/*
 * Pauses the stats reporter while the promo pager is being dragged and resumes it once the pager
 * starts settling. The scroll and selection callbacks do nothing.
 */
package app.listener;

import android.support.v4.view.ViewPager;

import app.theme.train.with.thunder.theme.lightofjellyfish.PromoActivity;

public class PagerPageChangeListener implements ViewPager.OnPageChangeListener {

	final PromoActivity activity;

	public PagerPageChangeListener(final PromoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int value) {
		// The idle state matches neither branch, so the reporter keeps whatever state it already
		// had.
		if (value == ViewPager.SCROLL_STATE_DRAGGING) {
			StatsReporter.get(activity.getApplicationContext()).pause();
		} 
		else if (value == ViewPager.SCROLL_STATE_SETTLING) {
			StatsReporter.get(activity.getApplicationContext()).resume();
		}
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int value) {
	}
}
