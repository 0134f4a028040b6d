/*
 * Finds the on-screen views under a point, tracks which pair of indicator dots a pager scroll sits
 * between, and adds system-bar insets to a view's height and top padding. The class uses the
 * shared `target` field and the two ints differently in each role, depending on which constructor
 * built it. Each method casts `target` to the type it needs, so a listener built with the wrong
 * target type throws ClassCastException.
 */
package app.gesture

import android.os.IBinder
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.broadcast.PendingBroadcast
import app.capture.DialogHelper
import app.traversal.ElementVisitor
import util.ViewUtils
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator
import java.lang.ref.WeakReference

class DotsIndicatorListener(
    var lastPage: Int,
    var lastPageNext: Int,
    val target: Any?
) : ElementVisitor, OnApplyWindowInsetsListener {

    /**
     * The binder is held only through a WeakReference, and left/top become the two ints.
     */
    constructor(binder: IBinder, left: Int, top: Int) : this(left, top, WeakReference(binder))

    /**
     * -1 for both ints means no earlier page, so the first onPageScrolled call skips the walk over
     * skipped positions.
     */
    constructor(indicator: SpringDotsIndicator) : this(-1, -1, indicator)

    /**
     * Both ints start at 0, and target is a 256-slot array of nulls.
     */
    constructor() : this(0, 0, arrayOfNulls<DotsIndicatorListener>(256))

    // The low three bits of h, or 8 when they are all zero
    constructor(w: Int, h: Int) : this(w, if ((h and 7) == 0) 8 else (h and 7), null)

    /**
     * In onApplyWindowInsets, w is the base height (applied only when w >= 0) and h is the base
     * top padding.
     */
    constructor(view: View, w: Int, h: Int) : this(w, h, view)

    // ElementVisitor
    override fun collectVisibleView(element: Any?) {
        // A non-View element throws ClassCastException.
        val targetView = element as View

        if (targetView.visibility != 0) {
            return
        }

        // [x, y] of the view on screen
        val location = IntArray(2)
        targetView.getLocationOnScreen(location)

        val width = targetView.width
        val height = targetView.height

        val screenX = location[0]
        val screenY = location[1]

        // Only views whose bounds contain the point (lastPage, lastPageNext)
        if (lastPage < screenX) return
        // Both edges are inclusive: a view at x=100 with width 50 accepts lastPage from 100 to
        // 150.
        if (lastPage > screenX + width) return

        if (lastPageNext < screenY) return
        if (lastPageNext > screenY + height) return

        // A detached view is skipped even when its bounds hold the point.
        val isAttached = targetView.isAttachedToWindow

        if (!isAttached) {
            return
        }

        val isDecoration = ViewUtils.isRenderedView(targetView)
        if (isDecoration) {
            return
        }

        // Append the view at the tail of the linked list
        val targetList = target as PendingBroadcast
        val tail = targetList.tail
        val newNode = DialogHelper(targetView)

        // Nodes keep visiting order; an empty list gets the new node as both head and tail.
        targetList.tail = newNode
        if (tail == null) {
            targetList.head = newNode
        } else {
            newNode.prev = tail
            tail.next = newNode
        }
    }

    fun onPageScrolled(n: Int, f: Float) {
        // The page index plus the fraction scrolled, e.g. n=2, f=0.25 gives 2.25.
        var scrollPos = n.toFloat() + f
        val indicator = target as SpringDotsIndicator

        val maxIdx = indicator.a.size.toFloat() - 1f
        // Keeps iNext in range at the last dot: with 5 dots, maxIdx is 4, so 4.0 becomes 3.9999,
        // giving iCurrent 3 and iNext 4.
        if (scrollPos == maxIdx) {
            scrollPos -= 0.0001f
        }

        val iCurrent = scrollPos.toInt()
        val iNext = iCurrent + 1

        if (iNext > maxIdx) return
        // toInt truncates toward zero, so only scrollPos from -1.99 to -1 gives -1; -0.5 gives 0.
        if (iCurrent == -1) return

        // The step between neighbouring dots is one dot size plus spacing on both sides.
        val distance = indicator.dotsSize + indicator.dotsSpacing * 2

        val dotView = indicator.a[iCurrent]
        val vg = dotView.parent as ViewGroup

        val currentX = vg.left - 5

        val offsetMultiplier = scrollPos % 1
        // The fraction of the step scaled onto the dot's x; distance 40, fraction 0.25 and
        // currentX 95 give 105.
        val finalOffset = (distance * offsetMultiplier) + currentX

        val listener = indicator.m0
        if (listener != null) {
            listener.a(finalOffset)
        }

        // Walks the positions skipped since the last call; no per-position work
        if (lastPage != -1) {
            if (iCurrent > lastPage) {
                val range = lastPage until iCurrent
                for (i in range) {
                }
            }

            if (iNext < lastPageNext) {
                val range = (iCurrent + 2)..lastPageNext
                for (i in range) {
                }
            }
        }

        // Saved so the next call can compare against this pair.
        lastPage = iCurrent
        lastPageNext = iNext
    }

    // OnApplyWindowInsetsListener
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val sysBars = insets.getInsets(7)
        val topOffset = sysBars.top

        val view = target as View

        // A negative base leaves the height untouched.
        if (lastPage >= 0) {
            val lp = view.layoutParams
            lp.height = lastPage + topOffset
            view.layoutParams = lp
        }

        // Top padding is the base padding plus the system bar inset
        view.setPadding(
            view.paddingLeft,
            lastPageNext + topOffset,
            view.paddingRight,
            view.paddingBottom
        )

        // The same insets object is returned.
        return insets
    }
}
