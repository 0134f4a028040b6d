/*
 * Parcels one scanned page's image Uri.
 */
package app.scanner

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/** One scanned page: the image the document scanner saved. */
class ScanningItem(val imageUri: Uri) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(imageUri, flags)
    }

    /**
     * Naming the companion CREATOR gives Java the static CREATOR field that Parcelable lookup
     * needs.
     */
    companion object CREATOR : Parcelable.Creator<ScanningItem> {
        /**
         * Reads the Uri in the order writeToParcel wrote it; !! throws if a null Uri was written.
         */
        override fun createFromParcel(source: Parcel) =
            ScanningItem(source.readParcelable<Uri>(Uri::class.java.classLoader)!!)

        override fun newArray(size: Int) = arrayOfNulls<ScanningItem>(size)
    }
}
