/*
 * Runs deferred view work for DepotFiscalFragment through its binding, which must still be
 * non-null when the task runs.
 */
package app.css.deposit

import android.view.View
import app.depot.RecorderTask

// action 0 scrolls to the last document; any other value hides the list and clears the documents
class DepotRunnable(private val owner: DepotFiscalFragment, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val binding = owner.binding!!
                val adapter = binding.itemList.adapter
                if (adapter != null) {
                    // With 3 items the index is 2. An empty adapter gives -1, which is passed to
                    // RecorderTask unchanged.
                    val index = adapter.itemCount - 1
                    val binding = owner.binding!!
                    val runnable = RecorderTask(index, 7, owner)
                    binding.itemList.postDelayed(runnable, 400L)
                }
            }
            else -> {
                owner.binding!!.firstButton.visibility = View.GONE
                owner.binding!!.itemList.visibility = View.GONE
                // Removing from the end makes each notified position equal the new size. For
                // example, 2 documents give positions 1 then 0, matching the list the adapter was
                // built on.
                while (owner.tmpStepData.documents.isNotEmpty()) {
                    val documents = owner.tmpStepData.documents
                    documents.removeAt(documents.lastIndex)
                    owner.adapter?.notifyItemRemoved(owner.tmpStepData.documents.size)
                }
            }
        }
    }
}
