package app.scroll

import android.view.View
import app.camera.TypedHolder
import callbacks.ScrollCallback
import java.lang.ref.WeakReference

/**
 * 뷰의 스크롤 상태를 감시하는 추상 클래스.
 * 뷰는 WeakReference로 보관한다.
 */
abstract class ScrollWatcher(
    view: View,
    val debouncer: TypedHolder
) {
    /**
     * 히트맵 ID.
     */
    var heatmapId: String? = null

    /**
     * 메인 스크롤 뷰인지 여부.
     */
    var isMain: Boolean = false

    var lastScrollX: Int = 0

    var lastScrollY: Int = 0

    var lastEventTime: Long = 0

    /**
     * 노출 측정에 쓰이는 스크롤 콜백.
     */
    var exposureListener: ScrollCallback? = null

    var exposureStartTime: Long = 0

    /**
     * 감시 대상 뷰에 대한 약한 참조.
     */
    val viewRef = WeakReference(view)

    /**
     * 뷰가 아직 남아 있으면 콜백을 실행하고 그 결과를, 없으면 null을 반환한다.
     */
    @JvmName("execute")
    fun withView(block: (Any?) -> Any?): Any? {
        // Only a weak reference is held, so the view may already be collected; callers must accept
        // a null result.
        val view = viewRef.get()
        return if (view != null) block.invoke(view) else null
    }

    /** 현재 뷰의 수평 스크롤 위치 */
    abstract val scrollX: Int

    /** 현재 뷰의 수직 스크롤 위치 */
    abstract val scrollY: Int

    final override fun toString(): String {
        // Reads the abstract scrollX and scrollY, so it shows the subclass's stored values rather
        // than reading the view directly.
        return "${this::class.java.simpleName}(viewScrollX=${scrollX}, viewScrollY=${scrollY}, isMain=$isMain, heatmapId=$heatmapId)"
    }

    /** 감시를 정리할 때 호출된다. */
    abstract fun refresh()
}
