/*
 * Parcelable record of a screen entry: ids, name, code, two flags, a Screen type and an extra
 * string.
 */
package app.form;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.CreatorFactory;

import fr.ixneria.it.tools.Screen;

public final class ParcelableInfo implements Parcelable {
    public static final Parcelable.Creator<ParcelableInfo> CREATOR = new CreatorFactory(7);
    public boolean selected;
    public boolean active;
    public String code;
    public String extra;
    public String id;
    public String kind;
    public String label;
    public String name;
    public Screen type;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeByte(this.selected ? (byte) 1 : 0);
        dest.writeString(this.type.name());
        dest.writeByte(this.active ? (byte) 1 : 0);
        dest.writeString(this.extra);
    }
}
