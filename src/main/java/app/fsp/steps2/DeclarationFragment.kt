/*
 * Shows the declaration step of a wizard as three statements the user must each check before the
 * confirm button can be used, sharing the activity-scoped StepViewModel with the other steps.
 * onCreateView inflates the layout and wraps the four required views in a binding. onViewCreated
 * sets the toolbar texts, attaches confirmListener to the button and gives each statement a
 * RadioActionHandler tagged 0, 1 or 2. updateConfirmButton reads the three checked states through
 * that same binding. It therefore only works between onCreateView and onDestroy, which clears the
 * binding.
 */
package app.fsp.steps2

import app.base.BaseScreenFragment
import app.binding.FragmentLayoutBinding
import app.callback.ServiceResponseHandler
import app.clicks2.ClickDispatcher
import androidx.viewbinding.ViewBindings
import app.ui.BaseActivity
import app.wizard.StepViewModel
import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import androidx.fragment.app.activityViewModels
import fr.ixneria.it.R
import fr.ixneria.it.entityro.demandes.fspV2.FSPDepotDemandeFinalRequest
import fr.ixneria.it.entityro.demandes.fspV2.FSPDepotDemandeFinalResponse
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.FeuilleDeSoinPapierSuffix
import fr.ixneria.it.tools.TagFeuilleDeSoinPapier
import fr.ixneria.it.widget.CustomRadioButtonComponent
import fr.ixneria.it.widget.SelectionMode

class DeclarationFragment : BaseScreenFragment() {

    /**
     * Set only by onCreateView and cleared in onDestroy, so every binding!! below depends on being
     * called inside that window.
     */
    var binding: FragmentLayoutBinding? = null
        private set

    val viewModel: StepViewModel by activityViewModels()

    private val confirmListener = ClickDispatcher(21, this)

    val requestHelper = ServiceResponseHandler(FSPDepotDemandeFinalRequest::class.java, FSPDepotDemandeFinalResponse::class.java, null, 11)

    // Enables the confirm button only once all three statements are checked
    fun updateConfirmButton() {
        // All three casts rely on the binding holding CustomRadioButtonComponent instances; the &&
        // short-circuits, so if the first statement is unchecked the other two are not read.
        val isChecked = (binding!!.inputView as CustomRadioButtonComponent).isChecked &&
                (binding!!.scrollView as CustomRadioButtonComponent).isChecked &&
                (binding!!.container as CustomRadioButtonComponent).isChecked
        // Accessibility importance is raised only on the enabling path and is left as it was when
        // a statement is later unchecked, while isEnabled below follows every change.
        if (isChecked) {
            (binding!!.actionButton as Button).importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
        (binding!!.actionButton as Button).isEnabled = isChecked
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val inflate = inflater.inflate(R.layout.fragment_fsp_declaration_ok, viewGroup, false)
        // missingId always holds the ID currently being looked up, so the exception after the
        // nested checks names the first absent view; for example, if two_rac is missing it reports
        // two_rac.
        var missingId = R.id.one_rac
        val findChild = ViewBindings.findChildViewById<View>(inflate, R.id.one_rac) as CustomRadioButtonComponent?
        if (findChild != null) {
            missingId = R.id.two_rac
            val findChild2 = ViewBindings.findChildViewById<View>(inflate, R.id.two_rac) as CustomRadioButtonComponent?
            if (findChild2 != null) {
                missingId = R.id.three_rac
                val findChild3 = ViewBindings.findChildViewById<View>(inflate, R.id.three_rac) as CustomRadioButtonComponent?
                if (findChild3 != null) {
                    missingId = R.id.confirm_button
                    val findChild4 = ViewBindings.findChildViewById<View>(inflate, R.id.confirm_button) as Button?
                    if (findChild4 != null) {
                        // The root is assumed to be a RelativeLayout, and that same instance is
                        // returned as the fragment's view.
                        val layout = inflate as RelativeLayout
                        binding = FragmentLayoutBinding(
                                layout,
                                findChild,
                                findChild2,
                                findChild3,
                                findChild4,
                                7
                        )
                        return layout
                    }
                }
            }
        }
        val resourceName = inflate.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference here, rather than in onDestroyView, keeps binding non-null across
        // view recreation until the fragment itself is destroyed.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen records the DECLARATION tag again.
        AppUtils2.trackTag(TagFeuilleDeSoinPapier(FeuilleDeSoinPapierSuffix.DECLARATION), requireContext())
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The three separate BaseActivity checks each skip silently when the host is a different
        // activity type.
        val activity = activity
        if (activity is BaseActivity) {
            activity.setToolbarTitleAndDescription(getString(R.string.fsp_finalize_declaration_title), getString(R.string.fsp_finalize_declaration_sub_title))
        }
        if (activity is BaseActivity) {
            activity.setStyledTitle(SpannedString(getString(R.string.fsp_finalize_declaration_title)))
        }
        if (activity is BaseActivity) {
            val view2 = activity.backButton
            if (view2 != null) {
                view2.setContentDescription(getString(R.string.close_cta_description))
            }
        }
        (binding!!.actionButton as Button).setOnClickListener(confirmListener)

        val secondChild = binding!!.inputView as CustomRadioButtonComponent
        secondChild.setText(getString(R.string.fsp_finalize_declaration_option_1))
        secondChild.applyDefaultStyle()
        secondChild.setTextSizeComponent(14.0f)
        secondChild.setRadioTextMarginStart(0)
        // The same SelectionMode value is shared by all three statements configured below.
        val selectionMode = SelectionMode.SINGLE_ITEM
        secondChild.setAccessibilityMode(selectionMode)
        secondChild.setRadioContainerMarginStart(0.0f)
        // The trailing 0, 1 and 2 distinguish the three statements; each component also passes
        // itself to its handler.
        secondChild.setOnCheckedChangeListener(RadioActionHandler(this, secondChild, 0))

        val fourthChild = binding!!.scrollView as CustomRadioButtonComponent
        fourthChild.setText(getString(R.string.fsp_finalize_declaration_option_2))
        fourthChild.applyDefaultStyle()
        fourthChild.setTextSizeComponent(14.0f)
        fourthChild.setRadioTextMarginStart(0)
        fourthChild.setRadioContainerMarginStart(0.0f)
        fourthChild.setAccessibilityMode(selectionMode)
        fourthChild.setOnCheckedChangeListener(RadioActionHandler(this, fourthChild, 1))

        val thirdChild = binding!!.container as CustomRadioButtonComponent
        thirdChild.setText(getString(R.string.fsp_finalize_declaration_option_3_check_box_intitule))
        thirdChild.applyDefaultStyle()
        thirdChild.setTextSizeComponent(14.0f)
        thirdChild.setRadioTextMarginStart(0)
        thirdChild.setRadioContainerMarginStart(0.0f)
        thirdChild.setAccessibilityMode(selectionMode)
        thirdChild.setOnCheckedChangeListener(RadioActionHandler(this, thirdChild, 2))
    }
}
