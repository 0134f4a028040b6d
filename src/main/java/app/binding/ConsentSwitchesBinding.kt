/*
 * Binds a consent screen's save button and four switches to the state flow of an
 * AutorisationContactViewModel and to an AutorisationContactFragment. Setters and flow
 * notifications only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views that depend on them. Bit 1 marks a
 * new flow value, 2 a new fragment, 4 a new view model and 8 the first pass, which initDirtyFlags
 * sets at construction. Save clicks go through mCallback to onClick, which asks the fragment to
 * refresh its message.
 */
package app.binding

import ui.binding.BindingMapper
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.melsabex.AutorisationClickListener
import app.melsabex.AutorisationContactFragment
import app.melsabex.AutorisationContactUiState
import app.melsabex.AutorisationContactViewModel
import app.callback.BindingContract
import app.core.SwitchBindingAdapter
import com.google.android.material.button.MaterialButton
import fr.ixneria.it.R
import fr.ixneria.it.fragment.demandes.cmuc.ClickActionListener
import fr.ixneria.it.widget.SwitchButton

/**
 * Slots 1 to 4 of the mapped bindings must be SwitchButtons and slot 5 a MaterialButton. They are
 * handed to SwitchSettingsHolder before init runs, so the init block can already reach them as
 * saveButton and switchOne to switchFour.
 */
class ConsentSwitchesBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : SwitchSettingsHolder(
    view,
    bindings[5] as MaterialButton,
    bindings[1] as SwitchButton,
    bindings[2] as SwitchButton,
    bindings[3] as SwitchButton,
    bindings[4] as SwitchButton
), BindingContract {
    /**
     * Starts with every bit set, but init replaces it with 8 through initDirtyFlags. Since 8 lies
     * inside both masks 10 and 13, the first executeBindings still runs every block.
     */
    var mDirtyFlags: Long = -1
    val mCallback: ClickActionListener

    init {
        saveButton.tag = null
        switchOne.tag = null
        switchTwo.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        switchThree.tag = null
        switchFour.tag = null
        setRootTag(view)
        // Click id 1 routes save button clicks back to onClick through this binding.
        mCallback = ClickActionListener(1, 1, this)
        // mCallback is assigned before this, so it already exists when the first pass attaches it
        // to the save button.
        initDirtyFlags()
    }

    /**
     * Maps 13 binding slots. sViewsWithIds pairs layout ids with slots 6 to 12, while slots 0 to 5
     * are the ones the primary constructor casts.
     */
    constructor(view: View) : this(view, BindingMapper.mapBindings(view, 13, sViewsWithIds))

    /**
     * sourceId is not checked, and with no fragment set a click does nothing.
     */
    override fun onClick(view: View, sourceId: Int) {
        val autorisationContactFragment = this.model
        if (autorisationContactFragment != null) {
            autorisationContactFragment.refreshMessage()
        }
    }

    override fun executeBindings() {
        val flags: Long
        // Reading and clearing under one lock means a bit set by a setter during this pass is kept
        // for the next pass instead of being lost.
        synchronized(this) {
            flags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val model = this.model
        val viewModel = this.secondaryModel
        // Mask 10 (bits 2 and 8) covers the switch listeners, which depend only on the fragment;
        // mask 13 (bits 1, 4 and 8) covers everything read from the view model state. Example:
        // after setVariable(1, fragment) alone, flags is 2, so 2 and 10 gives 2 but 2 and 13 gives
        // 0, and only the switch listeners are rebuilt.
        val flags12 = flags and 0xa
        val flags3 = flags and 0xd
        var autorisationSms = false
        var autorisationEmail = false
        var autorisationFixe = false
        var autorisationsPortable = false
        var autorisationsChangedInitial = false
        var visibliteAutorisationFixe = false
        var visibliteAutorisationsPortable = false
        var visibliteAutorisationSms = false

        if (flags3 != 0L) {
            val state = (if (viewModel != null) viewModel.state else null)

            // The flow is registered under local id 0, the only local id onFieldChange acts on.
            updateStateFlowRegistration(0, state)
            val liveData = (if (state != null) state.value else null) as AutorisationContactUiState?
            if (liveData != null) {
                visibliteAutorisationFixe = liveData.visibliteAutorisationFixe
                visibliteAutorisationsPortable = liveData.visibliteAutorisationsPortable
                visibliteAutorisationSms = liveData.visibliteAutorisationSms
                autorisationSms = liveData.autorisationSms
                autorisationEmail = liveData.autorisationEmail
                autorisationFixe = liveData.autorisationFixe
                autorisationsPortable = liveData.autorisationsPortable
                autorisationsChangedInitial = liveData.autorisationsChangedInitial

            }
        }
        // With no view model or no state value, the defaults above apply: the save button is
        // disabled and every switch is shown unselected.
        if (flags3 != 0L) {
            this.saveButton.isEnabled = autorisationsChangedInitial
            this.switchOne.isItemSelected = autorisationEmail
            this.switchTwo.isItemSelected = autorisationFixe
            SwitchBindingAdapter.bindSwitch(this.switchTwo, visibliteAutorisationFixe)
            this.switchThree.isItemSelected = autorisationsPortable
            SwitchBindingAdapter.bindSwitch(this.switchThree, visibliteAutorisationsPortable)
            this.switchFour.isItemSelected = autorisationSms
            SwitchBindingAdapter.bindSwitch(this.switchFour, visibliteAutorisationSms)
        }
        // In this class bit 8 is only set by initDirtyFlags, so the save listener is attached
        // once.
        if ((flags and 8) != 0L) {
            this.saveButton.setOnClickListener(this.mCallback)
        }
        // Each switch gets a new listener carrying the current fragment and its own index 0 to 3,
        // so a fragment swap takes effect on the next pass. A null fragment is passed through as
        // is.
        if (flags12 != 0L) {
            this.switchOne.setOnClickListener(
                AutorisationClickListener(
                    model,
                    this.switchOne,
                    0
                )
            )
            this.switchTwo.setOnClickListener(
                AutorisationClickListener(
                    model,
                    this.switchTwo,
                    1
                )
            )
            this.switchThree.setOnClickListener(
                AutorisationClickListener(
                    model,
                    this.switchThree,
                    2
                )
            )
            this.switchFour.setOnClickListener(
                AutorisationClickListener(
                    model,
                    this.switchFour,
                    3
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
     * Only local field 0 with field id 0 sets bit 1 and returns true. Anything else is reported as
     * unhandled without marking the binding dirty, and no rebind is requested here either way.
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
            false
        }
    }

    /**
     * Variable 1 stores the fragment and sets bit 2, and variable 9 goes through setViewModel,
     * which sets bit 4. Any other id returns false, so the caller knows it was not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var handled = true
        if (1 == variableId) {
            model = variable as AutorisationContactFragment?
            synchronized(this) {
                this.mDirtyFlags = mDirtyFlags or 2
            }
            notifyPropertyChanged(1)
            requestRebind()
        } else if (9 == variableId) {

            this.setViewModel(variable as AutorisationContactViewModel?)

        } else {
            handled = false
        }
        return handled
    }

    /**
     * This overwrites all flags with 8 rather than adding to them.
     */
    fun initDirtyFlags() {
        synchronized(this) {
            mDirtyFlags = 8
        }
        requestRebind()
    }

    fun setViewModel(viewModel: AutorisationContactViewModel?) {
        this.secondaryModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(9)
        requestRebind()
    }

    companion object {
        /**
         * Pairs layout ids with binding slots 6 to 12; none of these views is read by this
         * binding.
         */
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.consent_title, 6)
            put(R.id.consent_email, 7)
            put(R.id.consent_email_title, 8)
            put(R.id.consent_email_subtitle, 9)
            put(R.id.consent_landline_phone, 10)
            put(R.id.consent_landline_phone_title, 11)
            put(R.id.consent_landline_phone_subtitle, 12)
        }
    }
}
