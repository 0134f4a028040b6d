package app.clicks2

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.base.BaseScreenFragment
import app.camera.AppComponent
import app.core.ViewFinder
import app.ui.BaseActivity
import com.google.android.material.button.MaterialButton
import fr.ixneria.it.R
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.ConfigKey
import fr.ixneria.it.tools.EvvovexScreen
import fr.ixneria.it.tools.TagC2S
import fr.ixneria.it.widget.CustomRadioButtonComponent

/**
 * Fragment permettant le choix entre les différents gestionnaires possibles lors d'une demande
 * CSS.
 */
class CssGestionnaireFragment : BaseScreenFragment() {

    /** Variables */
    /** Le gestionnaire adhérent a choisi. */
    var gestionnaireChoice: GestionnaireChoice? = null

    /** Le bénéficiaire CSS à mettre à jour. */
    lateinit var mBeneficiaireUpdate: BeneficiaireCSS

    /**
     * Gère le nombre de radio boutons en fonction de la mutuelle choisi par le bénéficiaire. Si
     * aucune mutuelle n'a été choisi, il y aura deux radio boutons. S'il a choisi la CPAM
     * comme mutuelle, il y a également deux radio boutons.
     */
    var radioButtonNumber = 3

    /** Valeur à partir de laquelle les boutons radio seront positionné. */
    var radioButtonBeginning = 1

    /** Le binding associé au fragment. */
    var binding: AppComponent? = null

