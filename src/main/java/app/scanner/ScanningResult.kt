/*
 * Carries the scanned pages through a Parcel as a typed list.
 */
package app.scanner

import android.os.Parcel
import android.os.Parcelable

/**
 * What the document scanner returns under "extra_scanning_result": the scanned pages, in order
 * (null when it saved none).
 */
class ScanningResult(val items: List<ScanningItem>?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list is written as a -1 length and read back as null by createTypedArrayList; an
        // empty list stays empty.
        dest.writeTypedList(items)
    }

    companion object CREATOR : Parcelable.Creator<ScanningResult> {
        override fun createFromParcel(source: Parcel) =
            ScanningResult(source.createTypedArrayList(ScanningItem.CREATOR))

        override fun newArray(size: Int) = arrayOfNulls<ScanningResult>(size)
    }
}
