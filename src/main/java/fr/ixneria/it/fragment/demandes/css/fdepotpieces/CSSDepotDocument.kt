/*
 * Screen where the user uploads one supporting document for a beneficiary's request and then
 * returns to a calling screen. onViewCreated reads the beneficiary, document kind, documents
 * collected so far and return tag from the arguments, and initView uses the kind to set the title
 * and the picker's document type. The picker calls back into this fragment to show or hide the
 * validate button. Validating builds a CSSDocument from the picked file and appends a copy to the
 * list. For a property it then asks for a second notice before writing the list back into the
 * arguments and switching to the return fragment.
 */
package fr.ixneria.it.fragment.demandes.css.fdepotpieces

import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.ixneria.it.activity.R
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity
import fr.ixneria.it.activity.databinding.CssDepotDocumentGeneriqueBinding
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS
import fr.ixneria.it.fragment.GenericFragment
import fr.ixneria.it.fragment.demandes.css.CSSDocument
import fr.ixneria.it.fragmentSwitcher.FactoryFragmentSwitcher
import fr.ixneria.it.interfaces.DocumentPickerInterface
import fr.ixneria.it.metier.UtilsMetier
import fr.ixneria.it.tools.Constante
import fr.ixneria.it.tools.Constante.TYPE_DOCUMENT
import fr.ixneria.it.tools.Constante.TYPE_DOCUMENT_CSS
import fr.ixneria.it.tools.UtilsString
import java.io.File
import java.io.Serializable

class CSSDepotDocument : GenericFragment(), DocumentPickerInterface {
    private lateinit var tagRetour: Constante.FragmentSwitchEnum
    private var _binding: CssDepotDocumentGeneriqueBinding? = null
    private var ayantDroit: BeneficiaireCSS? = null
    private var titre: String? = null
    private var typeDocumentCss: Constante.TYPE_DOCUMENT_CSS? = null
    /**
     * Documents gathered across screens; new uploads are appended here and then passed back whole.
     */
    private var documents: MutableList<CSSDocument> = ArrayList()
    private var document: CSSDocument = CSSDocument()
    /**
     * Overwritten by the arguments when they exist (0 if the key is absent); used to number the
     * new document's name.
     */
    private var nbDocumentExistant: Int = -1

    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    companion object {
        const val CSS_TYPE_DOCUMENT: String = "CSS_TYPE_DOCUMENT"
        const val CSS_NB_DOCUMENT: String = "CSS_NB_DOCUMENT"
        const val CSS_DD_TAG_RETOUR: String = "CSS_DD_TAG_RETOUR"
    }

    private fun affichageModal() {
        UtilsMetier.afficheAlertDialogOK(
            activity,
            getString(R.string.css_depot_doc_titre_modal),
            getString(R.string.css_depot_doc_text_modal),
            null
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CssDepotDocumentGeneriqueBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? ActionBarFragmentActivity)?.setToolbarTitle(
            getString(R.string.css_actionbar_title),
            getString(R.string.css_actionbar_description)
        )
        (activity as? ActionBarFragmentActivity)?.setToolbarTwoLineTitle(SpannedString(getString(R.string.css_actionbar_title)))
        (activity as? ActionBarFragmentActivity)?.mToolBarBackButton?.contentDescription =
            getString(R.string.toolbar_contentDescription_button_back)

        // tagRetour is only set here, so validating requires the fragment to have been given
        // arguments.
        arguments?.let { arguments ->
            ayantDroit = arguments.getSerializable("CSS_AYANT_DROIT_AUTRES_RESSOURCES") as BeneficiaireCSS?
            typeDocumentCss = arguments.getSerializable(
                CSS_TYPE_DOCUMENT
            ) as Constante.TYPE_DOCUMENT_CSS
            val tempDocuments: Any? = arguments.getSerializable("CSS_DEPOT_DOC")
            // Keeps only CSSDocument entries from the passed list; a missing list falls back to
            // the current empty list.
            val sanitizedDocuments = (tempDocuments as MutableList<*>?)?.filterIsInstance<CSSDocument>()?.toMutableList()
                ?: documents
            // An empty filtered list leaves the existing list in place.
            documents = sanitizedDocuments.takeIf { it.isNotEmpty() } ?: documents
            nbDocumentExistant = arguments.getInt(CSS_NB_DOCUMENT)
            tagRetour = arguments.get(CSS_DD_TAG_RETOUR) as Constante.FragmentSwitchEnum
        }
        initView(view)
    }

