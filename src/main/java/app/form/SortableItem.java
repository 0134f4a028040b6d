/*
 * Parcelable list entry that can be sorted by sortKey ignoring case, with checked and visible
 * flags and a click handler.
 */
package app.form;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import parcel.CreatorFactory;

public final class SortableItem implements Parcelable, Comparable {
    public static final Parcelable.Creator<SortableItem> CREATOR = new CreatorFactory(8);
    public boolean checked = false;
    public boolean visible;
    public String id;
    public String sortKey;
    public String label;
    public View.OnClickListener onClick;

    public SortableItem() {
    }

    @Override
    public final int compareTo(Object obj) {
        SortableItem autreSortableItem = (SortableItem) obj;
        // Returns 0, treating the items as equal, when either key is missing or the other item is
        // null.
        if (this.sortKey == null || autreSortableItem == null || autreSortableItem.sortKey == null) {
            return 0;
        }
        // Example: sortKey "apple" against "Banana" gives a negative result, because case is
        // ignored and 'a' comes before 'b'.
        return this.sortKey.compareToIgnoreCase(autreSortableItem.sortKey);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.sortKey);
        // checked travels as an int, 1 or 0; CREATOR must read id, sortKey, then this int.
        dest.writeInt(this.checked ? 1 : 0);
    }

    public SortableItem(int i) {
    }
}
