/*
 * Binds the document-steps screen to a SimulationStepsViewModel's state flow and to a
 * DocumentListState passed in as variable 1. Setters and flow notifications OR bits into
 * mDirtyFlags. executeBindings then re-registers the flow, enables the continue button from
 * allStepsValid and rebuilds the steps adapter. A tap on the button navigates to the
 * SIMUL_IJ_ATTESTION_SUR_L_HONNEUR_TAG screen only while a DocumentListState is set.
 */
package app.binding

import ui.binding.BindingMapper
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.callback.BindingContract
import app.depot.DocumentListState
import app.depot.SimulIJHubUiState
import app.depot.SimulationStepsViewModel
import app.dialogs.StepAdapter
import app.dialogs.StepItem
import app.enummap.Navigator
import fr.ixneria.it.fragment.demandes.cmuc.ClickActionListener
import fr.ixneria.it.tools.ScreenTag

/**
 * Binds the document list screen: the continue button (listDocumentsAttachsMessage) and the steps list
 * (recyclerListDocumentsAttachesMessage).
 */
class DocumentListBinding private constructor(rootView: View, bindings: Array<Any?>) : ItemBindingBase(
    rootView,
    bindings[2] as Button?,
    bindings[1] as RecyclerView?
), BindingContract {
    /**
     * Dirty bits: 1 = state flow value, 2 = viewModelAdapter, 4 = view model, 8 = full rebind.
     */
    var mDirtyFlags = -1L
    val mCallback: ClickActionListener

    constructor(rootView: View) : this(rootView, BindingMapper.mapBindings(rootView, 4, VIEW_IDS))

    init {
        // Slot without a field of its own is still type-checked
        bindings[3] as NestedScrollView?
        (listDocumentsAttachsMessage as Button).setTag(null)
        (recyclerListDocumentsAttachesMessage as RecyclerView).setTag(null)
        val rootLayout = bindings[0] as ConstraintLayout
        // The root layout is tagged with a string resource rather than null.
        rootLayout.setTag(rootLayout.getResources().getString(2131954231))
        setRootTag(rootView)
        mCallback = ClickActionListener(1, 1, this)
        invalidateAll()
    }

    override fun onClick(view: View, i: Int) {
        // With no DocumentListState set, the tap does nothing.
        if (this.viewModelAdapter as DocumentListState? != null) {
            val navigator = Navigator.getInstance()
            if (navigator != null) {
                navigator.navigate(ScreenTag.SIMUL_IJ_ATTESTION_SUR_L_HONNEUR_TAG, null)
            }
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val adapter = this.viewModelAdapter as DocumentListState?
        val viewModel = this.item as SimulationStepsViewModel?
        var isUiStateBOfSecond = false
        var state: SimulIJHubUiState? = null
        // Any of the four bits (0xf) re-reads the state, so even an adapter-only change refreshes
        // the list.
        val uiStateBZiStyle = (dirtyFlags and 0xfL) != 0L
        if (uiStateBZiStyle) {
            val uiState = if (viewModel != null) viewModel.state else null
            // Slot 0 matches the i == 0 check in onFieldChange, so each new value from this flow
            // sets bit 1.
            updateStateFlowRegistration(0, uiState)
            state = if (uiState != null) uiState.value as SimulIJHubUiState? else null
            // 0xd covers the state, the view model and a full rebind, but not the adapter bit 2,
            // so an adapter change leaves the button alone.
            if ((dirtyFlags and 0xdL) != 0L && state != null) {
                isUiStateBOfSecond = state.allStepsValid
            }
        }
        // With no view model or no state the flag stays false, so the button is disabled.
        if ((dirtyFlags and 0xdL) != 0L) {
            (listDocumentsAttachsMessage as Button).setEnabled(isUiStateBOfSecond)
        }
        if ((dirtyFlags and 8L) != 0L) {
            (listDocumentsAttachsMessage as Button).setOnClickListener(mCallback)
        }
        if (uiStateBZiStyle) {
            val recyclerView = recyclerListDocumentsAttachesMessage as RecyclerView
            // Without a DocumentListState the recycler keeps whatever adapter it already had.
            if (adapter != null) {
                val documents = state?.steps
                // Null steps give an empty list. A fresh StepAdapter replaces the old one on each
                // such pass.
                val items = if (documents != null) documents.toList() as List<StepItem> else emptyList()
                val context = recyclerView.getContext()
                recyclerView.setAdapter(StepAdapter(context, items, adapter))
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun onFieldChange(i: Int, i2: Int, obj: Any?): Boolean {
        var z = false
        if (i != 0) {
            return false
        }
        obj as StateFlow<*>?
        if (i2 == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                z = true
            }
        }
        return z
    }

    override fun setVariable(i: Int, obj: Any?): Boolean {
        var z = true
        // Variable ids: 1 = DocumentListState, 9 = view model. Any other id returns false.
        if (1 == i) {
            viewModelAdapter = obj as DocumentListState?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            notifyPropertyChanged(1)
            requestRebind()
        } else if (9 == i) {
            setItem(obj as SimulationStepsViewModel?)
        } else {
            z = false
        }
        return z
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L
        }
        requestRebind()
    }

    fun setItem(item: SimulationStepsViewModel?) {
        this.item = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(9)
        requestRebind()
    }

    companion object {
        val VIEW_IDS = SparseIntArray().apply {
            put(2131362247, 3)
        }
    }
}
