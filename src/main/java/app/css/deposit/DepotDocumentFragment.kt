/*
 * A screen for uploading one fiscal document: a tax notice, a property tax notice or a tax return.
 * onViewCreated reads the arguments into fields. It then uses documentType to choose the toolbar
 * title, the heading, the picker's document kind and the help tracking tag, and sets up the picker
 * with the shared pickerArguments bundle. The picker calls onFileChanged and onFileReset, which
 * show or hide the validate button and the subtitle and change the heading. onResume picks a
 * tracking screen from whether that button is visible. All of these use binding, so they only work
 * between onCreateView and onDestroyView.
 */
package app.css.deposit

import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseScreenFragment
import app.clicks2.ClearErrorTask
import app.clicks2.ClickDispatcher
import app.picker.DocumentPickerListener
import app.ui.BaseActivity
import eligibility2.CloneableItem as CSSDocument
import fr.ixneria.it.activity.databinding.CssDepotDocumentGeneriqueBinding
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS
import fr.ixneria.it.metier.ServiceUtils
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.AttachmentUtils
import fr.ixneria.it.tools.FiscalDocumentType as TYPE_DOCUMENT_CSS
import fr.ixneria.it.tools.ScreenTag
import fr.ixneria.it.tools.EvvovexScreen
import fr.ixneria.it.tools.DocumentType
import fr.ixneria.it.tools.HelpMediaType
import fr.ixneria.it.tools.InfoPage
import fr.ixneria.it.tools.TagC2S
import java.io.Serializable

/**
 * [BaseScreenFragment] de dépôt d'un justificatif fiscal (avis d'imposition, bien immobilier ou déclaration fiscale)
 */
class DepotDocumentFragment : BaseScreenFragment(), DocumentPickerListener {
    /**
     * This always returns true, whatever the screen's state.
     */
    fun shouldShowValidate(): Boolean = true

    /**
     * This is non-null only from onCreateView to onDestroyView, so every binding!! call outside
     * that window throws.
     */
    var binding: CssDepotDocumentGeneriqueBinding? = null
    private var beneficiary: BeneficiaireCSS? = null
    /**
     * This is set from the arguments in onViewCreated. It chooses the branch in onViewCreated,
     * onResume and both picker callbacks, and a null value or any other value selects no branch.
     */
    var documentType: TYPE_DOCUMENT_CSS? = null
    var tagRetour: ScreenTag? = null
    private var title: String? = null
    /**
     * This is replaced only when the CSS_DEPOT_DOC argument holds a non-empty list. A missing or
     * empty list keeps this empty default.
     */
    var documents: MutableList<CSSDocument> = mutableListOf()
    /**
     * Its type is set for each document kind in onViewCreated and read by the BIEN_IMMOBILIER
     * branches to choose between housing tax and property tax texts.
     */
    val documentState = CSSDocument()
    /**
     * This stays -1 until the arguments are read. Bundle.getInt then gives 0 when CSS_NB_DOCUMENT
     * is missing.
     */
    var documentCount: Int = -1

    /**
     * Shared extras for the picker; "ARG_CONTENT_SQUARE_SCREEN" is added to this same bundle in
     * onViewCreated, once solraRenMap is filled.
     */
    val pickerArguments = Bundle().apply {
        putString("REDIRECT_URL", null)
        putSerializable("ARG_TYPE_FICHIER_AIDE", InfoPage.SELLETRA_CSS)
        putBoolean("Afficher_btn_view_aide", true)
        putBoolean("ARG_NO_FORMAT_CONTENT", true)
    }

    /**
     * This holds one TUTORIEL entry for each of the three handled document types and stays empty
     * for any other type. The Serializable cast in onViewCreated relies on mutableMapOf creating a
     * LinkedHashMap.
     */
    val solraRenMap = mutableMapOf<HelpMediaType, TagC2S>()

    /**
     * This wraps the screen in a TagC2S for tracking. requireActivity throws if the fragment is
     * not attached.
     */
    fun openNextScreen(screen: EvvovexScreen) {
        AppUtils2.trackTag(TagC2S(screen), requireActivity())
    }

