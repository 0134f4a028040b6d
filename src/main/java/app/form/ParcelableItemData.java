/*
 * Parcelable display record with a ProfilCellType status, a title and five styled text sequences,
 * plus code, subtitle and two flags.
 */
package app.form;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import parcel.CreatorFactory;

import fr.ixneria.it.tools.ProfilCellType;

public final class ParcelableItemData implements Parcelable {
    public static final Parcelable.Creator<ParcelableItemData> CREATOR = new CreatorFactory(6);
    public String code;
    public CharSequence footerText;
    public CharSequence helpText;
    public String subtitle;
    public boolean selected = false;
    public boolean visible = false;
    public CharSequence extraText;
    public String title;
    public CharSequence secondaryText;
    public CharSequence primaryText;
    public ProfilCellType status;

    public ParcelableItemData() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // status goes through Java serialization, so reading it back needs readSerializable at the
        // same position.
        dest.writeSerializable(this.status);
        dest.writeString(this.title);
        // TextUtils.writeToParcel keeps supported spans of each sequence, which a plain
        // writeString would drop; the five sequences must be read back in this order.
        TextUtils.writeToParcel(this.primaryText, dest, flags);
        TextUtils.writeToParcel(this.secondaryText, dest, flags);
        TextUtils.writeToParcel(this.footerText, dest, flags);
        TextUtils.writeToParcel(this.helpText, dest, flags);
        TextUtils.writeToParcel(this.extraText, dest, flags);
        // visible travels as one byte, 1 for true.
        dest.writeByte(this.visible ? (byte) 1 : 0);
    }

    /**
     * Has the same effect as the no-argument constructor: the field initializers still leave
     * selected and visible false.
     */
    public ParcelableItemData(int i) {
    }
}
