/*
 * Binds a Carte Vitale entry form to a view model's state flow and a CarteListener, pushing
 * validity, card type, prefix and error state into a title, a card entry view and a submit button.
 * Setters and onFieldChange only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and refreshes only the views whose inputs changed. The
 * constructor runs invalidateAll so the first pass installs the submit callback and reads the
 * whole state. The state flow is registered as local field 0, the only field onFieldChange reacts
 * to.
 */
package app.binding

import kotlinx.coroutines.flow.asStateFlow
import ui.binding.BindingMapper
import kotlinx.coroutines.flow.StateFlow

import accessibility.DelayedErrorRunnable
import address.detail.CarteInputListener
import android.util.SparseIntArray
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.emailchange.CarteListener
import app.emailchange.ModifierEmailViewModel
import app.emailchange.ModifierEmailVitaleUiState
import app.emailchange.ViewClickListener
import app.callback.BindingContract
import com.google.android.material.button.MaterialButton
import fr.ixneria.it.fragment.demandes.cmuc.ClickActionListener
import fr.ixneria.it.profil.composantCommun.SaisieCarteVitaleGeneriqueView
import fr.ixneria.it.widget.ChampSaisieCarteVitale1New
import fr.ixneria.it.widget.ChampSaisieCarteVitale2New
import fr.ixneria.it.widget.ChampSaisieNew

