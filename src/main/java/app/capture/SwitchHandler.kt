package app.capture

import android.widget.Button
import android.widget.TextView
import app.accounts.OtpCodeFragment
import app.otp.OtpEventListener
import assure.AssureFragment
import assure.AssureViewModel
import assurerows.AssureRowAdapter
import choice.ChoiceViewHolder
import datasources.LocalDataSource
import datasources.RemoteDataSource
import fr.ixneria.it.fragment.demandes.cmuc.ChoiceListener
import fr.ixneria.it.widget.ChampSaisie
import fr.ixneria.it.widget.CustomRadioButtonComponent
import fr.ixneria.it.widget.codeOtpView.CustomOtpView
import fr.ixneria.it.widget.codeOtpView.OtpTextView
import recycler.RowAdapter
import selection.ItemChoiceListener
import java.util.ArrayList

// Roles kept: the OTP listener (27), the pager holder (12), the data-source holders (25, 26) and the choice listeners.
public class SwitchHandler : ChoiceListener, OtpEventListener, ItemChoiceListener {
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    /** The view held for kind 12 (MessagePagerFragment's pager). */
    @JvmField
    var value: Any? = null

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * The flag is ignored, and target is left null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(dataSource: RemoteDataSource) {
        kind = 25
        target = dataSource
    }

    constructor(dataSource: LocalDataSource) {
        kind = 26
        target = dataSource
    }

    override fun onInteraction() {
        val fragment = target as OtpCodeFragment
        val otpTextView: OtpTextView? = (fragment.binding!!.otpCustomView as CustomOtpView).otpTextView
        val otp = otpTextView?.otp
        val viewModel = fragment.viewModel
        // This cast throws if the OTP view holds no text view, because otp is null then.
        val code = otp as String
        viewModel.summary.value = code
        (fragment.binding!!.otpCustomView as CustomOtpView).otpTextView?.setInputEnabled(false)
        (fragment.binding!!.btnValiderCodeOtp as Button).isEnabled = false
    }

    override fun onChoiceChanged(value: Boolean?) {
        val holder = target as ChoiceViewHolder
        holder.selection = value
        // A null choice shows the same text as true.
        if (value != null) {
            if (value) {
                (holder.binding.valueText as TextView).text = holder.context.getString(2131953476)
            } else {
                val form = holder.form
                if (form != null) {
                    val inputField = form.inputField as ChampSaisie?
                    if (inputField != null) {
                        (holder.binding.valueText as TextView).text = inputField.saisie
                    }
                }
            }
        } else {
            (holder.binding.valueText as TextView).text = holder.context.getString(2131953476)
        }
    }

    override fun onOtpComplete(otp: String) {
        (((target as OtpCodeFragment).binding!!).btnValiderCodeOtp as Button).isEnabled = true
    }

    override fun onItemChoice(position: Int, choice: Int) {
        val fragment = target as AssureFragment
        val viewModel = fragment.viewModel
        val selection = viewModel.selection
        if (selection != null) {
            AssureViewModel.applyChoice(selection, choice)
            if (viewModel.autoRefresh) {
                viewModel.refresh()
            }
            val assureAdapter = fragment.assureAdapter
            val rowAdapter: RowAdapter = (assureAdapter.items as ArrayList<*>)[position] as AssureRowAdapter
            val size = selection.choices.size
            val observable = rowAdapter.observable
            var enabled = false
            // The whole choice range is refreshed before the radio button state is read again.
            observable.notifyRangeChanged(0, size, null)
            if ((fragment.binding!!.radioButton as CustomRadioButtonComponent).checked) {
                fragment.refreshSelection()
            }
            val binding = fragment.binding!!
            if (fragment.viewModel.hasSelection()) {
                if (fragment.viewModel.isValid()) {
                    enabled = true
                }
            }
            (binding.radioButton as CustomRadioButtonComponent).setComponentEnabled(enabled)
            fragment.updateButtons()
        }
    }
}
