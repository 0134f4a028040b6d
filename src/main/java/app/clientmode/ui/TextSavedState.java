/*
 * Carries one string of saved view state on top of PreferenceSavedState, parceled after the
 * parent's own data.
 */
package app.clientmode.ui;

import app.preference.holder.PreferenceSavedState;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public final class TextSavedState extends PreferenceSavedState {
  public static final Parcelable.Creator<TextSavedState> CREATOR = new parcel.ParcelableCreator(26);
  public String text;

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // Written last, so the Parcel constructor must read it last, after super(source, 0) has read
    // the parent's fields.
    dest.writeString(text);
  }

  /**
   * Used when saving; text starts null until set.
   */
  public TextSavedState(AbsSavedState source) {
    super(source);
  }

  public TextSavedState(Parcel source) {
    super(source, 0);
    text = source.readString();
  }
}
