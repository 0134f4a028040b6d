/*
 * Shows the first step of the address change, where a radio group records whether the user lives
 * in France and a next button continues. onCreateView inflates the layout and builds the binding.
 * onViewCreated reads the saved CountryStepData from the shared AddressWizardViewModel, re-checks
 * the matching radio and wires the listeners. CountryChoiceListener then keeps countryState and
 * the button state in step with later choices. The binding exists only between onCreateView and
 * onDestroyView, so each binding!! access assumes the view is alive.
 */
package address.detail

import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.base.BaseScreenFragment
import app.binding.FragmentLayoutBinding
import app.nav.host.DispatchingClickListener
import app.text.FragmentViewModels
import androidx.viewbinding.ViewBindings as ViewLookup

import app.ui.BaseActivity
import fr.ixneria.it.tools.AddressScreen
import fr.ixneria.it.tools.TagChangementAdressePostale
import fr.ixneria.it.tools.AppUtils2

import address.AddressStep
import address.AddressWizardViewModel
import address.data.CountryStepData

class CountryChoiceFragment : BaseScreenFragment() {
    var binding: FragmentLayoutBinding? = null
    var countryState: CountryStepData? = null
    /**
     * This is a lazy handle on AddressWizardViewModel; it is first resolved by the .value access
     * in onViewCreated, once the fragment is attached.
     */
    val stepViewModel = FragmentViewModels.createViewModelLazy(
        this, AddressWizardViewModel::class,
        ViewModelOwnerSupplier(15, this),
        ViewModelOwnerSupplier(16, this),
        ViewModelOwnerSupplier(17, this),
    )

    /**
     * Next is enabled only while one of the two radios is checked; with neither checked, for
     * example when the restored residesInFrance is null, it stays disabled.
     */
    fun updateNextButton() = (this.binding!!.actionButton as Button).setEnabled(
        (this.binding!!.container as RadioButton).isChecked || (this.binding!!.scrollView as RadioButton).isChecked
    )

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val inflate = layoutInflater.inflate(2131558469, viewGroup, false)
        // i always holds the ID currently being looked up, so when a lookup returns null the
        // exception below names that view; lookups stop at the first missing one.
        var i = 2131362060
        val button = ViewLookup.findChildViewById(inflate, i) as Button?
        if (button != null) {
            i = 2131362756
            val radioGroup = ViewLookup.findChildViewById(inflate, i) as RadioGroup?
            if (radioGroup != null) {
                i = 2131362927

                val findViewById = ViewLookup.findChildViewById(inflate, i) as TextView?
                if (findViewById != null) {

                    i = 2131362936
                    val findViewById2 = ViewLookup.findChildViewById(inflate, i) as TextView?
                    if (findViewById2 != null) {

                        i = 2131363460

                        val findViewById3 = ViewLookup.findChildViewById(inflate, i) as RadioButton?
                        if (findViewById3 != null) {
                            i = 2131363462
                            val findViewById4 = ViewLookup.findChildViewById(inflate, i) as RadioButton?
                            if (findViewById4 != null) {

                                this.binding = FragmentLayoutBinding(
                                    inflate as ConstraintLayout,
                                    button,
                                    radioGroup,
                                    findViewById3,
                                    findViewById4,
                                    1
                                )
                                return inflate
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the six required views is absent; getResourceName turns
        // the numeric ID left in i into a readable name for the message.
        throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(i))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy; any
        // binding!! access throws until onCreateView runs again.
        this.binding = null
    }

    override fun onResume() {
        super.onResume()
        AppUtils2.trackTag(TagChangementAdressePostale(AddressScreen.Etape1), this.requireContext())
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val activity = this.activity as? BaseActivity
        if (activity != null) {
            // The same title string goes to setToolbarTitle and, as a SpannedString, to
            // setStyledTitle; each call is skipped when the host is not a BaseActivity.
            activity.setToolbarTitle(this.getString(2131952090))
        }
        val activity2 = this.activity as? BaseActivity
        if (activity2 != null) {
            activity2.setStyledTitle(SpannedString(this.getString(2131952090)))
        }
        val activity3 = this.activity as? BaseActivity
        if (activity3 != null) {
            val toolbarButton = activity3.backButton
            if (toolbarButton != null) {
                toolbarButton.setContentDescription(this.getString(2131954439))
            }
        }

        // The stored choice is restored before the checked-change listener is attached below, so
        // checking a radio here does not call CountryChoiceListener. true checks container, false
        // checks scrollView, and null leaves both unchecked.
        val state = this.stepViewModel.value.getStepState(AddressStep.CHOIX_PAYS_RESIDENCE) as CountryStepData
        this.countryState = state
        val viewBase = state.residesInFrance
        if (viewBase != null) {
            if (viewBase) {
                (this.binding!!.container as RadioButton).isChecked = true
            } else {
                (this.binding!!.scrollView as RadioButton).isChecked = true
            }
        }

        val cgPaysResidenceRadios = this.binding!!.inputView as RadioGroup
        val choiceListener = CountryChoiceListener(this)
        cgPaysResidenceRadios.setOnCheckedChangeListener(choiceListener)
        // Each radio's content description is its label, a newline, then a string resource
        // formatted with (1, 2) for the first radio or (2, 2) for the second; the same text is
        // handed to its FieldClickListener.
        var text =
            (this.binding!!.container as RadioButton).text.toString() + '\n' + this.getString(2131953334, 1, 2)
        (this.binding!!.container as RadioButton).contentDescription = text

        var tvSaisiePoidsPlaceholderPaysAutre = this.binding!!.container as RadioButton
        val listener = FieldClickListener(text, 0)
        tvSaisiePoidsPlaceholderPaysAutre.setOnClickListener(listener)

        text = (this.binding!!.scrollView as RadioButton).text.toString() + '\n' + this.getString(
            2131953334,
            2,
            2
        )
        (this.binding!!.scrollView as RadioButton).contentDescription = text
        tvSaisiePoidsPlaceholderPaysAutre = this.binding!!.scrollView as RadioButton
        val clickListener = FieldClickListener(text, 1)
        tvSaisiePoidsPlaceholderPaysAutre.setOnClickListener(clickListener)

        // This call is needed because the restore above bypassed the listener: for example,
        // residesInFrance = false checks scrollView, and this call then enables next.
        this.updateNextButton()

        val buttonNext = this.binding!!.actionButton as Button
        val clickDispatcher = DispatchingClickListener(7, this)
        buttonNext.setOnClickListener(clickDispatcher)
    }
}
