/*
 * Saved view state that adds one string to PreferenceSavedState's parcel, written after the
 * parent's fields and read back in the same order.
 */
package app.clientmode.ui;

import app.preference.holder.PreferenceSavedState;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public final class StringSavedState extends PreferenceSavedState {
  public static final Parcelable.Creator<StringSavedState> CREATOR = new parcel.ParcelableCreator(25);
  public String text;

  public StringSavedState(Parcel source) {
    super(source, 0);
    // Must follow the super constructor's reads to match writeToParcel's order; text may be null,
    // since writeString accepts null.
    text = source.readString();
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(text);
  }

  /**
   * Save path; text stays null until the caller assigns it.
   */
  public StringSavedState(AbsSavedState source) {
    super(source);
  }
}
