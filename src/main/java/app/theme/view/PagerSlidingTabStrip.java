/*
 * Shows one clickable text tab per ViewPager page inside a horizontal scroll view and keeps the
 * tab of the current page selected. setViewPager builds the tabs and hooks a page listener that
 * records the position and reselects tabs. Click, layout and state-creation helpers live in other
 * classes and reach the strip's fields through the static accessors. Restoring state only sets the
 * position field and does not touch the tabs itself.
 */
package app.theme.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listener.SavedStateCreator;
import app.listener.TabClickListener;
import app.listener.TabLayoutListener;
import app.theme.R;

/**
 * One tab per page of a ViewPager; the tab of the current page is selected.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    public OnTabSelectedListener listener;

    private final LinearLayout tabs;
    private ViewPager pager;
    /**
     * Zero until a page is selected or state is restored. It is what gets saved, so it always
     * holds the last selected page.
     */
    private int currentPosition;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        addView(tabs);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Clearing first lets a second call rebuild the tabs instead of appending to them.
        tabs.removeAllViews();
        // The count is read once from the adapter, so pages added later get no tab until
        // setViewPager runs again.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setPadding(32, 16, 32, 16);
            tab.setBackgroundResource(R.drawable.tab);
            // Each click listener keeps its own tab index i.
            tab.setOnClickListener(new TabClickListener(this, i));
            tabs.addView(tab);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Recorded before the tabs are updated, so a save at any later point holds this
                // page.
                currentPosition = position;
                updateIndicator(PagerSlidingTabStrip.this, position);
            }
        });
        // A global layout listener runs on every layout pass of this view tree, not just the
        // first.
        getViewTreeObserver().addOnGlobalLayoutListener(new TabLayoutListener(this));
    }

    public static ViewPager getPager(PagerSlidingTabStrip strip) {
        return strip.pager;
    }

    public static int getCurrentPosition(PagerSlidingTabStrip strip) {
        return strip.currentPosition;
    }

    public static void updateIndicator(PagerSlidingTabStrip strip, int position) {
        for (int i = 0; i < strip.tabs.getChildCount(); i++) {
            // Exactly the tab at position is selected. A position outside 0..count-1 leaves every
            // tab unselected.
            strip.tabs.getChildAt(i).setSelected(i == position);
        }
    }

    public static void scrollToTab(PagerSlidingTabStrip strip, int position, int offset) {
        View tab = strip.tabs.getChildAt(position);
        // A position with no tab, for example before setViewPager or past the last page, does
        // nothing.
        if (tab != null) {
            // The strip scrolls so that the tab's left edge plus offset sits at the left edge. For
            // example, a tab at 300 with offset -50 scrolls to 250.
            strip.scrollTo(tab.getLeft() + offset, 0);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.currentPosition = currentPosition;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState above. The super state is
        // handed back before the field is read.
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        currentPosition = saved.currentPosition;
    }

    public static class SavedState extends BaseSavedState {
        /**
         * The parcel holds the super state and then the int. The Parcel constructor reads them in
         * that same order, so both sides must change together.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        int currentPosition;

        SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            currentPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(currentPosition);
        }
    }
}
