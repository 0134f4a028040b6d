/*
 * Shows a screen for submitting one document whose type comes from the fragment arguments, with a
 * DocumentPicker, a confirmation checkbox, collapsible details and a validate button. onCreateView
 * looks up each child and builds the binding; onViewCreated reads the type, configures the picker
 * and wires the listeners. Picker callbacks go through refreshViews to update the message,
 * visibility and button state. The validate button is enabled only while a file is picked and the
 * checkbox is checked.
 */
package app.selletra

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.attestation.SelleTraBinding
import app.base.BaseScreenFragment
import app.core.DrawableUtils
import androidx.viewbinding.ViewBindings
import app.picker.DocumentPickerListener
import app.ui.BaseActivity
import com.google.android.material.button.MaterialButton
import fr.ixneria.it.R
import fr.ixneria.it.activity.ParentActivity
import fr.ixneria.it.tools.DocumentType as TYPE_DOCUMENT
import fr.ixneria.it.tools.InfoPage
import fr.ixneria.it.widget.DocumentPicker

class DepotDocumentFragment : BaseScreenFragment(), DocumentPickerListener {

    /**
     * Read from the arguments in onViewCreated; updateMessage and the picker setup rely on it
     * being set by then.
     */
    lateinit var mTypeDocument: TYPE_DOCUMENT
    /**
     * Assigned in onViewCreated; isFilePicked checks isInitialized so it can be called earlier.
     */
    lateinit var mDocumentPicker: DocumentPicker

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! access assumes it runs
     * inside that window.
     */
    private var binding: SelleTraBinding? = null

    /**
     * True while txtDetails is visible; collapse sets it false and the expand branch of
     * toggleExpansion sets it true.
     */
    private var expanded = false
    val helper = ResponseDispatcher(this)

