/*
 * Binds a date entry field and an action button to the state flow of a DebutArretTravailViewModel
 * and to a date fragment held as listener. setVariable, setViewModel and flow emissions only set
 * bits in mDirtyFlags and request a rebind. The bits are 1 for new state, 2 for the listener, 4
 * for the view model and 8 for the first pass, and executeBindings applies the bits it takes.
 * State values feed the button's enabled flag and the date field's value. The listener is wrapped
 * for date changes, and button clicks reach onClick through mCallback.
 */
package app.binding

import ui.binding.BindingMapper
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import app.callback.BindingContract
import app.depot.DateArretFragment
import app.depot.DebutArretTravailUiState
import app.depot.DebutArretTravailViewModel
import app.message.base.BaseMessageFragment
import app.message.base.DateSetListener
import app.text.DateBindingAdapter
import fr.ixneria.it.R
import fr.ixneria.it.fragment.demandes.cmuc.ClickActionListener
import fr.ixneria.it.widget.ChampSaisieDateListener
import fr.ixneria.it.widget.ChampSaisieDateNew
import java.time.LocalDate

/**
 * Slot 2 must be a Button and slot 1 a ChampSaisieDateNew; DateFieldHolder holds them as
 * actionButton and dateField.
 */
class DateFieldBinding private constructor(view: View, bindings: Array<Any?>) :
    DateFieldHolder(view, bindings[2] as Button, bindings[1] as ChampSaisieDateNew),
    BindingContract {
    var mDirtyFlags: Long = -1
    val mCallback: ClickActionListener

    init {
        this.actionButton.tag = null
        this.dateField.tag = null
        val constraintLayout = bindings[0] as ConstraintLayout
        // Unlike the two child views, the root layout's tag is set to the title string rather than
        // cleared.
        constraintLayout.tag = constraintLayout.resources.getString(R.string.debutarret_title)
        setRootTag(view)
        mCallback = ClickActionListener(1, 1, this)
        initDirtyFlags()
    }

    /**
     * Maps five slots, and sViewsWithIds pairs the title and picker ids with slots 3 and 4.
     */
    constructor(view: View) : this(view, BindingMapper.mapBindings(view, 5, sViewsWithIds))

    /**
     * The stored listener must be a BaseMessageFragment for this cast to succeed. With no
     * listener, a click does nothing.
     */
    override fun onClick(view: View, sourceId: Int) {
        val listener = this.listener
        if (listener != null) {
            (listener as BaseMessageFragment).refreshMessage()
        }
    }

    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val listener = this.listener
        val viewModel = this.viewModel
        // Mask 10 (bits 2 and 8) rebuilds the date listener, and mask 13 (bits 1, 4 and 8)
        // re-reads state. A new view model alone gives flags 4, which passes 13 but not 10, so the
        // existing listener is kept.
        val listenerFlags = flags and 10
        val stateFlags = flags and 13
        var sixMonthsAgo: LocalDate? = null
        var dateArretTravail: LocalDate? = null
        var localDate: LocalDate? = null
        var isDateDebutArretValid = false
        if (stateFlags != 0L) {
            val state =
                (if (viewModel != null) viewModel.state else null)
            updateStateFlowRegistration(0, state)
            val liveData = (
                    if (state != null) state.value else null) as DebutArretTravailUiState?
            if (liveData != null) {
                sixMonthsAgo = liveData.sixMonthsAgo
                dateArretTravail = liveData.dateArretTravail
                localDate = liveData.now
                isDateDebutArretValid = liveData.hasArretTravail
            }
        }
        // All four values come from the same state snapshot. With no view model or value, the
        // button is disabled and setDateValue is called with nulls.
        if (stateFlags != 0L) {
            this.actionButton.isEnabled = isDateDebutArretValid
            DateBindingAdapter.setDateValue(this.dateField, dateArretTravail, sixMonthsAgo, localDate)
        }
        if ((flags and 8) != 0L) {
            this.actionButton.setOnClickListener(this.mCallback)
        }
        // A fresh ChampSaisieDateListener is built on each such pass, wrapping a DateSetListener
        // for the current listener, which may be null.
        if (listenerFlags != 0L) {
            this.dateField.setListener(
                ChampSaisieDateListener(
                    this.dateField,
                    DateSetListener(listener, this.dateField)
                )
            )
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Only local field 0 with field id 0 marks new state, and no rebind is requested here.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, observable: Any?): Boolean {
        return if (localFieldId != 0) {
            false
        } else {
            val observableField = (observable as StateFlow<*>?)
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1
                }
                return true
            }
            return false
        }
    }

    /**
     * Variable 1 must be a DateArretFragment or null, otherwise the cast throws; variable 9 is
     * forwarded to setViewModel.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var handled = true
        if (1 == variableId) {
            listener = variable as DateArretFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2
            }
            notifyPropertyChanged(1)
            requestRebind()
        } else if (9 == variableId) {
            setViewModel(variable as DebutArretTravailViewModel?)
        } else {
            handled = false
        }
        return handled
    }

    /**
     * Called once from init. Bit 8 is in both masks and also attaches the button's click callback.
     */
    fun initDirtyFlags() {
        synchronized(this) {
            mDirtyFlags = 8
        }
        requestRebind()
    }

    fun setViewModel(viewModel: DebutArretTravailViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(9)
        requestRebind()
    }

    companion object {
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.field_title, 3)
            put(R.id.date_picker, 4)
        }
    }
}
