/*
 * Shows one step of a multi-step form. It inflates its layout, checks that eight child views
 * exist, loads SituationStepData from an activity-scoped CssStepViewModel, fills the fields from
 * that data and attaches four SituationClickListener instances. Those listeners and
 * ChoiceDialogListener edit tmpStepData in place and read binding and pickerOpen from this
 * fragment. The edited data goes back to the view model only when the submit listener saves it.
 * binding is non-null only between onCreateView and onDestroyView, and tmpStepData is first set in
 * onCreateView, so onViewCreated and the listeners depend on that order.
 */
package app.eligibility.ui

import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import app.base.BaseScreenFragment
import app.camera.AppComponent
import app.css.CssStep
import app.css.CssStepViewModel
import app.beneficiary.SituationStepData
import app.ui.BaseActivity
import com.google.android.material.button.MaterialButton
import fr.ixneria.it.R
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.EvvovexScreen
import fr.ixneria.it.tools.TagC2S
import fr.ixneria.it.widget.ChampSaisieListeNew
import fr.ixneria.it.widget.ChampSaisieNumeroAllocataireNew

class SituationFragment : BaseScreenFragment() {
    /**
     * The casts in this file treat primary as the root, secondary as the help icon, tertiary as
     * the submit button and quinary as the number field.
     */
    var binding: AppComponent? = null
    /**
     * Assigned in onCreateView, so any read before it throws UninitializedPropertyAccessException.
     */
    lateinit var tmpStepData: SituationStepData
    /**
     * Set when a picker opens and cleared after a pick, so only one picker dialog is shown at a
     * time.
     */
    var pickerOpen: Boolean = false
    /**
     * activityViewModels shares one CssStepViewModel with the other fragments of the same
     * activity, so step data survives moving between screens.
     */
    val viewModel by activityViewModels<CssStepViewModel>()
    /**
     * Each index selects a branch in SituationClickListener.onClick: 2 and 3 open the two pickers,
     * 1 submits and 0 shows help.
     */
    private val situationPickerListener = SituationClickListener(this, 2)
    private val nationalityPickerListener = SituationClickListener(this, 3)
    private val submitClickListener = SituationClickListener(this, 1)
    private val helpClickListener = SituationClickListener(this, 0)

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val root = layoutInflater.inflate(R.layout.css_fragment_situation, viewGroup, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.appCompatImageView_css_situation_help
        val helpIcon: AppCompatImageView? = ViewBindings.findChildViewById(root, R.id.appCompatImageView_css_situation_help)
        if (helpIcon != null) {
            // Each lookup runs only if the previous one succeeded, so id always holds the first
            // view found missing.
            id = R.id.button_css_situation_submit
            val submitButton: MaterialButton? = ViewBindings.findChildViewById(root, R.id.button_css_situation_submit)
            if (submitButton != null) {
                id = R.id.edittext_css_foyer
                val nationaliteField: ChampSaisieListeNew? = ViewBindings.findChildViewById(root, R.id.edittext_css_foyer)
                if (nationaliteField != null) {
                    id = R.id.edittext_css_naf
                    val numAllocataireField: ChampSaisieNumeroAllocataireNew? = ViewBindings.findChildViewById(root, R.id.edittext_css_naf)
                    if (numAllocataireField != null) {
                        id = R.id.edittext_css_nationalite
                        val situationFamilialeField: ChampSaisieListeNew? = ViewBindings.findChildViewById(root, R.id.edittext_css_nationalite)
                        if (situationFamilialeField != null) {
                            id = R.id.scrollView_css_situation
                            val scrollView: NestedScrollView? = ViewBindings.findChildViewById(root, R.id.scrollView_css_situation)
                            if (scrollView != null) {
                                id = R.id.textView_css_situation_condition
                                val conditionText: TextView? = ViewBindings.findChildViewById(root, R.id.textView_css_situation_condition)
                                if (conditionText != null) {
                                    id = R.id.textView_css_situation_intro
                                    val introText: TextView? = ViewBindings.findChildViewById(root, R.id.textView_css_situation_intro)
                                    if (introText != null) {
                                        // The scroll view and the two texts are only checked for
                                        // presence; the component receives the root and five
                                        // views.
                                        this.binding = AppComponent(root as RelativeLayout, helpIcon, submitButton, nationaliteField, numAllocataireField, situationFamilialeField, 21)
                                        // Set here so that onViewCreated finds it initialised; the
                                        // cast throws ClassCastException if the view model returns
                                        // another step type.
                                        this.tmpStepData = viewModel.getStepData(CssStep.SITUATION) as SituationStepData
                                        return binding!!.primary as RelativeLayout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the id set last, e.g. button_css_situation_submit when the help icon exists but
        // the submit button does not.
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, and once this is null any listener reading binding!!
        // throws instead of touching destroyed widgets.
        this.binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen records the tag again.
        AppUtils2.trackTag(TagC2S(EvvovexScreen.E1_INFORMATIONS_PERSONNELLES), requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? BaseActivity)?.setToolbarTitleAndDescription(getString(R.string.css_tab_situation), getString(R.string.css_tab_situation))
        (activity as? BaseActivity)?.setStyledTitle(SpannedString(getString(R.string.css_tab_situation)))
        (activity as? BaseActivity)?.backButton?.setContentDescription(getString(R.string.screenreader_back))
        (activity as? BaseActivity)?.updateAccessibilityOrder()
        (binding!!.senary as ChampSaisieListeNew).setOnListClickListener(situationPickerListener)
        (binding!!.quaternary as ChampSaisieListeNew).setOnListClickListener(nationalityPickerListener)
        (binding!!.tertiary as MaterialButton).setOnClickListener(submitClickListener)
        (binding!!.secondary as AppCompatImageView).setOnClickListener(helpClickListener)
        (binding!!.quinary as ChampSaisieNumeroAllocataireNew).editText.setText(tmpStepData.situation.numAllocataireCAF)
        (binding!!.senary as ChampSaisieListeNew).editText.setText(tmpStepData.situation.situationFamiliale?.libelle)
        (binding!!.quaternary as ChampSaisieListeNew).setText(tmpStepData.situation.nationalite?.libelle)
        (binding!!.tertiary as MaterialButton).isEnabled = (tmpStepData.situation.nationalite != null)
    }
}
