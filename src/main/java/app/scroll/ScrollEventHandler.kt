package app.scroll

import callbacks.ScrollCallback

/**
 * 스크롤 콜백의 기본 구현. 인자를 받기만 하고 아무 작업도 하지 않는다.
 */
object ScrollEventHandler : ScrollCallback {
    /**
     * The casts still throw if an argument is not numeric, so callers must pass numbers even
     * though the results are discarded.
     */
    override fun onScrollChanged(x: Any?, y: Any?, time: Any?): Any? {
        (x as Number).toInt()
        (y as Number).toInt()
        (time as Number).toLong()
        return Unit
    }
}
