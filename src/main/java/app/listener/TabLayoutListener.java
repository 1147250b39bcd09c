/*
 * One-shot layout callback for the tab strip. After the first layout it detaches itself, syncs the
 * indicator to the pager's current page, and scrolls the strip to the current tab with no offset.
 */
package app.listener;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

import app.theme.view.PagerSlidingTabStrip;

public class TabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PagerSlidingTabStrip strip;

    public TabLayoutListener(PagerSlidingTabStrip strip) {
        this.strip = strip;
    }

    @SuppressLint("NewApi")
    @Override
    public void onGlobalLayout() {
        // removeOnGlobalLayoutListener exists only from API 16; older versions need the deprecated
        // name.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            strip.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            strip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        PagerSlidingTabStrip.updateIndicator(strip, PagerSlidingTabStrip.getPager(strip).getCurrentItem());
        PagerSlidingTabStrip.scrollToTab(strip, PagerSlidingTabStrip.getCurrentPosition(strip), 0);
    }
}
