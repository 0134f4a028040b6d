package app.scroll

import androidx.recyclerview.widget.RecyclerView
import app.camera.TypedHolder
import app.nav.host.ScrollTask
import debounce.DebounceRunnable
import runnables.IndexedRunnable

/**
 * RecyclerView의 스크롤 위치를 감시하는 [ScrollWatcher].
 */
class RecyclerScrollWatcher(
    recyclerView: RecyclerView,
    debouncer: TypedHolder,
) : ScrollWatcher(recyclerView, debouncer) {

    /**
     * These hold the values that scrollX and scrollY return; the view's own scroll values are not
     * read here.
     */
    var currentScrollX: Int = 0
    var currentScrollY: Int = 0

    /**
     * 스크롤 위치 갱신에 쓰이는 디바운스 작업.
     */
    val debounceTask1s = DebounceRunnable(1, this)

    /**
     * Follows the list's scrolling; the position is read once the list has been still for a second.
     */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            recyclerView.removeCallbacks(debounceTask1s)
            recyclerView.postDelayed(debounceTask1s, 1000L)
        }
    }

    override fun refresh() {
        withView(ScrollTask(15, this))
    }

    /**
     * Posting defers the first task until the view's queue runs it, which is after this
     * constructor has finished.
     */
    init {
        // 뷰의 메시지 큐에 초기 작업을 등록한다.
        recyclerView.post(IndexedRunnable(28, recyclerView, this))
    }

    override val scrollX: Int
        get() = currentScrollX

    override val scrollY: Int
        get() = currentScrollY
}
