/*
 * Runs a screen where the user attaches one EXTRAIT_ACTE_NAISSANCE document to a
 * DemandeNouveauNeTO, ticks an attestation and submits. onCreateView reads the request from the
 * arguments and inflates the views. onViewCreated then sets up the embedded DocumentPicker and
 * wires the listeners. The picker calls back through onFileChanged and onFileReset, which run
 * refreshViews to show or hide the file group and the submit button. The binding exists only
 * between onCreateView and onDestroyView, so every binding!! use must fall inside that window.
 */
package app.document.newborn

import app.picker.DocumentPickerListener
import app.base.BaseScreenFragment
import app.core.DrawableUtils
import app.selletra.CompoundCheckListener
import app.selletra.ResponseDispatcher
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import fr.ixneria.it.activity.databinding.FragmentNouveauNeUploadDocBinding
import fr.ixneria.it.R
import fr.ixneria.it.activity.ParentActivity
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityto.DocumentTO
import fr.ixneria.it.entityto.pgm1.DemandeNouveauNeTO
import fr.ixneria.it.tools.ConfigKey
import fr.ixneria.it.tools.DocumentType
import fr.ixneria.it.tools.InfoPage
import fr.ixneria.it.widget.DocumentPicker

class NewbornDocumentFragment : BaseScreenFragment(), DocumentPickerListener {
    var binding: FragmentNouveauNeUploadDocBinding? = null
    var demandeNouveauNe: DemandeNouveauNeTO? = null
    lateinit var mTypeDocument: DocumentType
    var withoutBelneVo: Boolean = false
    val helper: ResponseDispatcher = ResponseDispatcher(this)
    var checkmarkShown = false
    /**
     * Assigned only in onViewCreated; hasDocumentPicked checks isInitialized so that calls made
     * before then report no document.
     */
    lateinit var mDocumentPicker: DocumentPicker
    // No base screen declares this flag and nothing reads it.
    val isHomeEnabled: Boolean
        get() = true
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val arguments = this.arguments
        if (arguments != null) {
            // Whenever arguments exist, "ARG_INFOS" must hold a DemandeNouveauNeTO; if the key is
            // absent, the non-null cast throws.
            this.demandeNouveauNe = arguments.getSerializable("ARG_INFOS") as DemandeNouveauNeTO
            // Falls back to false when the key is absent.
            this.withoutBelneVo = arguments.getBoolean("sansDoubleRattachement", false)
        }
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.fragment_nouveau_ne_upload_doc, container, false)
        this.binding = FragmentNouveauNeUploadDocBinding.bind(rootView)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here on, any binding!! access throws until onCreateView runs again.
        this.binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Needs onViewCreated to have run first, since reading the lateinit picker before
        // assignment throws.
        this.mDocumentPicker.p()
    }

    override fun onPickerOpened() {}

    override fun onFileChanged() {
        this.refreshViews()
    }

    override fun onFileReset() {
        // Unticking the attestation forces the user to confirm again for a new file, and
        // updateSubmitButton then disables submit.
        this.binding!!.attestation.isChecked = false
        this.refreshViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = this.activity
        if (activity is ParentActivity) {
            activity.setToolbarTitle(this.getString(R.string.TITRE_NOUVEAU_NE))
        }

        // Set before updateTitle and the picker setup, because both read it.
        this.mTypeDocument = DocumentType.EXTRAIT_ACTE_NAISSANCE
        this.updateTitle()
        val binding = this.binding!!
        this.mDocumentPicker = binding.documentPicker
        this.mDocumentPicker.setDocumentPickerInterface(this)
        this.mDocumentPicker.typeDocument = this.mTypeDocument
        // Only EXTRAIT_ACTE_NAISSANCE builds arguments: a help page, a flag to show the help
        // button and a null redirect URL. Any other type passes null.
        val documentArgs: Bundle? = when (this.mTypeDocument) {
            DocumentType.EXTRAIT_ACTE_NAISSANCE -> {
                val helpPage: InfoPage = InfoPage.DNN_DEPOTACTENAISSANCE
                Bundle().apply{ putString("REDIRECT_URL", null); putSerializable("ARG_TYPE_FICHIER_AIDE", helpPage); putBoolean("Afficher_btn_view_aide", true)
                }
            }
            else -> null
        }
        this.mDocumentPicker.setup(this.activity, documentArgs)
        this.mDocumentPicker.setLayout(R.layout.document_picker_layout_newborn_document)
        this.showCheckAnimation(binding.mentionsLegalesTextView)
        // The same listener class is told apart by index: 0 for the legal-mentions group and 1 for
        // the submit button.
        binding.groupMentionsLegales.setOnClickListener(AttachmentClickListener(this, 0))
        binding.attestation.setOnCheckedChangeListener(CompoundCheckListener(2, this))
        binding.btnValider.setOnClickListener(AttachmentClickListener(this, 1))
    }

    fun showCheckAnimation(checkmarkView: TextView) {
        val checkDrawable = this.loadScaledDrawable(R.drawable.anim_check_apparition)
        // Puts the check drawable in the right-hand slot of groupMentionsLegales.
        this.binding!!.groupMentionsLegales.setCompoundDrawables(null, null, checkDrawable, null)
        val vectorDrawable = this.binding!!.groupMentionsLegales
        // Adds the documentJoint string to the visible text so accessibility services announce the
        // attachment.
        val vectorDrawableTitle = vectorDrawable.text.toString() + ", " + this.getString(R.string.documentJoint)
        vectorDrawable.contentDescription = vectorDrawableTitle
        (checkDrawable as Animatable).start()
        checkmarkView.visibility = View.GONE
        this.checkmarkShown = false
    }

    fun loadScaledDrawable(drawableRes: Int): Drawable? {
        // setCompoundDrawables uses the drawable's own bounds, so they are set here from the
        // configured icon width and height.
        val drawable = DrawableUtils.load(this.requireContext(), drawableRes)
        if (drawable != null) {
            drawable.setBounds(
                0,
                0,
                this.resources.getInteger(R.integer.picked_file_icon_width),
                this.resources.getInteger(R.integer.picked_file_icon_height)
            )
        }
        return drawable
    }

    fun hasDocumentPicked(): Boolean {
        return this::mDocumentPicker.isInitialized && this.mDocumentPicker.hasDocument
    }

    fun updateSubmitButton() {
        // Both are required; for example, a picked file with the attestation unticked leaves
        // submit disabled.
        val isActivated = this.binding!!.attestation.isChecked && this.hasDocumentPicked()
        this.binding!!.btnValider.isEnabled = isActivated
    }

    fun refreshViews() {
        this.updateTitle()
        // The file group and the submit button both follow hasDocumentPicked, so with no file both
        // are GONE.
        this.binding!!.groupFilePicked.visibility = if (this.hasDocumentPicked()) View.VISIBLE else View.GONE
        this.binding!!.btnValider.visibility = if (this.hasDocumentPicked()) View.VISIBLE else View.GONE
        this.updateSubmitButton()
    }

    fun updateTitle() {
        val documentType = this.mTypeDocument
        // Both branches give TITRE_NOUVEAU_NE_PJ for EXTRAIT_ACTE_NAISSANCE. Any other type gives
        // null, which keeps the label's current text.
        val title = when (this.hasDocumentPicked()) {
            true -> when (documentType) {
                DocumentType.EXTRAIT_ACTE_NAISSANCE -> this.getString(R.string.TITRE_NOUVEAU_NE_PJ)
                else -> null
            }

            false -> when (documentType) {
                DocumentType.EXTRAIT_ACTE_NAISSANCE -> this.getString(R.string.TITRE_NOUVEAU_NE_PJ)
                else -> null
            }
        }
        if (title != null) {
            this.binding!!.fragmentLabel.text = title
        }
    }

    fun buildDocumentList(): ArrayList<DocumentTO> {
        // toInt and toLong throw NumberFormatException if a parameter is not numeric.
        val dimensionMax = DataManager.instance.getParameter(ConfigKey.dnn_dimensionmax).toInt()
        val poidsMax = DataManager.instance.getParameter(ConfigKey.dnn_poidsmax).toLong()
        val qualiteJpegMax = DataManager.instance.getParameter(ConfigKey.dnn_qualitejpegmax).toInt()
        val picker = this.mDocumentPicker
        return arrayListOf(
            picker.l(DocumentType.EXTRAIT_ACTE_NAISSANCE, dimensionMax, poidsMax, qualiteJpegMax))
    }
}
