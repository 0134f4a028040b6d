/*
 * Routes one View layout-change callback to a handler picked by kind. Each handler casts target to
 * the object it works on, so the caller must pair kind and target correctly, and a mismatched pair
 * fails with a ClassCastException.
 */
package layout.listeners

import android.view.View
import androidx.camera.view.PreviewView
import androidx.core.widget.NestedScrollView
import app.capture.DispatchRunnable
import app.eligibility.ui.EligibiliteQuestionsFragment
import com.google.android.material.carousel.CarouselLayoutManager

class LayoutChangeListener(
    val kind: Int,
    val target: Any
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (kind) {
            0 -> handleCarouselChange(
                view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom
            )

            1 -> handleQuestionnaireChange(
                view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom
            )

            else -> handlePreviewChange(
                view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom
            )
        }
    }

    private fun handleCarouselChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val manager = target as CarouselLayoutManager
        // Any moved edge counts, including a pure shift with unchanged size. Posting runs the
        // runnable later on the view's message queue rather than inside the layout callback.
        if (left != oldLeft
            || top != oldTop
            || right != oldRight
            || bottom != oldBottom
        ) {
            view.post(DispatchRunnable(27, manager))
        }
    }

    private fun handleQuestionnaireChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val fragment = target as EligibiliteQuestionsFragment
        val scrollView: NestedScrollView = fragment.binding!!.cssNsvEligibilite
        // Scrolls to x equal to the new left and y equal to the new bottom on every call, even
        // when the bounds did not change.
        scrollView.smoothScrollTo(left, bottom)
    }

    private fun handlePreviewChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        @Suppress("UNUSED_VARIABLE")
        val previewDefault = PreviewView.n0
        val view = target as PreviewView
        // Only a size change triggers work. For example, bounds moving from 0..100 to 20..120 keep
        // a width of 100 and are ignored.
        if (right - left != oldRight - oldLeft
            || bottom - top != oldBottom - oldTop
        ) {
            view.b()
            view.a(true)
        }
    }
}
