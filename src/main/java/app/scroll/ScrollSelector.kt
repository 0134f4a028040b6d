package app.scroll

import android.view.View
import app.viewtree.ViewNode
import callback.ValueCallback

/**
 * 뷰 또는 노드에서 값을 꺼내는 셀렉터 함수들.
 */
class ScrollSelector(
    val selector: Int,
) : ValueCallback {

    companion object {
        /** 뷰의 수평 스크롤 위치를 반환 */
        val scrollXSelector = ScrollSelector(0)

        /** 뷰의 수직 스크롤 위치를 반환 */
        val scrollYSelector = ScrollSelector(1)

        /** 노드에 ScrollWatcher가 있는지 여부를 반환 */
        val hasHeatmapSelector = ScrollSelector(2)

        /** 노드가 스크롤 가능한지 여부를 반환 */
        val exposureSelector = ScrollSelector(3)
    }

    /**
     * Any selector other than 0, 1 or 2 falls through to the scrollable check. A target of the
     * wrong type throws ClassCastException.
     */
    override fun invoke(target: Any?): Any = when (selector) {
        0 -> (target as View).scrollX
        1 -> (target as View).scrollY
        // Any non-null result counts as true.
        2 -> (target as ViewNode).createClickHandler() != null
        else -> (target as ViewNode).scrollable
    }
}