    private fun initView(view: View) {
        // Any other kind leaves titre null and the picker's type unset.
        when (typeDocumentCss) {
            TYPE_DOCUMENT_CSS.AVIS_IMPOSITION -> {
                titre = getString(
                    R.string.css_depot_doc_avis_imposition,
                    UtilsString.capitalizePrenom(ayantDroit?.prenom)
                )
                document.typeDocument = TYPE_DOCUMENT.AVIS_IMPOSITION
                affichageModal()
                binding.documentPicker.definirTypeDocument(TYPE_DOCUMENT.AVIS_IMPOSITION)
            }

            TYPE_DOCUMENT_CSS.BIEN_IMMOBILIER -> {
                titre = getString(R.string.css_depot_doc_taxe_fonciere)
                document.typeDocument = TYPE_DOCUMENT.AVIS_TAXE_FONCIERE
                binding.documentPicker.definirTypeDocument(TYPE_DOCUMENT.AVIS_TAXE_FONCIERE)
                binding.btnValider.text = getString(R.string.btn_suivant)
            }

            TYPE_DOCUMENT_CSS.DECLARATION_FISCALE -> {
                titre = getString(R.string.css_depot_doc_declaration_fiscale)
                binding.documentPicker.definirTypeDocument(TYPE_DOCUMENT.JUSTIF_SITUATION_FISCALE)
                document.typeDocument = TYPE_DOCUMENT.JUSTIF_SITUATION_FISCALE
            }

            else -> {}
        }
        // Reads the new title aloud for accessibility users, since the screen changes without
        // navigation.
        view.announceForAccessibility(titre)
        binding.titre.text = titre
        binding.titre.contentDescription = titre
        binding.btnValider.setOnClickListener(validerListener)
        binding.documentPicker.documentPickerInterface = this
        // The picker must be configured before its layout is applied and its photo icon is
        // disabled.
        binding.documentPicker.parameter(activity, prepareBundleForDocumentPicker())
        binding.documentPicker.setLayout(R.layout.document_picker_widget_depot_doc_layout)
        binding.documentPicker.disablePhotoIcon()
    }

    /**
     * Options for the picker's help screen and display; the redirect URL is deliberately passed as
     * null.
     */
    private fun prepareBundleForDocumentPicker(): Bundle {
        val bundle = Bundle()
        bundle.putString(
            "REDIRECT_URL",
            null
        )

        bundle.putSerializable(
            "ARG_TYPE_FICHIER_AIDE",
            Constante.TYPE_FICHIER_HTML.SELLETRA_CSS
        )
        bundle.putBoolean("Afficher_btn_view_aide", true)
        bundle.putBoolean("ARG_NO_FORMAT_CONTENT", true)
        return bundle
    }

    // Pour un bien immobilier, la taxe foncière est suivie de la demande de l'avis de taxe locale
    private val validerListener = View.OnClickListener {
        // With a property, the first click stores the land tax notice. The same document field is
        // then re-typed as the local tax notice, so a clone, not the field, goes into the list.
        // The second click sees AVIS_TAXE_LOCALE and takes the else branch. Other kinds always go
        // straight to the else branch.
        fillDocument()
        documents.add(document.clone())
        if (typeDocumentCss == TYPE_DOCUMENT_CSS.BIEN_IMMOBILIER && document.typeDocument != TYPE_DOCUMENT.AVIS_TAXE_LOCALE) {
            binding.titre.text = getString(R.string.css_depot_doc_taxe_habitation)
            binding.titre.contentDescription = getString(R.string.css_depot_doc_taxe_habitation)
            document.typeDocument = TYPE_DOCUMENT.AVIS_TAXE_LOCALE
            binding.btnValider.text = getString(R.string.valider)
            // Hidden until a file is picked; actionSpecificAfterGettingImageAndUpdateView shows it
            // again.
            binding.btnValider.visibility = View.GONE
            binding.sousTitre.visibility = View.GONE
            binding.documentPicker.setLayout(R.layout.document_picker_widget_depot_doc_layout)
            binding.documentPicker.disablePhotoIcon()
        } else {
            // The updated list travels back inside this fragment's own arguments bundle to the
            // fragment named by tagRetour.
            arguments?.putSerializable(
                "CSS_DEPOT_DOC", documents as Serializable
            )
            val fs = FactoryFragmentSwitcher.instance
            fs.ajoutFragment(tagRetour, arguments)
        }
    }

    private fun fillDocument() {
        // A picked PDF takes precedence over an image.
        val fileImg: File =
            if (binding.documentPicker.documentPDF == null) binding.documentPicker.documentIMG else binding.documentPicker.documentPDF
        val nom: String = when (typeDocumentCss) {
            TYPE_DOCUMENT_CSS.BIEN_IMMOBILIER -> {
                getString(
                    R.string.css_depot_doc_2_nomBien,
                    nbDocumentExistant + 1
                )
            }

            TYPE_DOCUMENT_CSS.DECLARATION_FISCALE -> {
                getString(
                    R.string.css_depot_doc_3_nom,
                    nbDocumentExistant + 1
                )
            }

            else -> {
                // Uses the enum name as the label, e.g. AVIS_IMPOSITION with 0 existing gives
                // "AVIS_IMPOSITION 1".
                typeDocumentCss.toString() + " " + (nbDocumentExistant + 1)
            }
        }
        document.initFromFile(nom, fileImg)
    }

    /**
     * Called by the picker once a file is obtained, so validation is only offered with a file in
     * hand.
     */
    override fun actionSpecificAfterGettingImageAndUpdateView() {
        binding.btnValider.visibility = View.VISIBLE
        binding.sousTitre.visibility = View.VISIBLE
    }

    /**
     * Called by the picker when the file is removed, hiding validation again.
     */
    override fun actionSpecificAfterSuppressionDocument() {
        binding.btnValider.visibility = View.GONE
        binding.sousTitre.visibility = View.GONE
    }
}
