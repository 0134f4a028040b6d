/*
 * Inflates the PVD declaration layout, binds its button and radio component into a
 * TelemetryHolder, and configures them once the view exists. onCreateView must succeed before
 * onViewCreated, which dereferences binding with !!, and onDestroyView clears it again. Arguments
 * supply pvdType and attachmentIndex. The button starts disabled, and its clicks and the radio's
 * check changes go to listeners that receive this fragment.
 */
package app.callback

import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.base.BaseScreenFragment
import app.camera.TypedHolder
import app.host.TelemetryHolder
import app.nav.host.DispatchingClickListener
import app.ui.BaseActivity
import callbacks.CheckChangeAdapter
import com.google.android.material.button.MaterialButton
import androidx.viewbinding.ViewBindings
import fr.ixneria.it.R
import fr.ixneria.it.entityro.request.DeclarationPVDRequest
import fr.ixneria.it.entityro.response.FichierAttacheResponse
import fr.ixneria.it.widget.CustomRadioButtonComponent
import fr.ixneria.it.widget.SelectionMode

class DeclarationPvdFragment : BaseScreenFragment() {
    var binding: TelemetryHolder? = null

    val requestConfig = ServiceResponseHandler(DeclarationPVDRequest::class.java, FichierAttacheResponse::class.java, null, 0)
    var pvdType: String = ""
    /**
     * Stays -1 when arguments are absent or lack the index key. pvdType likewise stays empty
     * without arguments, but falls back to VOL when only its key is missing.
     */
    var attachmentIndex: Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = inflater.inflate(R.layout.fragment_declaration_pvd, container, false)
        // id of the first missing view, reported in the error below
        var missingId = 2131363893
        val button = ViewBindings.findChildViewById<View>(inflate, 2131363893) as MaterialButton?
        if (button != null) {
            // Updated before the second lookup so the exception below names whichever view was
            // actually not found.
            missingId = 2131363894
            val radioView = ViewBindings.findChildViewById<View>(inflate, 2131363894)
            if (radioView != null) {
                val radioBinding = TypedHolder.bind(radioView)
                // Assumes the inflated root is a RelativeLayout; any other root type throws
                // ClassCastException here.
                val layout = inflate as RelativeLayout
                this.binding = TelemetryHolder(layout, button, radioBinding, 20)
                return layout
            }
        }
        // Reached only when one of the two lookups returned null.
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so none outlive the view; binding stays null until the next
        // onCreateView.
        this.binding = null
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        (requireActivity() as? BaseActivity)?.setToolbarTitleAndDescription(getString(R.string.pvd_declaration_faite_text), getString(R.string.pvd_declaration_faite_text))
        (requireActivity() as? BaseActivity)?.setStyledTitle(
            SpannedString(
            getString(
                R.string.pvd_declaration_faite_text
            )
        ))
        
        val arguments = arguments
        if (arguments != null) {
            this.pvdType = arguments.getString("TYPE_PVD_PARAM", "VOL")
            val i = arguments.getInt("INDEX_ASSURE_PARAM", -1)
            this.attachmentIndex = i
        }
        
        (this.binding!!.secondary as MaterialButton).isEnabled = false
        
        ((this.binding!!.tertiary as TypedHolder).secondary as CustomRadioButtonComponent).apply {
            val string = getString(R.string.pvd_reponse_non)
            setText(string)
            setTextSizeComponent(14f)
            setRadioTextMarginStart(0)
            setRadioContainerMarginStart(0f)
            // Called after the text, size and margin setters and before the accessibility mode and
            // listener are set.
            refresh()
            setAccessibilityMode(SelectionMode.SINGLE_ITEM)
            setOnCheckedChangeListener(CheckChangeAdapter(9, this@DeclarationPvdFragment))
        }
        
        (this.binding!!.secondary as MaterialButton).setOnClickListener(DispatchingClickListener(21, this))
    }
}
