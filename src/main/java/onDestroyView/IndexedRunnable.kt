/*
 * run is the only entry point, and every kind other than 27 makes it a no-op.
 */
package onDestroyView

import app.css.deposit.DepotFiscalFragment

/**
 * Work posted after a delete confirmation dialog closes; kind selects the branch and target and
 * payload are cast to that branch's types. 27: removes the document payload from the tax notice
 * deposit list of the DepotFiscalFragment target.
 */
class IndexedRunnable(val kind: Int, val target: Any?, val payload: Any?) : Runnable {
    override fun run() {
        when (kind) {
            27 -> {
                val fragment = target as DepotFiscalFragment
                val documents = fragment.tmpStepData.documents
                // indexOf compares with equals. If payload is no longer in the list, say on a
                // second run for the same document, nothing is removed or notified.
                val index = documents.indexOf(payload)
                if (index >= 0) {
                    documents.removeAt(index)
                    // One position at a time, so the list animates the removal.
                    fragment.adapter?.notifyItemRemoved(index)
                }
                // Both button states are refreshed even when nothing was removed. A null adapter
                // skips only the removal animation.
                fragment.updateNextButtonState()
                fragment.updateAddButtonVisibility()
            }
        }
    }
}
