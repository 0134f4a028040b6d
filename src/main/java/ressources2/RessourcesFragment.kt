/*
 * Shows ten resource checkboxes for a beneficiary and keeps a validation control enabled only
 * while at least one of them is ticked. onCreateView inflates the layout, finds every required
 * view by ID and wraps them in an AccountFormViews binding. The other methods reach that binding
 * through binding!!, so they only work between onCreateView and onDestroyView. onViewCreated sets
 * up the toolbar, reads the BeneficiaireCSS from the arguments, ticks the boxes whose saved
 * selection is true, then configures each box with setupCheckbox. updateValidateButton recomputes
 * the enabled state from all ten boxes.
 */
package ressources2

import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.base.AccountFormViews
import app.base.BaseScreenFragment
import app.camera.TypedHolder
import kotlin.Pair as OverlayCollector
import app.core.ViewFinder
import app.ui.BaseActivity
import com.google.android.material.button.MaterialButton
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.EvvovexScreen
import fr.ixneria.it.tools.TagC2S
import fr.ixneria.it.widget.CustomRadioButtonComponent
import fr.ixneria.it.widget.SelectionMode

/**
 * Le fragment sur la consultation des ressources de l'ayant droit
 */
class RessourcesFragment : BaseScreenFragment() {
    /**
     * Holds the found views; it is null before onCreateView and after onDestroyView, so any
     * binding!! access outside that span throws.
     */
    var binding: AccountFormViews? = null
    /**
     * Set only in onViewCreated from the fragment arguments; if arguments are null it stays
     * uninitialized and reading it throws UninitializedPropertyAccessException.
     */
    lateinit var ayantDroit: BeneficiaireCSS
    /**
     * Both listeners are the same class, told apart only by the integer given: this one becomes
     * the toolbar action in onViewCreated, and the one below is attached to passwordField.
     */
    private val helpListener = RessourcesClickListener(this, 0)
    private val validateListener = RessourcesClickListener(this, 1)

    /**
     * Mise à jour de l'état du bouton de validation en fonction de la saisie du formulaire
     */
    fun updateValidateButton() {
        binding!!.let {
            // True when any of the ten boxes is ticked and false when none is; for example,
            // ticking only the box held in emailField gives true.
            val enabled = ((it.noPhoneSwitch as TypedHolder).secondary as CustomRadioButtonComponent).isChecked
                    || ((it.passwordContainer as TypedHolder).secondary as CustomRadioButtonComponent).isChecked
                    || ((it.phoneField as TypedHolder).secondary as CustomRadioButtonComponent).isChecked
                    || ((it.confirmEmailField as TypedHolder).secondary as CustomRadioButtonComponent).isChecked
                    || ((it.passwordConfirmField as TypedHolder).secondary as CustomRadioButtonComponent).isChecked
                    || ((it.termsSwitch as TypedHolder).secondary as CustomRadioButtonComponent).isChecked
                    || ((it.phoneSwitch as TypedHolder).secondary as CustomRadioButtonComponent).isChecked
                    || ((it.phoneSection as TypedHolder).secondary as CustomRadioButtonComponent).isChecked
                    || ((it.emailField as TypedHolder).secondary as CustomRadioButtonComponent).isChecked
                    || ((it.confirmPhoneField as TypedHolder).secondary as CustomRadioButtonComponent).isChecked
            // Accessibility importance is raised to 1 (important) only when enabling; disabling
            // leaves whatever value it already had.
            if (enabled) {
                it.passwordField.importantForAccessibility = 1
            }
            it.passwordField.isEnabled = enabled
        }
    }

