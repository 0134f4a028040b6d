package ui.binding

import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import fr.ixneria.it.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Base of the app's data-bound layouts: it finds the bound views of a layout, keeps the observed
 * fields (state flows) registered while the lifecycle owner is started, and re-runs
 * [executeBindings] after a change.
 *
 * Bound views are found as data binding marks them: the root by its "layout/..." tag, the other
 * views by a "binding_N" tag or by their id listed in the map given to [mapBindings].
 */
abstract class BindingMapper(
    @Suppress("UNUSED_PARAMETER") bindingComponent: Any?,
    private val rootView: View,
    localFieldCount: Int,
) : ViewBinding {

    private val flowJobs = arrayOfNulls<Job>(localFieldCount)
    private val flows = arrayOfNulls<StateFlow<*>>(localFieldCount)
    private var rebindPending = false

    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field = value
            for (i in flows.indices) {
                flows[i]?.let { observe(i, it) }
            }
        }

    override fun getRoot(): View = rootView

    abstract fun executeBindings()

    abstract fun hasPendingBindings(): Boolean

    /** Marks every binding dirty and asks for a rebind; the data-bound layouts override it. */
    open fun invalidateAll() {
        requestRebind()
    }

    abstract fun setVariable(variableId: Int, value: Any?): Boolean

    /** A registered field changed; returns true when the binding must run again. */
    protected abstract fun onFieldChange(localFieldId: Int, fieldId: Int, value: Any?): Boolean

    /** Tags the root so that the binding can be found back from its view. */
    protected fun setRootTag(view: View) {
        view.setTag(BINDING_TAG, this)
    }

    /** Runs the pending bindings now. */
    fun executePendingBindings() {
        rebindPending = false
        if (hasPendingBindings()) {
            executeBindings()
        }
    }

    /** Runs the pending bindings on the next frame of the root's looper. */
    protected fun requestRebind() {
        if (rebindPending) return
        rebindPending = true
        rootView.post { if (rebindPending) executePendingBindings() }
    }

    /** A bound variable changed; the binding is re-run by the setter that called it. */
    fun notifyPropertyChanged(@Suppress("UNUSED_PARAMETER") fieldId: Int) {
    }

    /** Observes [flow] as the field [localFieldId] while the lifecycle owner is started. */
    fun updateStateFlowRegistration(localFieldId: Int, flow: StateFlow<*>?): Boolean {
        if (flows[localFieldId] === flow) return false
        flowJobs[localFieldId]?.cancel()
        flowJobs[localFieldId] = null
        flows[localFieldId] = flow
        if (flow != null) observe(localFieldId, flow)
        return true
    }

    private fun observe(localFieldId: Int, flow: StateFlow<*>) {
        val owner = lifecycleOwner ?: return
        flowJobs[localFieldId]?.cancel()
        flowJobs[localFieldId] = owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect {
                    if (onFieldChange(localFieldId, 0, flow)) requestRebind()
                }
            }
        }
    }

    companion object {
        private val BINDING_TAG = R.id.dataBinding

        @JvmField
        val SDK_INT: Int = Build.VERSION.SDK_INT

        /**
         * Returns the [numBindings] bound views of the layout under [root]: index 0 is the root,
         * the others come from their "binding_N" tags or from [viewsWithIds] (id to index).
         */
        @JvmStatic
        fun mapBindings(root: View, numBindings: Int, viewsWithIds: SparseIntArray?): Array<Any?> {
            val bindings = arrayOfNulls<Any>(numBindings)
            collect(root, bindings, viewsWithIds, true)
            return bindings
        }

        private fun collect(view: View, bindings: Array<Any?>, viewsWithIds: SparseIntArray?, isRoot: Boolean) {
            val tag = view.tag as? String
            var index = -1
            if (isRoot && (tag == null || tag.startsWith("layout"))) {
                index = 0
            } else if (tag != null && tag.startsWith("binding_")) {
                index = tag.substring("binding_".length).toIntOrNull() ?: -1
            } else if (viewsWithIds != null && view.id != View.NO_ID) {
                index = viewsWithIds.get(view.id, -1)
            }
            if (index in bindings.indices && bindings[index] == null) {
                bindings[index] = view
            }
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    collect(view.getChildAt(i), bindings, viewsWithIds, false)
                }
            }
        }
    }
}
