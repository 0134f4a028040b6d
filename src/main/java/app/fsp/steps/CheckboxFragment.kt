/*
 * Shows a screen of three checkboxes and one button, builds its view binding by hand, and sets the
 * host activity's toolbar and accessibility text. onCreateView looks up each required child in
 * turn and either stores a FragmentLayoutBinding or throws. onViewCreated reads that binding, so
 * it depends on onCreateView having succeeded, and onDestroyView drops it. All three checkboxes
 * report to one shared CompoundCheckListener and the button reports to a ClickDispatcher, both
 * built with this fragment. The view model is shared with the activity's other step screens, and
 * each resume records a tracking tag for this screen.
 */
package app.fsp.steps

import app.base.BaseScreenFragment
import app.callback.ServiceResponseHandler
import app.clicks2.ClickDispatcher
import androidx.viewbinding.ViewBindings
import app.selletra.CompoundCheckListener
import app.steps.MedecinViewModel
import app.text.FragmentViewModels
import app.ui.BaseActivity
import app.binding.FragmentLayoutBinding
import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.RelativeLayout

import fr.ixneria.it.entityro.demandes.fsp.FSPDepotDemandeRequest
import fr.ixneria.it.entityro.response.ReponseWSResponse
import fr.ixneria.it.tools.TagFeuilleDeSoinPapier
import fr.ixneria.it.tools.FeuilleDeSoinPapierSuffix
import fr.ixneria.it.tools.AppUtils2

class CheckboxFragment : BaseScreenFragment() {
    /**
     * Non-null only between a successful onCreateView and onDestroyView; the binding!! reads in
     * onViewCreated rely on that window.
     */
    var binding: FragmentLayoutBinding? = null

    /**
     * Scoped to the activity so the checkbox choices share the same view model as the other
     * steps.
     */
    val viewModel: MedecinViewModel by FragmentViewModels.create(
        this,
        MedecinViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory })

    /**
     * One listener instance handles checked changes from all three checkboxes.
     */
    private val checkedListener = CompoundCheckListener(3, this)
    private val clickListener = ClickDispatcher(15, this)

    val requestHelper: ServiceResponseHandler =
        ServiceResponseHandler(
            FSPDepotDemandeRequest::class.java, ReponseWSResponse::class.java, null, 10
        )


    /**
     * Lookups run in a fixed order: checkbox1, checkbox2, checkbox3, then buttonGroup. The first
     * missing view stops the chain.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.checkbox_fragment, container, false)

        // id always holds the view currently being looked up, so when a lookup returns null the
        // error names that view. For example, if checkbox2 is absent, id is still checkbox2 when
        // the chain falls through.
        var id = R.id.checkbox1
        val firstBox = ViewBindings.findChildViewById<CheckBox>(rootView, R.id.checkbox1)
        if (firstBox != null) {
            id = R.id.checkbox2
            val secondBox = ViewBindings.findChildViewById<CheckBox>(rootView, R.id.checkbox2)
            if (secondBox != null) {
                id = R.id.checkbox3
                val thirdBox = ViewBindings.findChildViewById<CheckBox>(rootView, R.id.checkbox3)
                if (thirdBox != null) {
                    id = R.id.buttonGroup
                    val button = ViewBindings.findChildViewById<Button>(rootView, R.id.buttonGroup)
                    if (button != null) {
                        // The root of checkbox_fragment is cast to RelativeLayout; a root of any
                        // other type throws ClassCastException here.
                        val layout = rootView as RelativeLayout
                        this.binding = FragmentLayoutBinding(layout, firstBox, secondBox, thirdBox, button, 6)
                        return layout
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(id)
        // Reached only when one of the four required children is missing, so the screen is never
        // shown with a partial binding.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is destroyed keeps the fragment from holding
        // detached views; any binding!! access before the next onCreateView throws.
        this.binding = null
    }

    /**
     * Besides the toolbar setup, this attaches the shared listeners and gives each checkbox a
     * spoken label ending with its position, 1 to 3 of 3, so a screen reader announces the list
     * position with each label.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.announceForAccessibility(getString(R.string.fsp_title))

        val activity = getActivity()
        // Toolbar text is set only when the host is a BaseActivity; in any other activity this
        // step is skipped without error.
        if (activity is BaseActivity) {
            activity.setToolbarTitleAndDescription(
                getString(R.string.fsp_title),
                getString(R.string.fsp_hub_title)
            )
            activity.setStyledTitle(SpannedString(getString(R.string.fsp_title)))

            // backButton can be null, in which case no description is set.
            activity.backButton?.setContentDescription(getString(R.string.back_acc))
        }

        (binding!!.actionButton as Button).setOnClickListener(clickListener)

        (binding!!.inputView as CheckBox).setOnCheckedChangeListener(checkedListener)
        (binding!!.inputView as CheckBox).setContentDescription(
            getString(R.string.fsp_doc_cross_nir) + " , élément 1 sur 3 dans la liste."
        )

        (binding!!.scrollView as CheckBox).setOnCheckedChangeListener(checkedListener)
        (binding!!.scrollView as CheckBox).setContentDescription(
            getString(R.string.fsp_doc_cross_cni) + " , élément 2 sur 3 dans la liste."
        )

        (binding!!.container as CheckBox).setOnCheckedChangeListener(checkedListener)
        (binding!!.container as CheckBox).setContentDescription(
            getString(R.string.fsp_doc_cross_oc) + " , élément 3 sur 3 dans la liste."
        )
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen records the DECLARATION tag again.
        AppUtils2.trackTag(
            TagFeuilleDeSoinPapier(FeuilleDeSoinPapierSuffix.DECLARATION),
            requireContext()
        )
    }
}
