package app.recorder.vertical

import android.graphics.Point
import android.graphics.Rect
import app.core.ReplaySnapshot

/**
 * ScrollViewSnapshot is a snapshot of a scroll view.
 *
 * @property snapshotId the snapshot ID
 * @property coordinates the coordinates of the scroll view
 * @property scrollContainerRect the bounds of the scroll container
 * @property snapshotIndex the index of this snapshot
 * @property numberOfSnapshots the total number of snapshots
 * @property config the associated replay config
 */
data class ScrollViewSnapshot(
    val snapshotId: String,
    val coordinates: Point,
    val scrollContainerRect: Rect,
    val snapshotIndex: Int,
    val numberOfSnapshots: Int,
    val config: ReplayConfig
) : ReplaySnapshot() {
    /**
     * The short ScrollView label replaces the generated class name in logs, matching the naming
     * used by the other snapshot types.
     */
    override fun toString() =
        "ScrollView(snapshotId=$snapshotId, coordinates=$coordinates, scrollContainerRect=$scrollContainerRect, " +
            "snapshotIndex=$snapshotIndex, numberOfSnapshots=$numberOfSnapshots, config=$config)"
}
