/*
 * Dispatches a deferred task by integer tag: tag 23 hands a runnable to an executor, tags 21 and
 * 20 move focus to one row of a fragment's expandable list, and every other tag focuses the
 * allocataire number input. Each branch casts target and argument to the types its tag expects, so
 * a mismatched pair throws ClassCastException. The view branches do nothing once the fragment's
 * binding or view is gone.
 */
package app.capture

import android.view.View
import app.binding.AllocataireBinding
import app.eligibility.ui.SituationFragment
import app.rendezvous.creneau.CreneauFragment
import appointment.slots.AppointmentSlotsFragment
import fr.ixneria.it.widget.ChampSaisieNumeroAllocataireNew
import java.util.concurrent.Executor

// Runs one of several deferred tasks, chosen by [tag], on [target] with [argument].
// Roles kept: the executor hand-off (23), the slot list focus tasks (20, 21) and the allocataire field focus (other tags).
class MenuAction(
    val tag: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {

    public override fun run() {
        when (tag) {
            23 -> (target as Executor).execute(argument as Runnable)
            21 -> {
                var view = (target as AppointmentSlotsFragment)
                // The nullable backing field is checked first, so a destroyed view skips the work.
                if (view._binding != null) {
                    var int = (argument as Int?)
                    var v: View? = null
                    if (int != null) {
                        // getChildAt returns null for an index past the laid-out rows, such as 5
                        // when only 3 rows are attached, and the null check below then skips.
                        v = view.binding.expandableRecyclerView.getChildAt(int)
                    }
                    if (v != null) {
                        // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED.
                        v.sendAccessibilityEvent(8)
                        v.requestFocus()
                    }
                }
            }
            20 -> {
                var state = (target as CreneauFragment)
                // The binding is read only while the fragment still has a view.
                var binding = if (state.view != null) state.binding else null
                if (binding != null) {
                    var indexHolder = (argument as Int?)
                    var v: View? = null
                    if (indexHolder != null) {
                        v = binding.expandableRecyclerView.getChildAt(indexHolder)
                    }
                    if (v != null) {
                        v.sendAccessibilityEvent(8)
                        v.requestFocus()
                    }
                }
            }
            else -> {
                var scanEntry = (target as SituationFragment)
                if (scanEntry.binding != null) {
                    var inputView: View = ((argument as AllocataireBinding).numeroAllocataire as ChampSaisieNumeroAllocataireNew).getEditText()
                    inputView.requestFocus()
                    // 4 is TYPE_VIEW_SELECTED, sent before the focused event.
                    inputView.sendAccessibilityEvent(4)
                    inputView.sendAccessibilityEvent(8)
                }
            }
        }
    }
}
