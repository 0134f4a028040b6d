/*
 * A SpannableString that can go into a Parcel with its spans. It writes itself through TextUtils
 * and reads back through CHAR_SEQUENCE_CREATOR, rewrapping the result.
 */
package fr.ixneria.it.entityto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;

/**
 * Un texte mis en forme (liens, gras...) qui peut passer dans un Bundle avec ses styles.
 */
public class ParcelableSpannableString extends SpannableString implements Parcelable {

    public static final Parcelable.Creator<ParcelableSpannableString> CREATOR = new Parcelable.Creator<ParcelableSpannableString>() {
        @Override
        public ParcelableSpannableString createFromParcel(Parcel in) {
            // The CharSequence read back keeps its parcelable spans; wrapping it in a new instance
            // hands the caller this type instead.
            return new ParcelableSpannableString(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in));
        }

        @Override
        public ParcelableSpannableString[] newArray(int size) {
            return new ParcelableSpannableString[size];
        }
    };

    public ParcelableSpannableString(CharSequence source) {
        super(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        TextUtils.writeToParcel(this, dest, flags);
    }
}