    /**
     * This single instance is attached to btnValider in onViewCreated.
     */
    private val validateClickListener = ClickDispatcher(4, this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container.
        binding = CssDepotDocumentGeneriqueBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared after super so the destroyed view is not kept. Any picker
        // callback arriving after this would throw.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Tracks the screen, depending on whether the validate button is shown
        documentType?.let {
            when (it) {
                TYPE_DOCUMENT_CSS.AVIS_IMPOSITION -> {
                    if (binding!!.btnValider.visibility == View.VISIBLE) { openNextScreen(EvvovexScreen.E6_AVIS_GESTION_DOCUMENT) }
                    else { openNextScreen(EvvovexScreen.E6_ECRAN_DE_DEPOT) }
                }
                TYPE_DOCUMENT_CSS.BIEN_IMMOBILIER -> {
                    // For example, with BIEN_IMMOBILIER, type AVIS_TAXE_FONCIERE and the button
                    // hidden (no file picked), E6_BI_TAXE_FONCIERE_BASE is tracked. If the type is
                    // neither tax notice, nothing is tracked.
                    if (documentState.type == DocumentType.AVIS_TAXE_LOCALE) {
                        if (binding!!.btnValider.visibility == View.VISIBLE) openNextScreen(EvvovexScreen.BI_TAXE_HABITATION_GESTION)
                        else openNextScreen(EvvovexScreen.E6_BI_TAXE_HABITATION_BASE)
                    } else if (documentState.type == DocumentType.AVIS_TAXE_FONCIERE) {
                        if (binding!!.btnValider.visibility == View.VISIBLE) openNextScreen(EvvovexScreen.E6_BI_TAXE_FONCIERE_GESTION)
                        else openNextScreen(EvvovexScreen.E6_BI_TAXE_FONCIERE_BASE)
                    }
                }
                TYPE_DOCUMENT_CSS.DECLARATION_FISCALE -> {
                    if (binding!!.btnValider.visibility == View.VISIBLE) { openNextScreen(EvvovexScreen.E6_JF_GESTION) }
                    else { openNextScreen(EvvovexScreen.E6_DECLARATION_FISCALE_ETRANGER_BASE) }
                }
                else -> {}
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back button's description is set before the accessibility order is updated, so the
        // new order uses it. ClearErrorTask is posted on the back button, so it runs on the UI
        // thread after the delay.
        val accessibilityTopic = getString(R.string.go_to_document_ged_screen_content_description)
        (activity as? BaseActivity)?.backButton?.contentDescription = accessibilityTopic
        (activity as? BaseActivity)?.updateAccessibilityOrder()
        (activity as? BaseActivity)?.backButton?.postDelayed(ClearErrorTask(15, this), 600)

        arguments?.let {
            // CSS_TYPE_DOCUMENT and CSS_DD_TAG_RETOUR must be present: their casts are to non-null
            // types, and a missing value makes them throw.
            beneficiary = it.getSerializable("CSS_AYANT_DROIT_AUTRES_RESSOURCES") as BeneficiaireCSS?
            documentType = it.getSerializable("CSS_TYPE_DOCUMENT") as TYPE_DOCUMENT_CSS
            // filterIsInstance drops any element that is not a CSSDocument and builds a new list.
            // A missing argument falls back to the current documents.
            val depotDocuments = ((it.getSerializable("CSS_DEPOT_DOC") as MutableList<*>?)?.filterIsInstance<CSSDocument>() ?: documents) as MutableList<CSSDocument>
            if (depotDocuments.isNotEmpty()) documents = depotDocuments
            documentCount = it.getInt("CSS_NB_DOCUMENT")
            tagRetour = it.get("CSS_DD_TAG_RETOUR") as ScreenTag
        }

        when (documentType) {
            TYPE_DOCUMENT_CSS.AVIS_IMPOSITION -> {
                val screen1Title = getString(R.string.depositImpotsFragmentTitle)
                (activity as? BaseActivity)?.setToolbarTitleAndDescription(screen1Title, screen1Title)
                (activity as? BaseActivity)?.setStyledTitle(SpannedString(screen1Title))
                // The beneficiary's first name is capitalized into the heading format. beneficiary
                // is null when CSS_AYANT_DROIT_AUTRES_RESSOURCES is missing.
                title = getString(R.string.documentDepositsCssTitleFormat, AttachmentUtils.capitalizeWords(beneficiary?.prenom))
                documentState.type = DocumentType.AVIS_IMPOSITION
                // The confirmation dialog opens every time this view is created for a tax notice.
                ServiceUtils.showConfirmDialog(activity, getString(R.string.avisImpositionCssTitle), getString(R.string.validate))
                binding!!.documentPicker.documentType = DocumentType.AVIS_IMPOSITION
                solraRenMap[HelpMediaType.TUTORIEL] = TagC2S(EvvovexScreen.E6_AVIS_AIDE_DEPOT)
            }
            TYPE_DOCUMENT_CSS.DECLARATION_FISCALE -> {
                val screen2Title = getString(R.string.depositValidationFragmentTitle)
                (activity as? BaseActivity)?.setToolbarTitleAndDescription(screen2Title, screen2Title)
                (activity as? BaseActivity)?.setStyledTitle(SpannedString(screen2Title))
                title = getString(R.string.without_document_form_button_title)
                binding!!.documentPicker.documentType = DocumentType.JUSTIF_SITUATION_FISCALE
                documentState.type = DocumentType.JUSTIF_SITUATION_FISCALE
                solraRenMap[HelpMediaType.TUTORIEL] = TagC2S(EvvovexScreen.E6_JF_AIDE_DEPOT)
            }
            TYPE_DOCUMENT_CSS.BIEN_IMMOBILIER -> {
                val screen3Title = getString(R.string.bienImmobilierFragmentTitle)
                (activity as? BaseActivity)?.setToolbarTitleAndDescription(screen3Title, screen3Title)
                (activity as? BaseActivity)?.setStyledTitle(SpannedString(screen3Title))
                title = getString(R.string.taxe_fonciere_without_document_form_button_title)
                documentState.type = DocumentType.AVIS_TAXE_FONCIERE
                binding!!.documentPicker.documentType = DocumentType.AVIS_TAXE_FONCIERE
                // Only this type relabels the validate button, to the send-later text.
                binding!!.btnValider.text = getString(R.string.bien_immo_document_send_later_btn_title)
                solraRenMap[HelpMediaType.TUTORIEL] = TagC2S(EvvovexScreen.E6_BI_AIDE_DEPOT_1)
            }
            else -> {}
        }

        // title is still null for a type outside the three handled ones.
        binding!!.titre.text = title
        binding!!.btnValider.setOnClickListener(validateClickListener)
        binding!!.documentPicker.setDocumentPickerInterface(this)
        // apply changes the shared bundle before passing it, so later calls overwrite the same
        // ARG_CONTENT_SQUARE_SCREEN key.
        binding!!.documentPicker.init(activity, pickerArguments.apply { putSerializable("ARG_CONTENT_SQUARE_SCREEN", solraRenMap as Serializable) })
        binding!!.documentPicker.setLayout(R.layout.cell_uploaded_document_layout)
        // refresh comes after init and setLayout, so it draws with the chosen layout.
        binding!!.documentPicker.refresh()
    }

    override fun onPickerOpened() {
    }

    /**
     * Showing the button here is what makes onResume choose the GESTION screens. AVIS_IMPOSITION
     * matches no branch, so its heading keeps the text set in onViewCreated.
     */
    override fun onFileChanged() {
        binding!!.btnValider.visibility = View.VISIBLE
        binding!!.sousTitre.visibility = View.VISIBLE
        when (documentType) {
            TYPE_DOCUMENT_CSS.BIEN_IMMOBILIER -> {
                if (documentState.type == DocumentType.AVIS_TAXE_LOCALE)
                    binding!!.titre.text = getString(R.string.submitHabitationFormButtonTitle)
                else binding!!.titre.text = getString(R.string.submitTaxeFonciereFormButtonTitle)
            }
            TYPE_DOCUMENT_CSS.DECLARATION_FISCALE -> {
                binding!!.titre.text = getString(R.string.continueButtonTitle)
            }
            else -> {}
        }
    }

    /**
     * This undoes onFileChanged. For BIEN_IMMOBILIER with AVIS_TAXE_FONCIERE it restores the
     * heading first set in onViewCreated.
     */
    override fun onFileReset() {
        binding!!.btnValider.visibility = View.GONE
        binding!!.sousTitre.visibility = View.GONE
        when (documentType) {
            TYPE_DOCUMENT_CSS.BIEN_IMMOBILIER -> {
                if (documentState.type == DocumentType.AVIS_TAXE_LOCALE)
                    binding!!.titre.text = getString(R.string.habitation_without_document_form_button_title)
                else binding!!.titre.text = getString(R.string.taxe_fonciere_without_document_form_button_title)
            }
            TYPE_DOCUMENT_CSS.DECLARATION_FISCALE -> {
                binding!!.titre.text = getString(R.string.without_document_form_button_title)
            }
            else -> {}
        }
    }
}
