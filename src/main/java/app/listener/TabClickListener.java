/*
 * Per-tab click handler that moves the pager to the tab's fixed position and then notifies the
 * strip's tab listener, if one is set.
 */
package app.listener;

import android.view.View;

import app.theme.view.PagerSlidingTabStrip;

public class TabClickListener implements View.OnClickListener {

    final PagerSlidingTabStrip strip;
    final int position;

    public TabClickListener(PagerSlidingTabStrip strip, int position) {
        this.strip = strip;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PagerSlidingTabStrip.getPager(strip).setCurrentItem(position);

        if (strip.listener != null) {
            strip.listener.onTabSelected(position);
        }
    }
}
