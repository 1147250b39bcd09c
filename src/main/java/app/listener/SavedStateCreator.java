/*
 * Parcelable creator for the tab strip's saved state. It reads each instance from a parcel with a
 * null second argument and sizes arrays.
 */
package app.listener;

import android.os.Parcel;
import android.os.Parcelable;

import app.theme.view.PagerSlidingTabStrip;

public final class SavedStateCreator implements Parcelable.Creator<PagerSlidingTabStrip.SavedState> {
    @Override
    public PagerSlidingTabStrip.SavedState createFromParcel(Parcel parcel) {
        return new PagerSlidingTabStrip.SavedState(parcel, null);
    }

    @Override
    public PagerSlidingTabStrip.SavedState[] newArray(int size) {
        return new PagerSlidingTabStrip.SavedState[size];
    }
}
