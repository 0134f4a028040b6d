/*
 * Builds a reassurance screen. onCreateView inflates a layout, or reuses the one it already holds,
 * then sets the activity header and refresh action and attaches touch and layout listeners.
 * onViewCreated then adds a back/next button bar to the inherited footer. The binding is kept when
 * the view is destroyed and released only in onDestroy, so a recreated view gets the same root.
 * onStart sends a tracking tag each time the fragment starts, and onDestroyView removes the header
 * that was registered under this fragment's tag.
 */
package app.evvovex

import address.detail.ActionClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.attestation.LayoutListener
import app.base.ItemListFragment
import app.camera.TypedHolder
import app.nav.host.DispatchingClickListener
import app.procedure.ProcedureLayoutListener
import com.google.android.material.button.MaterialButton
import fr.ixneria.it.R
import fr.ixneria.it.activity.ParentActivity
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.CommandeCarteVitaleSuffix
import fr.ixneria.it.tools.AccessRight
import fr.ixneria.it.tools.TagCommandeCarteVitale
import messagerie.ui.ViewTouchHandler

class ReassuranceFragment : ItemListFragment() {
    /**
     * Holds the inflated root and its scroll view. While it is non-null, onCreateView skips
     * inflation.
     */
    private var binding: TypedHolder? = null
    private val backClickListener = ActionClickListener(7)
    private val nextClickListener =
        ActionClickListener(8)

    private val retryListener = DispatchingClickListener(19, this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        if (binding == null) {
            val r = inflater.inflate(R.layout.fragment_reassurance,container,false)
            val scrollView = r.findViewById<NestedScrollView>(R.id.scrollview)
            val footer = r.findViewById<LinearLayout>(R.id.footer)
            // Both views are required. The scroll view is checked first, and the exception message
            // gives the resource name of the first missing id.
            if (scrollView == null || footer == null) {
                val missingId = if (scrollView == null) R.id.scrollview else R.id.footer
                throw NullPointerException("Missing required view with ID: ".plus(r.resources.getResourceName(missingId)))
            } else {
                binding = TypedHolder(7, r as RelativeLayout, scrollView)
            }
        }

        // binding is non-null on every path that reaches this point, because it was either kept or
        // just assigned, so the !! assertions below hold.
        binding.let {
            val root = binding!!.primary as RelativeLayout
            (activity as ParentActivity).showHeader(R.drawable.ic_carte_vitale_active, getString(R.string.app_established_name_ordering), getString(R.string.app_established_name_ordering), getTag())
            (activity as ParentActivity).setFirstAction("", R.drawable.ic_restart, retryListener, R.string.app_procedure_message_refresh_call_description)
            (requireActivity() as ParentActivity).hideKeyboard()
            (binding!!.secondary as NestedScrollView).setOnTouchListener(
                ViewTouchHandler(
                    this, binding!!.secondary as NestedScrollView, parentActivity
                )
            )
            // A new global layout listener is added to the root each time onCreateView runs.
            val observer = root.viewTreeObserver
            observer?.addOnGlobalLayoutListener(ProcedureLayoutListener(root,1))
            return root
        }
    }



    /**
     * Releasing binding here, not in onDestroyView, is what lets onCreateView reuse the inflated
     * layout when the view is recreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the header that onCreateView showed, using the same fragment tag as the key.
        parentActivity.clearHeader(getTag())
    }

    override fun onStart() {
        super.onStart()
        AppUtils2.trackTag(TagCommandeCarteVitale(
            CommandeCarteVitaleSuffix.REASSURANCE_ASSURE
        ), requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val footerButtonInflater = LayoutInflater.from(view.context)
        // Inflated with no parent; footerLayout becomes its parent through addView below.
        val footerButtons = footerButtonInflater.inflate(R.layout.app_base_buttons_layout, null, false)
        val backButton = footerButtons.findViewById<MaterialButton>(R.id.back)
        val nextButton = footerButtons.findViewById<MaterialButton>(R.id.next)
        // The button layout must contain both back and next; otherwise an exception names the
        // missing one, checking back first.
        if (backButton == null || nextButton == null) {
            val missingId = if (backButton == null) R.id.back else R.id.next
            throw NullPointerException("Missing required view with ID: ".plus(footerButtons.resources.getResourceName(missingId)))
        } else {
            val footer = footerButtons as ConstraintLayout
            // Without the access right, the back button is made INVISIBLE rather than GONE, so it
            // still takes up its place in the bar.
            if(!AccessRight.accesOK(AccessRight.EVVOVEX_PVD))
                backButton.visibility = View.INVISIBLE

            backButton.setOnClickListener(backClickListener)
            nextButton.setOnClickListener(nextClickListener)
            // The new bar is placed in the inherited footerLayout, and the inherited footerButton
            // is hidden.
            footerLayout.addView(footer)
            footerButton.visibility = View.GONE
            // Installs the imported app.attestation LayoutListener with id 8 through the
            // base-class setter.
            this.setGlobalLayoutListener(LayoutListener(8, this))
        }
    }

}
