/*
 * Carries a view's saved state through a Parcel: the base state plus two offsets, a scale, a
 * visible range, a selected index, an item count, a scroll state and three flags. writeToParcel
 * writes them and the parcel constructor reads them back, while CREATOR builds single instances
 * and arrays for the platform. The constructor taking a Parcelable wraps a view's superstate when
 * saving, and the caller then fills the public fields.
 */
package fr.ixneria.it.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class ViewSavedState extends View.BaseSavedState {
    /**
     * The parcel constructor below restores the base state and then these fields, in the same
     * order writeToParcel writes them.
     */
    public static final Parcelable.Creator<ViewSavedState> CREATOR = new Parcelable.Creator<ViewSavedState>() {
        @Override
        public ViewSavedState createFromParcel(Parcel parcel) {
            return new ViewSavedState(parcel);
        }

        @Override
        public ViewSavedState[] newArray(int size) {
            return new ViewSavedState[size];
        }
    };
    public boolean checked;
    public boolean expanded;
    public int firstVisible;
    public int itemCount;
    public int lastVisible;
    public float offsetX;
    public float offsetY;
    public boolean pressed;
    public float scale;
    public int scrollState;
    public int selectedIndex;

    @Override // android.view.AbsSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The base state is written first because the parcel constructor calls super(parcel)
        // before reading any field.
        super.writeToParcel(parcel, flags);
        parcel.writeFloat(this.offsetX);
        parcel.writeFloat(this.offsetY);
        // Each boolean is written as one byte, 1 or 0, and read back as true for any nonzero byte.
        parcel.writeByte(this.pressed ? (byte) 1 : (byte) 0);
        parcel.writeFloat(this.scale);
        parcel.writeInt(this.firstVisible);
        parcel.writeInt(this.lastVisible);
        parcel.writeInt(this.selectedIndex);
        parcel.writeInt(this.itemCount);
        parcel.writeInt(this.scrollState);
        parcel.writeByte(this.expanded ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public ViewSavedState(Parcel parcel) {
        super(parcel);
        // A field added to this class needs a write and a read at the same position in both
        // methods, otherwise each later value is read from the wrong bytes; e.g. swapping the
        // offsetX and scale reads would give each the other's value.
        this.offsetX = parcel.readFloat();
        this.offsetY = parcel.readFloat();
        this.pressed = parcel.readByte() != 0;
        this.scale = parcel.readFloat();
        this.firstVisible = parcel.readInt();
        this.lastVisible = parcel.readInt();
        this.selectedIndex = parcel.readInt();
        this.itemCount = parcel.readInt();
        this.scrollState = parcel.readInt();
        this.expanded = parcel.readByte() != 0;
        this.checked = parcel.readByte() != 0;
    }

    /**
     * Wraps the superstate of a view being saved; every field keeps its Java default (false, 0 or
     * 0.0) until the caller sets it.
     */
    public ViewSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
