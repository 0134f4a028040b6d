/*
 * Binds the button that adds an employer and runs the steps that follow a tap on it.
 * executeBindings enables the button only when the bound FooterState allows one more employer, and
 * it attaches the click listener on a full invalidation. On a click with six or more employers,
 * onClick publishes a functional error to the view model's events and tracks a tag. With fewer
 * employers it launches a state-update coroutine in the EmployeurViewModel scope. It then re-adds
 * the list decoration, posts a delayed task and moves focus to the list. The presenter and the
 * footer state must both be set through setVariable before a click has any effect.
 */
package app.binding

import android.view.View
import android.widget.Button
import androidx.lifecycle.viewModelScope
import app.callback.BindingContract
import app.capture.DispatchRunnable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.depot.EmployeurFragment
import app.depot.EmployeurViewModel
import app.depot.FooterState
import app.depot.StateUpdateCoroutine
import app.message.base.CoreUiState
import fr.ixneria.it.exception.domain.model.AbstractAmeliException
import fr.ixneria.it.exception.domain.model.FunctionalException
import fr.ixneria.it.exception.domain.model.TechnicalException
import fr.ixneria.it.fragment.demandes.cmuc.ClickActionListener
import fr.ixneria.it.tools.DeclarationScreen
import fr.ixneria.it.tools.AccessRight
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.TagSIMULIJ
import ui.binding.BindingMapper

class EmployersCheckButtonBinding private constructor(
    root: View,
    bindings: Array<Any?>,
) : BindingMapper(null, root, 0), BindingContract {
    val checkButton: Button
    var mDirtyFlags: Long
    val mClickListener =
        ClickActionListener(1, 1, this)
    var mEmployers: FooterState? = null
    var mPresenter: EmployeurFragment? = null

    /**
     * There is a single view, the button in slot 0. -1 marks everything dirty until invalidateAll
     * sets 4.
     */
    init {
        val button = bindings[0] as Button
        checkButton = button
        mDirtyFlags = -1L
        checkButton.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    constructor(root: View) :
            this(root, BindingMapper.mapBindings(root, 1, null))

    override fun onClick(view: View, kind: Int) {
        val presenter = mPresenter
        val employers = mEmployers

        // The click does nothing unless both the presenter and the footer state have been set.
        if (presenter != null && employers != null) {
            val viewModel = presenter.requireViewModel() as EmployeurViewModel
            val count = employers.count
            try {
                when {
                    // A count of 5 launches the update, while a count of 6 or more throws. The
                    // RDV_CREATION access right decides which of the two error keys is thrown.
                    count >= 6 -> {
                        if (AccessRight.accesOK(AccessRight.RDV_CREATION)) {
                            throw FunctionalException("simulij-error-employers-count")
                        } else {
                            throw FunctionalException("simulij-error-employers-count-rdv-debraye")
                        }
                    }
                    else -> {
                        // launch returns at once, so the list steps after the try block run
                        // without waiting for the coroutine.
                        viewModel.viewModelScope.launch(
                            block = StateUpdateCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit,
                        )
                    }
                }
            } catch (e: Throwable) {
                // Publish the error into the view model state, retrying until the update wins
                do {
                    val events = viewModel.events
                    val value = events.value
                    value as CoreUiState
                    // Any error that is not an AbstractAmeliException is wrapped in a
                    // TechnicalException with a default message key.
                    val error = if (e is AbstractAmeliException) e else TechnicalException("default-message", e)
                } while (!events.compareAndSet(value, CoreUiState(error)))

                // The tag is tracked only on the error path. The return then skips all of the list
                // steps.
                AppUtils2.trackTag(
                    TagSIMULIJ(DeclarationScreen.KO_NB_EMPLOYEURS),
                    presenter.requireContext(),
                )
                return
            }
            val binding = presenter.requireBinding() as RecyclerFormHolder
            val eventArgs = presenter.injector
            val list = binding.itemList
            val index = -1
            // The decoration is removed before it is added, so it is never present twice. Index -1
            // appends it at the end.
            list.removeItemDecoration(eventArgs)
            list.addItemDecoration(eventArgs, index)
            val binding3 = presenter.requireBinding() as RecyclerFormHolder
            val dispatchRunnable = DispatchRunnable(21, presenter)
            // DispatchRunnable is built with 21 and the presenter, and it runs on the list 500 ms
            // later.
            binding3.itemList.postDelayed(dispatchRunnable, 500L)
            val binding2 = presenter.requireBinding() as RecyclerFormHolder
            val itemList = binding2.itemList
            itemList.requestFocus()
            // 4 and 8 are the platform's AccessibilityEvent TYPE_VIEW_SELECTED and
            // TYPE_VIEW_FOCUSED, sent so that accessibility services announce the list that just
            // got focus.
            itemList.sendAccessibilityEvent(4)
            itemList.sendAccessibilityEvent(8)
        }
    }

    override fun executeBindings() {
        val value: Long
        synchronized(this) {
            value = mDirtyFlags
            mDirtyFlags = 0L
        }
        val employers = mEmployers
        // The button is enabled only when canAddEmployeur is exactly true. A null FooterState or a
        // null flag leaves it disabled.
        var canAddEmployeur = 6L and value != 0L && employers != null &&
                employers.canAddEmployeur == true

        if (6L and value != 0L) {
            checkButton.isEnabled = canAddEmployeur
        }
        // The listener is attached only on a full invalidation (bit 4).
        if (4L and value != 0L) {
            checkButton.setOnClickListener(mClickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun onFieldChange(i: Int, i2: Int, any: Any?): Boolean {
        return false
    }

    override fun setVariable(i: Int, any: Any?): Boolean {
        var variable = true
        if (1 == i) {
            // The presenter sets bit 1, which executeBindings never tests; the presenter is read
            // only inside onClick.
            mPresenter = any as EmployeurFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            notifyPropertyChanged(1)
            requestRebind()
        } else if (5 == i) {
            setEmployers(any as FooterState?)
        } else {
            variable = false
        }
        return variable
    }

    /**
     * Assigning 4 replaces the other bits. The next pass then both recomputes the enabled state
     * and attaches the listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * A new footer state sets bit 2, so only the enabled state is recomputed.
     */
    fun setEmployers(value: FooterState?) {
        mEmployers = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(5)
        requestRebind()
    }
}
