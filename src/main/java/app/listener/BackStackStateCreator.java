package app.listener;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.BackStackState;

/**
 * Rebuilds BackStackState from a parcel for Parcelable unmarshalling.
 */
public final class BackStackStateCreator implements Parcelable.Creator<BackStackState> {
  @Override
  public BackStackState createFromParcel(Parcel parcel) {
    BackStackState target = new BackStackState(parcel);
    return target;
  }

  @Override
  public BackStackState[] newArray(int size) {
    // The array is returned empty; the framework fills in its slots.
    return new BackStackState[size];
  }
}
