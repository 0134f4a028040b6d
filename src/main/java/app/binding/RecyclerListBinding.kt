/*
 * Binds an employer list and an action button to the state flow of an EmployeurViewModel and to an
 * EmployeurFragment. Setters and flow emissions set bits in mDirtyFlags (1 new state, 2 fragment,
 * 4 view model, 8 first pass) and request a rebind. executeBindings takes and clears the bits
 * under the lock, enables the button from the state, and resubmits the list to a HeaderListMapper
 * adapter only when its contents differ. Action button clicks reach onClick through mCallback,
 * which asks the fragment to refresh its message.
 */
package app.binding

import ui.binding.BindingMapper
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.callback.BindingContract
import app.depot.EmployeurFragment
import app.depot.EmployeurViewModel
import app.depot.EmployeurUiState
import app.depot.HeaderListMapper
import app.depot.DernierJourTravailleUiState
import app.message.base.BaseMessageFragment
import app.depot.isEmployerValid
import fr.ixneria.it.R
import fr.ixneria.it.fragment.demandes.cmuc.ClickActionListener

/**
 * Slot 1 must be a Button and slot 2 a RecyclerView; RecyclerFormHolder exposes them as
 * actionButton and itemList before init runs.
 */
class RecyclerListBinding private constructor(view: View, bindings: Array<Any?>) : RecyclerFormHolder(view, bindings[1] as Button, bindings[2] as RecyclerView), BindingContract {
    var mDirtyFlags: Long = -1
    val mCallback: ClickActionListener

    init {
        actionButton.setTag(null)
        itemList.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(view)
        mCallback = ClickActionListener(1, 1, this)
        // mCallback is assigned first, so it exists when the first pass attaches it to the button.
        initDirtyFlags()
    }

    constructor(view: View) : this(view, BindingMapper.mapBindings(view, 6, sViewsWithIds))

    /**
     * Needs an EmployeurFragment that is also a BaseMessageFragment, and with no fragment the
     * click is ignored.
     */
    override fun onClick(view: View, sourceId: Int) {
        val fragment: EmployeurFragment? = listener
        if (fragment != null) {
            (fragment as BaseMessageFragment).refreshMessage()
        }
    }

    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0
        }
        val fragment: EmployeurFragment? = listener
        val employeurViewModel = viewModel
        var allEmployersValid = false
        var employers: List<EmployeurUiState>? = null
        // Mask 15 means any bit re-reads state and refreshes the list, while the button reacts
        // only to bits 1, 4 and 8 (mask 13). Example: a new fragment alone gives flags 2, so the
        // list path runs but the button keeps its enabled state.
        val stateFlags = flags and 15
        if (stateFlags != 0L) {
            val block = if (employeurViewModel != null) employeurViewModel.state else null
            updateStateFlowRegistration(0, block)
            // The flow's value must be a DernierJourTravailleUiState or null, otherwise the cast
            // throws.
            val value = (if (block != null) block.value else null) as DernierJourTravailleUiState?
            if (value != null) {
                employers = value.employeurs
            }
            if ((flags and 13) != 0L && value != null) {
                allEmployersValid = value.allEmployersValid
            }
        }
        if ((flags and 13) != 0L) {
            actionButton.isEnabled = allEmployersValid
        }
        if ((flags and 8) != 0L) {
            actionButton.setOnClickListener(mCallback)
        }
        if (stateFlags != 0L) {
            val recyclerView: RecyclerView = itemList
            // Nothing is shown until a fragment is set. The adapter is created once with the first
            // fragment and then reused, so a later fragment never reaches it.
            if (fragment != null) {
                var adapter = recyclerView.adapter
                if (adapter == null) {
                    adapter = HeaderListMapper(fragment)
                    recyclerView.adapter = adapter
                }
                val headerAdapter = adapter as HeaderListMapper
                // The cast below assumes every current item is an EmployeurUiState.
                val currentItems = headerAdapter.items
                // A null employer list becomes an empty one, so existing rows are cleared rather
                // than left in place.
                val list2: List<EmployeurUiState> = employers?.toList() ?: emptyList()
                // Resubmit when the items, their size or the presence of an invalid item has changed
                if (currentItems != list2 || currentItems.size != list2.size ||
                    currentItems.any { !isEmployerValid(it as EmployeurUiState) } != list2.any { !isEmployerValid(it) }
                ) {
                    headerAdapter.submitList(list2.toMutableList<Any>())
                }
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Only local field 0 with field id 0 sets bit 1 and reports the change as handled.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        var handled: Boolean = false
        if (localFieldId != 0) {
            return false
        }
        val observableField = obj as StateFlow<*>?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            handled = true
        }
        return handled
    }

    /**
     * Variable 1 sets the fragment and bit 2, and variable 9 goes through setViewModel. Any other
     * id is not handled.
     */
    override fun setVariable(variableId: Int, obj: Any?): Boolean {
        var handled: Boolean
        if (1 == variableId) {
            listener = obj as EmployeurFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2
            }
            notifyPropertyChanged(1)
            requestRebind()
            handled = true
        } else if (9 == variableId) {
            setViewModel(obj as EmployeurViewModel?)
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    fun initDirtyFlags() {
        synchronized(this) {
            mDirtyFlags = 8
        }
        requestRebind()
    }

    fun setViewModel(viewModel: EmployeurViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(9)
        requestRebind()
    }

    companion object {
        /**
         * Pairs three layout ids with slots 3 to 5 of the six mapped slots; none of these views is
         * read here.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.main_content, 3)
            sViewsWithIds.put(R.id.field_title, 4)
            sViewsWithIds.put(R.id.date_picker, 5)
        }
    }
}