    val backButtonInterceptor: Boolean
        get() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558612, container, false)
        // Holds the id of the lookup in progress, so when one returns null the exception names
        // that view.
        var missingId = 2131361943
        run {
            val checkbox = ViewBindings.findChildViewById<View>(view, 2131361943) as CheckBox? ?: return@run
            missingId = 2131361947
            ViewBindings.findChildViewById<View>(view, 2131361947) as TextView? ?: return@run
            missingId = 2131362044
            val btnValider = ViewBindings.findChildViewById<View>(view, 2131362044) as MaterialButton? ?: return@run
            missingId = 2131362575
            val documentPicker = ViewBindings.findChildViewById<View>(view, 2131362575) as DocumentPicker? ?: return@run
            missingId = 2131362639
            val imgChevron = ViewBindings.findChildViewById<View>(view, 2131362639) as AppCompatImageView? ?: return@run
            missingId = 2131362707
            val txtMessage = ViewBindings.findChildViewById<View>(view, 2131362707) as TextView? ?: return@run
            missingId = 2131362758
            val groupFilePicked = ViewBindings.findChildViewById<View>(view, 2131362758) as ConstraintLayout? ?: return@run
            missingId = 2131363127
            val txtDetails = ViewBindings.findChildViewById<View>(view, 2131363127) as TextView? ?: return@run
            missingId = 2131363772
            val txtToggleDetails = ViewBindings.findChildViewById<View>(view, 2131363772) as TextView? ?: return@run
            // Every lookup succeeded here; the root must be a RelativeLayout or the cast throws.
            val root = view as RelativeLayout
            // 4 selects this layout's variant of the binding
            binding = SelleTraBinding(
                root, checkbox, btnValider, documentPicker, imgChevron, txtMessage,
                groupFilePicked, txtDetails, txtToggleDetails, 4
            )
            return root
        }
        // Reached only when a return@run fired, meaning some required child was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        // Only a ParentActivity gets its toolbar title set; for any other host activity the call
        // is skipped.
        val baseActivity: BaseActivity? = if (activity is ParentActivity) activity else null
        baseActivity?.setToolbarTitle(getString(R.string.depot_doc_title))
        val bundle = arguments
        // Missing arguments or a missing key make this a cast of null to a non-null type, which
        // throws.
        mTypeDocument = bundle?.getSerializable("selleTraTypeDoc") as TYPE_DOCUMENT
        // Runs before mDocumentPicker is assigned, so isFilePicked is false and the no-file
        // message for the type is shown.
        updateMessage()

        binding!!.run {
            mDocumentPicker = documentPicker
            mDocumentPicker.setDocumentPickerInterface(this@DepotDocumentFragment)
            mDocumentPicker.typeDocument = mTypeDocument

            // Only the two types below get help page arguments; every other type passes null to
            // setup.
            var pickerArguments: Bundle? = null
            when (mTypeDocument) {
                TYPE_DOCUMENT.SELLETRA_FEUILLE_SOINS_SANS_ORD -> {
                    pickerArguments = Bundle().apply {
                        putString("REDIRECT_URL", null)
                        putSerializable("ARG_TYPE_FICHIER_AIDE", InfoPage.SELLETRA_FEUILLESOINS)
                        putBoolean("Afficher_btn_view_aide", true)
                    }
                }
                TYPE_DOCUMENT.SELLETRA_CERTIF_MEDICAL_ATMP -> {
                    pickerArguments = Bundle().apply {
                        putString("REDIRECT_URL", null)
                        putSerializable("ARG_TYPE_FICHIER_AIDE", InfoPage.SELLETRA_CERTIFMEDICAL)
                        putBoolean("Afficher_btn_view_aide", true)
                    }
                }
                else -> {}
            }
            mDocumentPicker.setup(activity, pickerArguments)
            mDocumentPicker.setLayout(R.layout.depot_doc_file_picker)

            // Starts with details hidden and expanded false, whatever state the layout declares.
            collapse(txtDetails)

            imgChevron.setOnClickListener {
                toggleExpansion()
            }

            txtToggleDetails.setOnClickListener{
                toggleExpansion()
            }

            checkbox.setOnCheckedChangeListener { _, _ ->
                updateValidateButton()
            }

            btnValider.setOnClickListener(SelleTraClickListener(this@DepotDocumentFragment, 2))
        }
    }

    /**
     * Dropping the binding releases the views; callbacks arriving after this would throw at
     * binding!!.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Swaps in the expand-to-collapse animated drawable, starts it and hides the given text; the
     * drawable must implement Animatable or the cast throws.
     */
    private fun collapse(detailsText: TextView) {
        val chevronDrawable = DrawableUtils.getDrawable(
            requireContext(),
            R.drawable.avd_expand_to_collapse
        )
        binding!!.run {
            imgChevron.setImageDrawable(chevronDrawable)
            (chevronDrawable as Animatable).start()
            detailsText.visibility = View.GONE
        }

        expanded = false
    }

    fun toggleExpansion() {

        if (expanded) {
            collapse(binding!!.txtDetails)
        } else {

            binding!!.run {
                val chevronDrawable = DrawableUtils.getDrawable(
                    requireContext(),
                    R.drawable.avd_collapse_to_expand
                )
                imgChevron.setImageDrawable(chevronDrawable)
                (chevronDrawable as Animatable).start()
                txtDetails.visibility = View.VISIBLE
            }

            expanded = true
        }
    }

    override fun onPickerOpened() {
        // Nothing to do here.
    }

    override fun onFileChanged() {
        refreshViews()
    }

    /**
     * A reset also unchecks the confirmation, so a newly picked file needs the box ticked again
     * before validating.
     */
    override fun onFileReset() {
        binding!!.checkbox.isChecked = false
        refreshViews()
    }

    private fun refreshViews() {
        updateMessage()

        binding!!.run {
            // The picked-file group and the validate button are shown only while a document is
            // held.
            groupFilePicked.visibility = if (isFilePicked()) View.VISIBLE else View.GONE
            btnValider.visibility = if (isFilePicked()) View.VISIBLE else View.GONE
        }

        updateValidateButton()
    }

    /**
     * Picks one of four strings by type and picked state, e.g. a SELLETRA_CERTIF_MEDICAL_ATMP type
     * with a document yields depot_doc_message_uploaded_certif_medical; any other type leaves the
     * current text unchanged.
     */
    private fun updateMessage() {
        val textToSet = if(isFilePicked()){
            if(mTypeDocument == TYPE_DOCUMENT.SELLETRA_FEUILLE_SOINS_SANS_ORD){
                getString(R.string.depot_doc_message_uploaded_feuille_soins)
            }else if(mTypeDocument == TYPE_DOCUMENT.SELLETRA_CERTIF_MEDICAL_ATMP){
                getString(R.string.depot_doc_message_uploaded_certif_medical)
            }else{
                null
            }
        }else{
            if(mTypeDocument == TYPE_DOCUMENT.SELLETRA_FEUILLE_SOINS_SANS_ORD){
                getString(R.string.depot_doc_message_no_file_feuille_soins)
            }else if(mTypeDocument == TYPE_DOCUMENT.SELLETRA_CERTIF_MEDICAL_ATMP){
                getString(R.string.depot_doc_message_no_file_certif_medical)
            }else{
                null
            }
        }

        if(textToSet != null)
            binding!!.txtMessage.text = textToSet
    }

    private fun isFilePicked(): Boolean = this::mDocumentPicker.isInitialized && mDocumentPicker.hasDocument

    /**
     * Enabled only when both hold: a checked box with no file, or a file with the box unchecked,
     * leaves the button disabled.
     */
    fun updateValidateButton(){
        val value = binding!!.run {
            checkbox.isChecked && isFilePicked()
        }
        binding!!.btnValider.isEnabled = value
    }
}
