/*
 * Lets the user pick a motif in the rendezvous flow, sharing state with the hub through the
 * activity-scoped RdvHubViewModel. onCreateView inflates the layout and reads the saved MOTIF step
 * data. onViewCreated later uses that data to build the list adapter, so the two must run in that
 * lifecycle order. The next button is enabled only while the adapter reports a selection. A
 * successful slots answer stores the slots and the chosen motif, then returns to the hub.
 */
package app.motif

import app.adapter.MultiViewAdapter
import app.ui.rendezvous.step.MotifStepData
import app.base.BaseScreenFragment
import app.enummap.Navigator
import app.ui.message.WsResponseHandler
import app.ui.rendezvous.step.CreneauStepData
import fr.ixneria.it.entityro.rendezvous.RendezVousChoixCreneauxResponse
import fr.ixneria.it.entityro.response.ReponseWSResponse
import fr.ixneria.it.fragment.rendezvous.model.MotifRDV
import fr.ixneria.it.tools.ScreenTag
import app.nav.host.DispatchingClickListener
import app.ui.BaseActivity
import app.ui.rendezvous.RdvHubViewModel
import app.ui.rendezvous.RdvStep
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.RdvStep as RdvTagStep
import fr.ixneria.it.tools.TagRendezVousTelephoniques
import app.holder.ClaimHolder

class MotifStepFragment : BaseScreenFragment() {

    private var _binding: LayoutRdvP1MotifFragmentBinding? = null
    /**
     * Throws while _binding is null, which is the case until onCreateView assigns it.
     */
    private val binding get() = requireNotNull(_binding)
    fun requireBinding() = binding
    lateinit var motifListAdapter: MultiViewAdapter
    private lateinit var tmpStepData: MotifStepData

    /**
     * Scoped to the activity, so the hub and the other steps read and write this same instance,
     * dataByStep included.
     */
    private val viewModel: RdvHubViewModel by activityViewModels()

    /**
     * Answer of the slots request: the chosen motif and its slots (by date, "yyyyMMdd") become the
     * hub's step data, and the hub is shown again.
     */
    val closeCallback = object : WsResponseHandler(null, RendezVousChoixCreneauxResponse::class.java) {
        override fun onResponse(reponse: ReponseWSResponse?, wsOk: Boolean, metierOk: Boolean) {
            // On a transport or business failure the view model is left untouched and the screen
            // stays here.
            if (!wsOk || !metierOk) return
            // A null slot list becomes empty, so the slot step gets an empty map instead of
            // failing.
            val creneaux = (reponse as RendezVousChoixCreneauxResponse).creneaux.orEmpty()
            // groupBy keeps response order, so slots sharing a date string end up in one list, in
            // the order they arrived.
            viewModel.dataByStep[RdvStep.CRENEAU] = CreneauStepData(creneaux.groupBy { it.date.toString() })
            viewModel.setStepData(RdvStep.MOTIF, MotifStepData(motifListAdapter.findSelectedMotif()?.let(::MotifRDV)))
            Navigator.getInstance().navigateTo(ScreenTag.RDV_HUB_TAG, null)
        }
    }

    private val clickListener = DispatchingClickListener(22, this)

    /** Handed to the notice's OK button (DialogClickHandler kind 5), which asks for the slots. */
    val errorHandler = ClaimHolder(this)

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this screen tracks the step again.
        AppUtils2.trackTag(TagRendezVousTelephoniques(RdvTagStep.ETAPE_1_MOTIF), requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).setToolbarTitle(getString(R.string.rdv_title))
        (activity as? BaseActivity)?.setStyledTitle(SpannedString(getString(R.string.rdv_title)))
        (activity as? BaseActivity)?.backButton?.contentDescription =
            getString(R.string.traverser_en_arriere)
        // tmpStepData is already set because the fragment lifecycle runs onCreateView first; the
        // adapter gets null when no motif was saved.
        motifListAdapter = MultiViewAdapter(viewModel.motifs,
            tmpStepData.motif?.motif)

        with(binding) {
            initTvInformationMotif(tvInformationMotif)
            // RecyclerView accepts this call only while the adapter has no observers, so it must
            // come before the adapter is attached below.
            motifListAdapter.setHasStableIds(true)
            rvListeMotifs.apply {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                setHasFixedSize(true)
                adapter = motifListAdapter
            }
            btnSuivant.apply {
                isEnabled = motifListAdapter.hasSelection()
                setOnClickListener(clickListener)
            }

            // le bouton suivant n'est actif que si un motif est sélectionné
            motifListAdapter.onMotifSelected = { binding.btnSuivant.isEnabled = motifListAdapter.hasSelection() }
        }
    }

    private fun initTvInformationMotif(tvInformationMotif: TextView) {
        tvInformationMotif.text = buildHighlightedText(R.string.rdv_rappel_valeur_telephone)
    }

    fun buildHighlightedText(textResId: Int): SpannableString {
        val fullText = getString(textResId)
        val spannableString = SpannableString(fullText)
        val boldSpan =StyleSpan(Typeface.BOLD)

        // Only the first occurrence of the marker is bolded; for text that starts with it, the
        // span runs from 0 to 11, the marker's length.
        val start = fullText.indexOf("Important :")
        val end = start + "Important :".length

        spannableString.setSpan(boldSpan, start, end, 0)

        return spannableString
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = LayoutRdvP1MotifFragmentBinding.bind(inflater.inflate(R.layout.layout_rdv_p1_motif_fragment, container, false))
        // The cast expects the hub to have stored a MotifStepData under MOTIF; any other type
        // throws ClassCastException here.
        tmpStepData = viewModel.getStepData(RdvStep.MOTIF) as MotifStepData
        return binding.root
    }



}
