/*
 * Shows the user's appointment notifications as a list, on a screen with a new-appointment button
 * and a progress row. The list comes from the list held in DataManager, which is read again on
 * each create and resume. When the arguments ask for it, the list is also fetched again from the
 * server. The notifications and a no-appointments state live in an activity-scoped view model,
 * which feeds the adapter and showState. The views exist only from onCreateView to onDestroyView,
 * so code that touches binding must run between those two calls. onResume also sends one tracking
 * tag, chosen from the creation right and whether the list is empty.
 */
package app.rdv.detail

import app.adapter.MultiViewAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.base.BaseScreenFragment
import bindings.DialogHolder
import fr.ixneria.it.R
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.tools.AccessRight
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.RdvStep
import fr.ixneria.it.tools.TagRendezVousTelephoniques
import app.ui.rendezvous.RendezVousNoticeState
import app.ui.rendezvous.RendezVousNoticeViewModel
import app.ui.BaseActivity
import app.ui.message.WsResponseHandler
import fr.ixneria.it.entityro.request.BaseRequest
import fr.ixneria.it.entityro.response.ReponseWSResponse
import fr.ixneria.it.entityto.MNPRInfosResponse
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.ApiOperation

class RendezVousListFragment : BaseScreenFragment() {
    /**
     * Code 0 is attached to the new-appointment button in onViewCreated, while the back button
     * gets its own listener with code 1.
     */
    private val clickListener = ActionClickListener(this, 0)
    private val adapter: MultiViewAdapter = MultiViewAdapter(this)
    /**
     * Non-null only between onCreateView and onDestroyView, and the !! uses in onViewCreated and
     * showState rely on that window.
     */
    private var binding: DialogHolder? = null
    var fromNotifications: Boolean = false
    /**
     * The producers all use the activity, so any fragment of the same activity that asks for this
     * class gets the same instance and the same notifications.
     */
    val viewModel: RendezVousNoticeViewModel by createViewModelLazy(
        RendezVousNoticeViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, or without this key, the value is false.
        fromNotifications =
            arguments?.getBoolean("fromNotifications", false) ?: false
        viewModel.notificationsLiveData.value =
            DataManager.getInstance().listeNotificationsRendezVous
        viewModel.refreshNoRendezVousState()
        // Opened after an action on an appointment (the detail's rdv_action_type), a booking or
        // a "back to my appointments" (force_refresh): the server's new state is asked for.
        if (arguments?.getSerializable(DetailRendezVousFragment.BUNDLE_RDV_ACTION_TYPE_PARAM) != null
            || arguments?.getBoolean(DetailRendezVousFragment.BUNDLE_FORCE_REFRESH_PARAM) == true) {
            // notificationsCallback is declared below, but property initializers run at
            // construction, so it is already set when onCreate runs.
            ServiceCalls.sendRequest(true, BaseRequest(), ApiOperation.NOTIFICATIONS_GET, notificationsCallback, this)
        }
    }

    /** The server's notifications replace the session's, and the list shows its appointments. */
    private val notificationsCallback = object : WsResponseHandler(null, MNPRInfosResponse::class.java) {
        override fun onResponse(reponse: ReponseWSResponse?, reponseWSOK: Boolean, reponseMetierOK: Boolean) {
            // A transport failure or any other response type is ignored, so the list keeps the
            // data it was seeded with.
            if (reponseWSOK && reponse is MNPRInfosResponse) {
                DataManager.getSession().notifications = reponse
                viewModel.notificationsLiveData.value = reponse.listeNotificationsRendezVous
                viewModel.refreshNoRendezVousState()
                viewModel.notificationsLiveData.value?.let(adapter::replaceItems)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The required children are looked up in turn, and i keeps the id of the last lookup so
        // that the error can name the view that is missing.
        val rootView = inflater.inflate(R.layout.fragment_liste_rdv, container, false)
        var i = R.id.btnNouveauRdv
        val button: Button? = ViewBindings.findChildViewById(rootView, i)
        if (button != null) {
            i = R.id.pbChargement
            val progressBarIncludingLabel: LinearLayoutCompat? = ViewBindings.findChildViewById(rootView, i)
            if (progressBarIncludingLabel != null) {
                i = R.id.rvRendezVous
                val recyclerView: RecyclerView? = ViewBindings.findChildViewById(rootView, i)
                if (recyclerView != null) {
                    val layout = rootView as ConstraintLayout
                    binding = DialogHolder(
                        layout,
                        button,
                        progressBarIncludingLabel,
                        recyclerView,
                        11
                    )
                    return layout
                }
            }
        }
        // For example, if the button is found but pbChargement is not, i still holds pbChargement
        // and the message names that id.
        val name = rootView.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + name)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field drops the references to the destroyed views, and any later showState
        // call would then throw.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.notificationsLiveData.value =
            DataManager.getInstance().listeNotificationsRendezVous
        viewModel.refreshNoRendezVousState()
        viewModel.notificationsLiveData.value?.let(adapter::replaceItems)
        // The current state is applied at once rather than waiting for the observer to deliver it.
        viewModel.noRendezVousLiveData.value?.let(this::showState)
        if (!AccessRight.accesOK(AccessRight.RDV_CREATION)) {
            AppUtils2.trackTag(
                TagRendezVousTelephoniques(RdvStep.LISTE_RDV_PRISERDV_FERME),
                requireContext()
            )
        } else if (viewModel.notificationsLiveData.value?.isEmpty() != false) {
            AppUtils2.trackTag(
                TagRendezVousTelephoniques(RdvStep.LISTE_RDV_NONE_PRISERDV_OUVERT),
                requireContext()
            )
        } else {
            AppUtils2.trackTag(
                TagRendezVousTelephoniques(RdvStep.LISTE_RDV_PRISERDV_OUVERT),
                requireContext()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val label = getString(R.string.rdv_libelle_liste_rdv)
        (activity as BaseActivity?)!!.setToolbarTitle(label)
        (activity as? BaseActivity)?.let {
            it.backButton.setOnClickListener(
                ActionClickListener(this, 1)
            )
        }
        // The items are loaded into the adapter before it is attached to the RecyclerView below.
        viewModel.notificationsLiveData.value?.let(adapter::replaceItems)
        (binding!!.thirdChild as RecyclerView).run {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            adapter = this@RendezVousListFragment.adapter
        }
        // The observer is tied to viewLifecycleOwner, so it stops before onDestroyView clears
        // binding.
        viewModel.noRendezVousLiveData.observe(
            viewLifecycleOwner,
            { n ->
                this@RendezVousListFragment.showState(n)
            }
        )
        // Without the creation right the button is hidden, but its click listener is still set.
        if (!AccessRight.accesOK(AccessRight.RDV_CREATION)) {
            (binding!!.firstChild as Button).visibility = View.GONE
        }
        (binding!!.firstChild as Button).setOnClickListener(clickListener)
    }

    /**
     * The hidden view uses INVISIBLE rather than GONE, so the layout keeps its space when the two
     * views swap.
     */
    fun showState(n: RendezVousNoticeState) {
        // While loading, the progress row shows and the list stays laid out but hidden.
        if (n.showProgress) {
            (binding!!.thirdChild as RecyclerView).visibility = View.INVISIBLE
            (binding!!.secondChild as LinearLayoutCompat).visibility = View.VISIBLE
        } else {
            (binding!!.thirdChild as RecyclerView).visibility = View.VISIBLE
            (binding!!.secondChild as LinearLayoutCompat).visibility = View.INVISIBLE
        }
    }
}
