/*
 * A screen for depositing a document: onCreateView inflates the layout, binds it and takes a
 * DepotState step from the activity-scoped MedecinViewModel, and onViewCreated sets the toolbar
 * texts and configures the embedded document picker with help arguments. The picker then calls
 * back into this fragment, which shows or hides the validate button and swaps the title texts.
 * onResume reads that button's visibility to choose which tracking tag to send. Every callback
 * dereferences binding, so each one must run between onCreateView and onDestroyView.
 */
package depot.screen

import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.activityViewModels
import app.ui.BaseActivity
import app.base.BaseScreenFragment
import app.clicks2.ClickDispatcher as EventHandler
import app.picker.DocumentPickerListener
import app.states.DepotState
import app.steps.MedecinType
import app.steps.MedecinViewModel
import fr.ixneria.it.R
import fr.ixneria.it.activity.databinding.FspSelleTraFragmentBinding
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.DocumentType
import fr.ixneria.it.tools.FeuilleDeSoinPapierSuffix
import fr.ixneria.it.tools.HelpMediaType
import fr.ixneria.it.tools.InfoPage
import fr.ixneria.it.tools.TagFeuilleDeSoinPapier

open class DepotDocumentFragment : BaseScreenFragment(), DocumentPickerListener {

    /**
     * Non-null only from onCreateView until onDestroyView; any binding!! outside that window
     * throws.
     */
    var binding: FspSelleTraFragmentBinding? = null

    /**
     * The nullable cast gives null only when getStep returns null; a step of another type throws
     * ClassCastException.
     */
    var presenter: DepotState? = null

    /**
     * Scoped to the host activity, so the fragment shares this instance with the activity and with
     * the activity's other fragments.
     */
    val viewModel: MedecinViewModel by activityViewModels()

    /**
     * Open so subclasses can replace the validate handling; it is attached in onViewCreated, so an
     * override must be ready by then.
     */
    protected open val validateClickListener: View.OnClickListener = EventHandler(19, this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fsp_depot_doc_fragment, container, false)
        // On initialise notre vue
        binding = FspSelleTraFragmentBinding.bind(root)
        // On demande au viewModel de nous fournir le bon présenteur en fonction du type
        presenter = viewModel.getStep(MedecinType.DEPOT_DOC) as DepotState?

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // A visible button means onFileChanged has run and a file is waiting, which sends the
        // management tag; otherwise the deposit tag is sent.
        if (binding!!.btnValider.visibility == View.VISIBLE) AppUtils2.trackTag(
            TagFeuilleDeSoinPapier(FeuilleDeSoinPapierSuffix.GESTION_DEPOT),
            requireContext()
        )
        else
            AppUtils2.trackTag(
                TagFeuilleDeSoinPapier(
                    FeuilleDeSoinPapierSuffix.DEPOT), requireContext()
            )
    }

    override fun onPickerOpened() {}
    /**
     *  Si un document est à  déposer
     */
    override fun onFileChanged() {
        binding!!.apply {
            btnValider.visibility = View.VISIBLE
            titre.text = getString(R.string.depot_document_title)
            sousTitre.text = getString(R.string.depot_document_summary)

            // Keeps the picker usable after a file is chosen.
            documentPicker.setPickerEnabled(true)
        }
    }

    /**
     * Si un document n'est plus  déposer
     */
    override fun onFileReset() {
        binding!!.apply {
            // GONE rather than INVISIBLE, so the next onResume sends the deposit tag.
            btnValider.visibility = View.GONE
            titre.text = getString(R.string.depot_document_done_title)
            sousTitre.text = getString(R.string.depot_document_done_summary)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.announceForAccessibility(getString(R.string.fsp_piece_joindre))
        val baseActivity = activity as? BaseActivity
        baseActivity?.setToolbarTitleAndDescription(
            getString(R.string.fsp_piece_joindre),
            getString(R.string.fsp_piece_joindre)
        )
        val baseActivity1 = activity as? BaseActivity
        baseActivity1?.setStyledTitle(SpannedString(getString(R.string.fsp_piece_joindre)))
        val baseActivity2 = activity as? BaseActivity
        if (baseActivity2 != null) {
            val backButton = baseActivity2.backButton
            backButton?.contentDescription = getString(R.string.short_back)
        }
        binding!!.apply {
            btnValider.setOnClickListener(validateClickListener)
            // Registers this fragment so that the picker's events reach onPickerOpened,
            // onFileChanged and onFileReset.
            documentPicker.setDocumentPickerInterface(this@DepotDocumentFragment)
            // The tutorial help entry maps to the deposit help tag, the help button is shown, and
            // no redirect URL is set.
            documentPicker.setup(
                activity, Bundle().apply {
                    putSerializable(
                        "ARG_CONTENT_SQUARE_SCREEN", hashMapOf(
                            HelpMediaType.TUTORIEL to TagFeuilleDeSoinPapier(
                                FeuilleDeSoinPapierSuffix.AIDE_DEPOT)
                        )
                    )
                    putString(
                        "REDIRECT_URL", null
                    )
                    putSerializable(
                        "ARG_TYPE_FICHIER_AIDE",
                        InfoPage.FSP_DEPOT_DOCUMENT
                    )

                    putBoolean(
                        "Afficher_btn_view_aide", true
                    )

                    putBoolean(
                        "ARG_NO_FORMAT_CONTENT", true
                    )
                })
            documentPicker.setLayout(R.layout.view_upload_document)
            // Runs after setLayout so the labels land on the new layout; the casts throw if those
            // views are not Buttons.
            documentPicker.binding.apply {
                (nextButton as Button).text = getString(R.string.next_common)
                (addButton as Button).text = getString(R.string.depot_document_documents_add_title)
            }
            documentPicker.documentType = DocumentType.FSP_FEUILLE_SOINS
        }

    }

    /**
     * Returns true whatever state the picker is in.
     */
    fun isPickerEnabled(): Boolean {
        return true
    }

}
