/*
 * Parcelable creator that rebuilds BackStackState objects by passing the parcel to their
 * constructor, and sizes arrays for them.
 */
package android.support.v4.app;

import android.os.Parcel;
import android.os.Parcelable;

public final class BackStackStateCreator implements Parcelable.Creator<BackStackState> {
  @Override
  public BackStackState createFromParcel(Parcel parcel) {
    return new BackStackState(parcel);
  }

  @Override
  public BackStackState[] newArray(int size) {
    return new BackStackState[size];
  }
}
