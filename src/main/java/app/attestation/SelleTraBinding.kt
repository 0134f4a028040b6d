/*
 * The fields in use depend on the kind. Kinds 0 and 1 use the untyped nullable fields, which their
 * screens fill and cast. Kind 4 uses the typed lateinit views, all set at once by the secondary
 * constructor.
 */
package app.attestation

import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import fr.ixneria.it.widget.DocumentPicker

/**
 * Views of a screen, kept once looked up; kind tells the screen: 0 the IJ attestation (views
 * filled by the screen, read through casts), 1 the rights attestation, 4 the document deposit
 * (depot_doc_file_picker).
 */
class SelleTraBinding(val kind: Int) {

    // Kind 0: the IJ attestation period choice, dates, mentions and confirmation button.
    @JvmField var firstRadio: Any? = null
    @JvmField var secondRadio: Any? = null
    @JvmField var thirdRadio: Any? = null
    @JvmField var periodGroup: Any? = null
    @JvmField var periodLayout: Any? = null
    @JvmField var startField: Any? = null
    @JvmField var endField: Any? = null
    @JvmField var mentionsView: Any? = null
    @JvmField var confirmButton: Any? = null

    // Kind 1: the rights attestation beneficiary list (with mentionsView and confirmButton).
    @JvmField var list: Any? = null

    // Kind 4: the document deposit.
    lateinit var root: RelativeLayout
    /**
     * A lateinit view throws UninitializedPropertyAccessException if read on a holder built with
     * the kind-only constructor, since only the nine-view constructor sets them.
     */
    lateinit var checkbox: CheckBox
    lateinit var btnValider: MaterialButton
    lateinit var documentPicker: DocumentPicker
    lateinit var imgChevron: AppCompatImageView
    lateinit var txtMessage: TextView
    lateinit var groupFilePicked: ConstraintLayout
    lateinit var txtDetails: TextView
    lateinit var txtToggleDetails: TextView

    /**
     * For kind 4, which needs every typed view present at creation.
     */
    constructor(
        root: RelativeLayout, checkbox: CheckBox, btnValider: MaterialButton, documentPicker: DocumentPicker,
        imgChevron: AppCompatImageView, txtMessage: TextView, groupFilePicked: ConstraintLayout,
        txtDetails: TextView, txtToggleDetails: TextView, kind: Int,
    ) : this(kind) {
        // The primary constructor has already run, so kind is set and the untyped fields are null;
        // these assignments then initialize every lateinit view.
        this.root = root
        this.checkbox = checkbox
        this.btnValider = btnValider
        this.documentPicker = documentPicker
        this.imgChevron = imgChevron
        this.txtMessage = txtMessage
        this.groupFilePicked = groupFilePicked
        this.txtDetails = txtDetails
        this.txtToggleDetails = txtToggleDetails
    }
}
