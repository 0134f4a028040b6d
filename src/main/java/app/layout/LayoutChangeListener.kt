/*
 * Handles a view's layout changes according to kind, casting target to the type that branch needs:
 * kind 1 retitles the BaseActivity toolbar from the pager's page at pendingPosition, and any kind
 * other than 0 or 1 acts as a one-shot signal that resumes a suspended coroutine once layout
 * happens.
 */
package app.layout

import android.view.View
import app.ui.BaseActivity
import com.google.android.material.bottomappbar.BottomAppBar
import fr.ixneria.it.fragment.paiements.PaiementDetailFragment
import fr.ixneria.it.fragment.paiements.PaiementDetailPagerFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// One listener class shared by several call sites; kind selects the behaviour.
class LayoutChangeListener(
    val kind: Int,
    val target: Any,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        when (kind) {
            0 -> {
                (target as BottomAppBar.Behavior).javaClass
                throw NullPointerException()
            }
            1 -> with(target as PaiementDetailPagerFragment) {
                val f = fragments[pendingPosition]
                if (f is PaiementDetailFragment) {
                    (activity as BaseActivity).setToolbarTitle(f.titleForNature)
                }
            }
            else -> {
                // One-shot: stop listening, then resume the waiting caller.
                v.removeOnLayoutChangeListener(this)
                // Removing the listener first matters because a later layout pass would otherwise
                // resume the same continuation again, which the coroutine library rejects with
                // IllegalStateException.
                @Suppress("UNCHECKED_CAST")
                (target as Continuation<Unit>).resume(Unit)
            }
        }
    }
}