    /** Les clicks */
    /** Ecouteur sur le bouton de validation. */
    val confirmClickListener = ClickDispatcher(1, this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding de la vue.
        val view = inflater.inflate(R.layout.fragment_css_choix_gestionnaire, container, false)
        // Each required view is looked up in turn and missingId is updated before each lookup, so
        // when the chain stops, missingId names the first view that was not found.
        var missingId = R.id.css_choix_gestionnaire_button
        val button = ViewFinder.findChildViewById(view, missingId) as MaterialButton?
        if (button != null) {
            missingId = R.id.css_choix_gestionnaire_checkbox1
            val checkbox1 =
                ViewFinder.findChildViewById(view, missingId) as CustomRadioButtonComponent?
            if (checkbox1 != null) {
                missingId = R.id.css_choix_gestionnaire_checkbox2
                val checkbox2 =
                    ViewFinder.findChildViewById(view, missingId) as CustomRadioButtonComponent?
                if (checkbox2 != null) {
                    missingId = R.id.css_choix_gestionnaire_checkbox3
                    val checkbox3 =
                        ViewFinder.findChildViewById(view, missingId) as CustomRadioButtonComponent?
                    if (checkbox3 != null) {
                        missingId = R.id.css_choix_gestionnaire_title
                        val title = ViewFinder.findChildViewById(view, missingId) as TextView?
                        if (title != null) {
                            missingId = R.id.css_choix_gestionnaire_subtitle
                            // The subtitle and the scroll view are only checked for presence; they
                            // are not passed to AppComponent.
                            if ((ViewFinder.findChildViewById(view, missingId) as TextView?) != null) {
                                missingId = R.id.css_choix_gestionnaire_scroll
                                if ((ViewFinder.findChildViewById(view, missingId) as NestedScrollView?) != null) {
                                    // The root must be a RelativeLayout; any other root type makes
                                    // this cast throw.
                                    val root = view as RelativeLayout
                                    // 20 : type de vue porté par AppComponent.
                                    binding = AppComponent(
                                        root,
                                        button,
                                        checkbox1,
                                        checkbox2,
                                        checkbox3,
                                        title,
                                        20
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one lookup returned null, and the exception message carries
        // that view's resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The binding is cleared when the view is destroyed, so any binding!! access after this point
     * and before the next onCreateView throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Tracking
        AppUtils2.trackTag(TagC2S(EvvovexScreen.E3_CHOIX_C2S_BENEFICIAIRE), requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Toolbar (titre + bouton retour)
        (activity as? BaseActivity)?.setToolbarTitleAndDescription(
            getString(R.string.css_title),
            getString(R.string.css_page_description)
        )
        (activity as? BaseActivity)?.setStyledTitle(SpannedString(getString(R.string.css_title)))
        (activity as? BaseActivity)?.backButton?.contentDescription =
            getString(R.string.cd_return_to_beneficiary_list)
        (activity as? BaseActivity)?.updateAccessibilityOrder()

        // Récupérer le numéro de la mutuelle CPAM.
        val cpamNumber = DataManager.instance.getConfigValue(ConfigKey.css_numeromutuellecpam)

        // Ajout de l'écouteur d'action sur le bouton de validation
        (binding!!.secondary as MaterialButton).setOnClickListener(confirmClickListener)

        // Associer le nom du bénéficiaire avec son titre
        arguments?.run {
            // The argument key must match the one the caller writes (CssChoiceClickListener uses
            // the same key). A missing or mistyped argument makes this cast throw.
            mBeneficiaireUpdate = getSerializable("CSS_AD_MUTUELLE_UPDATE") as BeneficiaireCSS
            val putAsteriskOnName = SpannableString(
                getString(
                    R.string.put_asterisk_on_name,
                    mBeneficiaireUpdate.prenom
                )
            )
            // The bold span starts at character 6 of the formatted string. If the string is
            // shorter than 6 characters, setSpan throws.
            putAsteriskOnName.setSpan(
                StyleSpan(Typeface.BOLD),
                6,
                putAsteriskOnName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The same spannable string is used as contentDescription, so screen readers read the
            // same text as the one displayed.
            (binding!!.senary as TextView).apply {
                text = putAsteriskOnName
                contentDescription = putAsteriskOnName
            }
            // Si aucune mutuelle choisie la radio n'a pas à être afficher.
            if (mBeneficiaireUpdate.infosMutuelleChoisie == null) {
                // With no mutuelle chosen, the first radio is hidden and the remaining radios are
                // positioned from 0 to 1 instead of 0 to 2.
                (binding!!.tertiary as CustomRadioButtonComponent).visibility = View.GONE
                radioButtonNumber = 2
                radioButtonBeginning = 0
            }
            // Si la CPAM est la mutuelle du bénéficiaire, la radio n'a pas à être afficher.
            if (mBeneficiaireUpdate.isCPAMMutuelle(cpamNumber)) {
                // radioButtonBeginning is not reset here. If a mutuelle exists and it is the CPAM
                // one, the second radio stays at position 1 of 2, which is the last position.
                (binding!!.quinary as CustomRadioButtonComponent).visibility = View.GONE
                radioButtonNumber = 2
            }
            // Sélection du bon bouton radio si repassage.
            when (mBeneficiaireUpdate.infoGestionnaireChoisi) {
                // Re-checks the radio that matches a choice already stored on the beneficiary, so
                // returning to this screen restores the selection.
                GestionnaireChoice.CSS_CHOIX_GESTIONNAIRE_CONSERVER_ORGANISME ->
                    (binding!!.tertiary as CustomRadioButtonComponent).isChecked = true
                GestionnaireChoice.CSS_CHOIX_GESTIONNAIRE_CHANGER_ORGANISME ->
                    (binding!!.quaternary as CustomRadioButtonComponent).isChecked = true
                GestionnaireChoice.CSS_CHOIX_GESTIONNAIRE_CHOIX_CPAM ->
                    (binding!!.quinary as CustomRadioButtonComponent).isChecked = true
                null -> {
                    // Aucun gestionnaire choisi précédemment.
                }
            }
        }
        // Initialisé la gestion de l'état du bouton de validation.
        selectGestionnaire((binding!!.tertiary as CustomRadioButtonComponent), (binding!!.tertiary as CustomRadioButtonComponent).isChecked)
        selectGestionnaire((binding!!.quaternary as CustomRadioButtonComponent), (binding!!.quaternary as CustomRadioButtonComponent).isChecked)
        selectGestionnaire((binding!!.quinary as CustomRadioButtonComponent), (binding!!.quinary as CustomRadioButtonComponent).isChecked)

        /** Initialisation du premier bouton radio */
        // Récupérer le libellé.
        val libellePremierBouton = getString(R.string.keep_organisation_radio)

        // Première radio CSS_CHOIX_GESTIONNAIRE_CONSERVER_ORGANISME
        (binding!!.tertiary as CustomRadioButtonComponent).apply {
            // Mettre le libelé dans la radio.
            setText(libellePremierBouton)
            // Text size and margins are applied between two layout refreshes. Keep this order if
            // these calls change.
            requestLayout()
            // Taille du texte à l'intérieur de la radio
            setTextSizeComponent(14f)

            setRadioTextMarginStart(0)

            requestLayout()

            // This listener is attached only after the restored isChecked values were set above,
            // so restoring a selection does not trigger it.
            setRadioContainerMarginStart(0f)

            // Écouteur de changement d'état de la radio.
            setOnCheckedChangeListener(
                CheckboxChangeListener(0, this@CssGestionnaireFragment, this)
            )

            // Positionnement de l'élément
            setPosition(0, radioButtonNumber)
        }

        /** Initialisation du second bouton radio */
        // Récupérer le libellé.
        val libelleSecondBouton = getString(R.string.change_organisation_radio)

        // Deuxième radio CSS_CHOIX_GESTIONNAIRE_CHANGER_ORGANISME
        (binding!!.quaternary as CustomRadioButtonComponent).apply {
            // Mettre le libelé dans la radio.
            setText(libelleSecondBouton)
            // The setup is the same as for the first radio. Only the label, the listener index and
            // the position differ.
            requestLayout()
            // Taille du texte à l'intérieur de la radio
            setTextSizeComponent(14f)

            setRadioTextMarginStart(0)

            requestLayout()

            setRadioContainerMarginStart(0f)

            // Écouteur de changement d'état de la radio.
            setOnCheckedChangeListener(
                CheckboxChangeListener(1, this@CssGestionnaireFragment, this)
            )

            // Positionnement de l'élément
            setPosition(radioButtonBeginning, radioButtonNumber)
        }

        /** Initialisation du troisième bouton radio */
        // Récupérer le libellé.
        val libelleTroisiemeBouton = getString(R.string.cpam_organization_radio)

        // Troisième radio CSS_CHOIX_GESTIONNAIRE_CHOIX_CPAM
        (binding!!.quinary as CustomRadioButtonComponent).apply {
            // Mettre le libelé dans la radio.
            setText(libelleTroisiemeBouton)
            // This is positioned at radioButtonNumber - 1. For example, with 3 radios this is
            // position 2, and with 2 radios it is position 1.
            requestLayout()
            // Taille du texte à l'intérieur de la radio
            setTextSizeComponent(14f)

            setRadioTextMarginStart(0)

            requestLayout()

            setRadioContainerMarginStart(0f)

            // Écouteur de changement d'état de la radio.
            setOnCheckedChangeListener(
                CheckboxChangeListener(2, this@CssGestionnaireFragment, this)
            )

            // Positionnement de l'élément
            setPosition(radioButtonNumber - 1, radioButtonNumber)
        }

        // Vérification de l'état du bouton
        updateButtonState()
    }

    /**
     * Permet de vérifier le bouton radio sélectionné et d'appliquer l'action associé.
     *
     * @param customRadioButtonComponent la radio à valider
     * @param isChecked Si le bouton est sélectionné.
     */
    fun selectGestionnaire(
        customRadioButtonComponent: CustomRadioButtonComponent,
        isChecked: Boolean
    ) {
        // An unchecked event only refreshes the button state. gestionnaireChoice keeps its last
        // value even if nothing is checked anymore.
        if (isChecked) {
            when {
                // Conserver son gestionnaire.
                customRadioButtonComponent == (binding!!.tertiary as CustomRadioButtonComponent) -> {
                    // Checking one radio clears the other two, which gives single-choice behaviour
                    // across three separate components.
                    gestionnaireChoice =
                        GestionnaireChoice.CSS_CHOIX_GESTIONNAIRE_CONSERVER_ORGANISME
                    (binding!!.secondary as MaterialButton).text = getString(R.string.continue_long_label)
                    (binding!!.quaternary as CustomRadioButtonComponent).isChecked = false
                    (binding!!.quinary as CustomRadioButtonComponent).isChecked = false
                }
                // Changer de gestionnaire.
                customRadioButtonComponent == (binding!!.quaternary as CustomRadioButtonComponent) -> {
                    gestionnaireChoice =
                        GestionnaireChoice.CSS_CHOIX_GESTIONNAIRE_CHANGER_ORGANISME
                    // Only the "change organisation" choice uses a different confirm label,
                    // because it leads to a further selection step.
                    (binding!!.secondary as MaterialButton).text = getString(R.string.select_organisation_cta_change)
                    (binding!!.tertiary as CustomRadioButtonComponent).isChecked = false
                    (binding!!.quinary as CustomRadioButtonComponent).isChecked = false
                }
                // Choisir Assurance Maladie comme gestionnaire.
                customRadioButtonComponent == (binding!!.quinary as CustomRadioButtonComponent) -> {
                    gestionnaireChoice = GestionnaireChoice.CSS_CHOIX_GESTIONNAIRE_CHOIX_CPAM
                    (binding!!.secondary as MaterialButton).text = getString(R.string.continue_long_label)
                    (binding!!.quaternary as CustomRadioButtonComponent).isChecked = false
                    (binding!!.tertiary as CustomRadioButtonComponent).isChecked = false
                }
            }
        }
        // Mise a jour de l'état du bouton
        updateButtonState()
    }

    /**
     * Gestion de l'état du bouton de validation.
     *
     * Si au moins un bouton radio est clické, alors on acitve le bouton de confirmation, dans le
     * cas contraire, on le désactive.
     */
    fun updateButtonState() {
        // Hidden radios are still counted. However, a radio that was hidden after being restored
        // as checked keeps the button enabled.
        val enableConfirmButton = (binding!!.tertiary as CustomRadioButtonComponent).isChecked ||
                (binding!!.quaternary as CustomRadioButtonComponent).isChecked || (binding!!.quinary as CustomRadioButtonComponent).isChecked
        (binding!!.secondary as MaterialButton).isEnabled = enableConfirmButton
    }
}