class CarteVitaleBinding private constructor(view: View, bindings: Array<Any?>) : CarteVitaleFormHolder(
    view,
    bindings[1] as TextView,                          // titleText
    bindings[3] as MaterialButton,                    // submitButton
    bindings[2] as SaisieCarteVitaleGeneriqueView     // carteVitaleView
), BindingContract {

    /**
     * Pending-change bits: 0x1 state flow emitted, 0x2 listener, 0x4 viewModel, 0x8 full refresh;
     * every read and write happens under synchronized(this).
     */
    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val mCallback22: ClickActionListener // submitButton.onClick

    /**
     * Maps 8 slots from the layout: indexes 0–3 hold the root, title, card view and button, and
     * sViewsWithIds places the id-only views at 4–7.
     */
    constructor(view: View) : this(view, BindingMapper.mapBindings(view, 8, sViewsWithIds))

    init {
        // views that are only mapped by id, checked for their type
        bindings[7] as TextView
        bindings[6] as TextView
        bindings[4] as ScrollView
        bindings[5] as TextView
        titleText.tag = null
        submitButton.tag = null
        (bindings[0] as ConstraintLayout).tag = null // root
        carteVitaleView.tag = null
        setRootTag(view)
        // Created once here and installed on the submit button only on the initial pass, so the
        // same listener instance is kept across rebinds.
        mCallback22 = ClickActionListener(1, 1, this)
        // Sets only bit 0x8, which both masks in executeBindings include, so the first pass
        // refreshes the listeners, the state and the submit callback.
        invalidateAll()
    }

    /**
     * Ignores view and callbackId because the submit button is the only click callback; with a
     * null listener a tap does nothing.
     */
    override fun onClick(view: View?, callbackId: Int) {
        listener?.onSubmit()
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        // Copies and clears the flags under the lock, so bits that another thread sets during this
        // pass stay pending for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        val listener = this.listener
        val viewModel = this.viewModel

        var prefixeVitale2: String? = null
        // 0x2: listener, 0x4: viewModel, 0x8: initial binding
        val listenerChanged = (dirtyFlags and 0xAL) != 0L
        // A null listener gives a null click listener, which clears the title's handler in the
        // pass below.
        val titleClickListener = if (listenerChanged && listener != null) ViewClickListener(0, listener) else null
        val stateChanged = (dirtyFlags and 0xDL) != 0L

        var error: String? = null
        var autoriserBandeau = false
        var isVitale2 = false
        var isNumeroCarteVitaleValid = false
        var carteVitaleIsInError = false

        if (stateChanged) {
            val stateFlow = if (viewModel != null) viewModel.state else null
            // Registers the flow, or null when there is no view model, under local field 0, the id
            // that onFieldChange checks.
            updateStateFlowRegistration(0, stateFlow)
            val value = if (stateFlow != null) stateFlow.value as ModifierEmailVitaleUiState? else null

            // With no view model or no state value, the defaults above apply: submit disabled,
            // isVitale2 false, no prefix and no error.
            if (value != null) {
                carteVitaleIsInError = value.carteVitaleIsInError
                error = value.error
                autoriserBandeau = value.autoriserBandeau
                prefixeVitale2 = value.prefixeVitale2
                isVitale2 = value.isVitale2
                isNumeroCarteVitaleValid = value.isNumeroCarteVitaleValid
            }
        }

        if (listenerChanged) {
            titleText.setOnClickListener(titleClickListener)
            if (listener != null) {
                // One input listener is shared by both card fields, so typing in either one
                // reports to the same CarteListener.
                val inputListener = CarteInputListener(4, carteVitaleView, listener)
                val binding = carteVitaleView.binding
                (binding.vitale2View as ChampSaisieCarteVitale2New).addSaisieListener(inputListener, true)
                (binding.vitale1View as ChampSaisieCarteVitale1New).addSaisieListener(inputListener, true)
            }
        }

        if (stateChanged) {
            submitButton.isEnabled = isNumeroCarteVitaleValid
            carteVitaleView.setIsVitale2(isVitale2)
            if (prefixeVitale2 != null) {
                carteVitaleView.setPrefixeVitale2(prefixeVitale2)
            }

            val binding = carteVitaleView.binding
            // Reads the flag back from the view after setIsVitale2 rather than using the local
            // copy.
            if (carteVitaleView.isVitale2) {
                if (carteVitaleIsInError) {
                    // Builds the accessibility description by formatting a string resource with
                    // the field's current error message.
                    val description = carteVitaleView.context.getString(
                        2131953231,
                        (binding.vitale2View as ChampSaisieCarteVitale2New).messageErreur
                    )
                    val vitale2View = binding.vitale2View as ChampSaisieCarteVitale2New
                    vitale2View.contentDescription = description
                    // The runnable runs one second later on the field's EditText and receives
                    // index 0 here, while the Vitale 1 branch passes 1.
                    vitale2View.editText.postDelayed(DelayedErrorRunnable(carteVitaleView, 0), 1_000L)
                } else {
                    (binding.vitale2View as ChampSaisieCarteVitale2New).contentDescription =
                        carteVitaleView.context.getString(2131953230)
                }
            } else {
                // Only the Vitale 1 field gets setEnErreur, which keeps its current error text and
                // toggles only the error state.
                val champ: ChampSaisieNew = binding.vitale1View as ChampSaisieCarteVitale1New
                champ.setEnErreur(carteVitaleIsInError, champ.texteErreur)
                val vitale1View = binding.vitale1View as ChampSaisieCarteVitale1New
                if (carteVitaleIsInError) {
                    val description = carteVitaleView.context.getString(2131953231, vitale1View.messageErreur)
                    vitale1View.contentDescription = description
                    vitale1View.editText.postDelayed(DelayedErrorRunnable(carteVitaleView, 1), 1_000L)
                } else {
                    vitale1View.contentDescription = carteVitaleView.context.getString(2131953230)
                }
            }

            // A non-null error is skipped here whenever autoriserBandeau is true.
            if (error != null && !autoriserBandeau) {
                carteVitaleView.setMessageErreur(error)
            }
        }

        // Set only on the initial pass, since mCallback22 never changes.
        if ((dirtyFlags and 0x8L) != 0L) {
            submitButton.setOnClickListener(mCallback22)
        }
    }

    public override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    /**
     * Returns true only for local field 0 with field id 0, marking bit 0x1 so the next pass
     * rereads the state; any other id leaves the flags untouched.
     */
    public override fun onFieldChange(localFieldId: Int, fieldId: Int, changedObject: Any?): Boolean {
        var changed = false
        if (localFieldId != 0) {
            return false
        }
        // field 0 is the view model's state flow
        changedObject as StateFlow<*>?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    /**
     * Id 1 sets the listener and id 9 the view model; any other id returns false so the caller can
     * tell it was not handled.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            1 -> {
                this.listener = variable as CarteListener?
                synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
                notifyPropertyChanged(1)
                requestRebind()
            }
            9 -> updateViewModel(variable as ModifierEmailViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Replaces the flags instead of ORing them, so any pending bits collapse into the single
     * full-refresh bit 0x8.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Marks 0x4 so the next pass registers the new view model's state flow and rereads its value.
     */
    fun updateViewModel(viewModel: ModifierEmailViewModel?) {
        this.viewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }
        notifyPropertyChanged(9)
        requestRebind()
    }

    companion object {
        // view ids mapped to their binding index
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            // These ids map to binding indexes 4–7; init only checks the type of those views.
            put(2131363536, 4)
            put(2131363788, 5)
            put(2131362508, 6)
            put(2131362211, 7)
        }
    }
}
