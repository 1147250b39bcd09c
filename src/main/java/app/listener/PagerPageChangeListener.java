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
		if (value == 1) {
			StatsReporter.get(activity.getApplicationContext()).pause();
		} 
		else if (value == 2) {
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