    /**
     * Methode générique de configuration d'un CustomCheckbox à partir de son layout
     * @param currentField champ du formulaire à configurer
     * @param ressourceType ressources à valider
     */
    fun setupCheckbox(currentField: TypedHolder, ressourceType: RessourceType) {
        // strAffichage is a string resource ID, resolved here so that setText receives the
        // displayed label.
        val text = getString(ressourceType.strAffichage)
        (currentField.secondary as CustomRadioButtonComponent).apply {
            setText(text)
            applyDefaultStyle()
            setTextSizeComponent(14f)
            setRadioTextMarginStart(0)
            setRadioContainerMarginStart(0f)
            setAccessibilityMode(SelectionMode.MULTI_CHOICE)
            // Each type maps to a pair read as (maxLines, lines). The when is used as an
            // expression, so it must cover every RessourceType, and a new enum constant needs a
            // branch here.
            val (maxLines, lines) = when (ressourceType) {
                RessourceType.PENSION_ALIMENTAIRE_PERCUES -> OverlayCollector(1, 8)
                RessourceType.DONS_FAMILIAUX -> OverlayCollector(2, 8)
                RessourceType.RESSOURCE_SANS_REVENU -> OverlayCollector(3, 8)
                RessourceType.INDEMNITES_EXCEPTIONNELLES -> OverlayCollector(4, 8)
                RessourceType.NON_GERANT_MOINS_1AN -> OverlayCollector(1, 2)
                RessourceType.NON_GERANT_INDE_PLUS_DEUX_ANS -> OverlayCollector(2, 2)
                RessourceType.GERANT_MOINS_1AN -> OverlayCollector(1, 2)
                RessourceType.GERANT_PLUS_DEUX_ANS -> OverlayCollector(2, 2)
                RessourceType.AUTRES -> OverlayCollector(5, 8)
                RessourceType.ZERO_RESSOURCE -> OverlayCollector(8, 8)
            }
            // The ZERO_RESSOURCE accessibility text is chosen from the checked state at setup
            // time, which is why onViewCreated restores the ticks before calling this method.
            if (ressourceType == RessourceType.ZERO_RESSOURCE) {
                setAccessibilityText(if (isChecked) getString(2131952636) else getString(2131952637))
            }
            // The first value is passed minus one: for DONS_FAMILIAUX the pair (2, 8) gives
            // setPosition(1, 8). The four GERANT and NON_GERANT types use 2 as the second value
            // instead of 8.
            setPosition(maxLines - 1, lines)
            // The listener receives the same pair, the fragment, the type and the component
            // itself, so it can act on this box without looking it up again.
            setOnCheckedChangeListener(
                RessourceToggleAction(
                    maxLines,
                    lines,
                    this@RessourcesFragment,
                    ressourceType,
                    this
                )
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to container; the fragment machinery adds the returned root
        // itself.
        val v = inflater.inflate(2131558496, container, false)
        // Identifiant de la dernière vue recherchée, repris dans le message d'erreur si elle manque
        var id = 2131362095
        // Each lookup returns null from run as soon as a view is missing, which leaves id on the
        // ID that failed. The elvis below then turns that null into a NullPointerException naming
        // the resource.
        val views = run {
            val button = ViewFinder.findChildViewById(v, id) as MaterialButton? ?: return@run null
            id = 2131362220
            val checkboxAutres = ViewFinder.findChildViewById(v, id) as CustomRadioButtonComponent? ?: return@run null
            id = 2131362221
            val checkboxDonsFamiliaux = ViewFinder.findChildViewById(v, id) as CustomRadioButtonComponent? ?: return@run null
            id = 2131362222
            val checkboxGerantMoins1An = ViewFinder.findChildViewById(v, id) as CustomRadioButtonComponent? ?: return@run null
            id = 2131362223
            val checkboxGerantPlus2Ans = ViewFinder.findChildViewById(v, id) as CustomRadioButtonComponent? ?: return@run null
            id = 2131362224
            val checkboxIndemnitesExceptionnelles = ViewFinder.findChildViewById(v, id) as CustomRadioButtonComponent? ?: return@run null
            id = 2131362225
            val checkboxNonGerantMoins1An = ViewFinder.findChildViewById(v, id) as CustomRadioButtonComponent? ?: return@run null
            id = 2131362226
            val checkboxNonGerantPlus2Ans = ViewFinder.findChildViewById(v, id) as CustomRadioButtonComponent? ?: return@run null
            id = 2131362227
            val checkboxPensionAlimentairePercue = ViewFinder.findChildViewById(v, id) as CustomRadioButtonComponent? ?: return@run null
            id = 2131362228
            val checkboxRessourceSansRevenu = ViewFinder.findChildViewById(v, id) as CustomRadioButtonComponent? ?: return@run null
            id = 2131362229
            val checkboxZeroRessource = ViewFinder.findChildViewById(v, id) as CustomRadioButtonComponent? ?: return@run null
            id = 2131362272
            val firstText = ViewFinder.findChildViewById(v, id) as TextView? ?: return@run null
            id = 2131362703
            // This view and the one looked up last must exist, but neither is passed to
            // AccountFormViews.
            ViewFinder.findChildViewById(v, id) as NestedScrollView? ?: return@run null
            id = 2131362724
            val secondText = ViewFinder.findChildViewById(v, id) as TextView? ?: return@run null
            id = 2131363279
            val thirdText = ViewFinder.findChildViewById(v, id) as TextView? ?: return@run null
            id = 2131363901
            ViewFinder.findChildViewById(v, id) ?: return@run null
            // Each checkbox is wrapped in a TypedHolder with the same view as both arguments, and
            // the rest of the fragment reads the box back through secondary. The root must be a
            // RelativeLayout or the cast throws.
            AccountFormViews(
                v as RelativeLayout,
                button,
                TypedHolder(9, checkboxAutres, checkboxAutres),
                TypedHolder(9, checkboxDonsFamiliaux, checkboxDonsFamiliaux),
                TypedHolder(9, checkboxGerantMoins1An, checkboxGerantMoins1An),
                TypedHolder(9, checkboxGerantPlus2Ans, checkboxGerantPlus2Ans),
                TypedHolder(9, checkboxIndemnitesExceptionnelles, checkboxIndemnitesExceptionnelles),
                TypedHolder(9, checkboxNonGerantMoins1An, checkboxNonGerantMoins1An),
                TypedHolder(9, checkboxNonGerantPlus2Ans, checkboxNonGerantPlus2Ans),
                TypedHolder(9, checkboxPensionAlimentairePercue, checkboxPensionAlimentairePercue),
                TypedHolder(9, checkboxRessourceSansRevenu, checkboxRessourceSansRevenu),
                TypedHolder(9, checkboxZeroRessource, checkboxZeroRessource),
                firstText,
                secondText,
                thirdText
            )
        } ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
        binding = views
        return views.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no view references once its view is destroyed, since the
        // fragment itself can outlive its view.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen records the tag again.
        AppUtils2.trackTag(TagC2S(EvvovexScreen.E5_LISTE_RESSOURCES), requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After the base setup, the host activity's toolbar gets this screen's title, a
        // back-button description and helpListener as its first action.
        super.onViewCreated(view, savedInstanceState)
        (activity as? BaseActivity)?.setToolbarTitleAndDescription(getString(2131952504), getString(2131952504))
        (activity as? BaseActivity)?.setStyledTitle(SpannedString(getString(2131952504)))
        (activity as? BaseActivity)?.backButton?.contentDescription = getString(2131954439)
        (activity as BaseActivity?)?.setFirstAction("", 2131231346, helpListener, 2131954443)
        (activity as? BaseActivity)?.updateAccessibilityOrder()

        // Without arguments nothing in this block runs: the boxes keep their layout state and are
        // never configured by setupCheckbox, though the validate listener below is still attached.
        arguments?.let { bundle ->
            val css = bundle.getSerializable("CSS_AYANT_DROIT_AUTRES_RESSOURCES")
            // The cast throws if the value stored under that key is null or is not a
            // BeneficiaireCSS.
            ayantDroit = css as BeneficiaireCSS
            val view = binding!!
            // The beneficiary's first name fills the string's placeholder.
            view.conditionsText.text = getString(2131952503, ayantDroit.prenom)
            view.submitButton.importantForAccessibility = 1
            // The same format string is used for both descriptions, given a label with 6 and 8
            // here and another label with 7 and 8 below.
            view.submitButton.contentDescription = getString(2131952642, getString(2131952640), 6, 8)
            view.scrollView.importantForAccessibility = 1
            view.scrollView.contentDescription = getString(2131952642, getString(2131952641), 7, 8)
            // Ticks the boxes whose saved selection is true and leaves unselected entries
            // untouched. This runs before setupCheckbox attaches the toggle listeners, so
            // restoring a tick does not go through RessourceToggleAction.
            ayantDroit.selectionsRessources.forEach { ressource ->
                if (ressource.selectionnee) {
                    // Each type must go to the same holder as in the setupCheckbox calls below, or
                    // a restored tick and the configured label would end up on different boxes.
                    when (ressource.type) {
                        RessourceType.PENSION_ALIMENTAIRE_PERCUES -> ((view.noPhoneSwitch as TypedHolder).secondary as CustomRadioButtonComponent).isChecked = true
                        RessourceType.DONS_FAMILIAUX -> ((view.passwordContainer as TypedHolder).secondary as CustomRadioButtonComponent).isChecked = true
                        RessourceType.RESSOURCE_SANS_REVENU -> ((view.phoneField as TypedHolder).secondary as CustomRadioButtonComponent).isChecked = true
                        RessourceType.INDEMNITES_EXCEPTIONNELLES -> ((view.confirmEmailField as TypedHolder).secondary as CustomRadioButtonComponent).isChecked = true
                        RessourceType.NON_GERANT_MOINS_1AN -> ((view.termsSwitch as TypedHolder).secondary as CustomRadioButtonComponent).isChecked = true
                        RessourceType.NON_GERANT_INDE_PLUS_DEUX_ANS -> ((view.phoneSwitch as TypedHolder).secondary as CustomRadioButtonComponent).isChecked = true
                        RessourceType.GERANT_MOINS_1AN -> ((view.phoneSection as TypedHolder).secondary as CustomRadioButtonComponent).isChecked = true
                        RessourceType.GERANT_PLUS_DEUX_ANS -> ((view.emailField as TypedHolder).secondary as CustomRadioButtonComponent).isChecked = true
                        RessourceType.AUTRES -> ((view.passwordConfirmField as TypedHolder).secondary as CustomRadioButtonComponent).isChecked = true
                        RessourceType.ZERO_RESSOURCE -> ((view.confirmPhoneField as TypedHolder).secondary as CustomRadioButtonComponent).isChecked = true
                    }
                }
            }
            // These type-to-holder pairs must stay in step with the when above.
            setupCheckbox(view.noPhoneSwitch as TypedHolder, RessourceType.PENSION_ALIMENTAIRE_PERCUES)
            setupCheckbox(view.passwordContainer as TypedHolder, RessourceType.DONS_FAMILIAUX)
            setupCheckbox(view.phoneField as TypedHolder, RessourceType.RESSOURCE_SANS_REVENU)
            setupCheckbox(view.confirmEmailField as TypedHolder, RessourceType.INDEMNITES_EXCEPTIONNELLES)
            setupCheckbox(view.termsSwitch as TypedHolder, RessourceType.NON_GERANT_MOINS_1AN)
            setupCheckbox(view.phoneSwitch as TypedHolder, RessourceType.NON_GERANT_INDE_PLUS_DEUX_ANS)
            setupCheckbox(view.phoneSection as TypedHolder, RessourceType.GERANT_MOINS_1AN)
            setupCheckbox(view.emailField as TypedHolder, RessourceType.GERANT_PLUS_DEUX_ANS)
            setupCheckbox(view.passwordConfirmField as TypedHolder, RessourceType.AUTRES)
            setupCheckbox(view.confirmPhoneField as TypedHolder, RessourceType.ZERO_RESSOURCE)
        }
        // Attached whether or not arguments were present.
        binding!!.passwordField.setOnClickListener(validateListener)
        // Sets the initial enabled state from the ticks restored above.
        updateValidateButton()
    }
}
