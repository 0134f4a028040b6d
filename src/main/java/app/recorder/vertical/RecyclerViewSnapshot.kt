package app.recorder.vertical

import android.graphics.Rect
import app.core.ReplaySnapshot

/**
 * RecyclerViewSnapshot describes a snapshot of a recycler view, taken as part of a series of
 * snapshots of the same list.
 *
 * @property snapshotId the snapshot ID
 * @property itemRectangles the rectangles of the recorded items
 * @property itemViews the recorded item views
 * @property scrollContainerRect the bounds of the scroll container
 * @property snapshotIndices the indices of the snapshots
 * @property numberOfSnapshots the total number of snapshots
 * @property numberOfProcessedItems the number of items processed so far
 * @property config the associated replay config
 * @property pageRect the bounds of the page
 * @property isFirstSnapshot whether this is the first snapshot of the series
 */
data class RecyclerViewSnapshot(
    val snapshotId: String,
    val itemRectangles: ArrayList<*>,
    val itemViews: ArrayList<*>,
    val scrollContainerRect: Rect,
    val snapshotIndices: ArrayList<*>,
    val numberOfSnapshots: Int,
    val numberOfProcessedItems: Int,
    val config: ReplayConfig,
    val pageRect: Rect,
    val isFirstSnapshot: Boolean
) : ReplaySnapshot() {
    /**
     * The data class toString is replaced so logs show the short name RecyclerView rather than the
     * class name; the list properties are untyped, so their contents are printed through their own
     * toString.
     */
    override fun toString() =
        "RecyclerView(snapshotId=$snapshotId, itemRectangles=$itemRectangles, itemViews=$itemViews, " +
            "scrollContainerRect=$scrollContainerRect, snapshotIndices=$snapshotIndices, " +
            "numberOfSnapshots=$numberOfSnapshots, numberOfProcessedItems=$numberOfProcessedItems, " +
            "config=$config, pageRect=$pageRect, isFirstSnapshot=$isFirstSnapshot)"
}
