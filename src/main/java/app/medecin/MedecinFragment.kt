/*
 * Fragment where the user enters a doctor identifier. onCreateView inflates the binding and loads
 * the MEDECIN step from the activity-scoped view model into tmpStepData. onViewCreated sets the
 * titles, the field hint, the two click listeners and the text watcher. After the request
 * succeeds, clickHandler copies the returned doctor into tmpStepData, writes the step back and
 * opens the hub.
 */
package app.medecin

import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base.BaseScreenFragment
import app.binding.FragmentLayoutBinding
import app.enummap.Navigator
import app.ui.message.WsResponseHandler
import fr.ixneria.it.entityro.demandes.fsp.FSPMedecinRequest
import fr.ixneria.it.entityro.demandes.fsp.FSPMedecinResponse
import fr.ixneria.it.entityro.response.ReponseWSResponse
import fr.ixneria.it.tools.ScreenTag
import app.steps.MedecinType
import app.steps.MedecinViewModel
import app.ui.BaseActivity
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.FeuilleDeSoinPapierSuffix
import fr.ixneria.it.tools.TagFeuilleDeSoinPapier
import fr.ixneria.it.widget.ChampSaisieIdentifiantMedecin
import messagerie.ui.DispatchingTextWatcher
import app.states.MedecinState
import app.states.BeneficiaireState

open class MedecinFragment : BaseScreenFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! outside that window
     * throws.
     */
    var binding: FragmentLayoutBinding? = null

    /**
     * Reading before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var tmpStepData: MedecinState

    /**
     * Scoped to the activity, so the stored steps outlive this fragment and are shared with other
     * screens of that activity.
     */
    val medecinViewModel: MedecinViewModel by activityViewModels()

    val evvovexViewModel: EvvovexViewModel by viewModels()

    /**
     * The index picks the branch in MedecinClickListener: 0 is the help button, 1 sends the
     * request.
     */
    val rightLabel0OnClickListener = MedecinClickListener(this, 0)

    val rightLabel1OnClickListener = MedecinClickListener(this, 1)

    /** The doctor that fsp-medecin finds is saved as the chosen one, and the hub shown again. */
    val clickHandler = object : WsResponseHandler(FSPMedecinRequest::class.java, FSPMedecinResponse::class.java) {
        override fun onResponse(reponse: ReponseWSResponse?, reponseWSOK: Boolean, reponseMetierOK: Boolean) {
            // Nothing happens here unless the reply has the right type and both the transport and
            // business checks pass.
            if (reponse is FSPMedecinResponse && reponseWSOK && reponseMetierOK) {
                tmpStepData.medecin = reponse.medecin
                // Writing the step back is needed so the chosen doctor persists in the shared view
                // model after this fragment goes away.
                medecinViewModel.updateStep(MedecinType.MEDECIN, tmpStepData)
                Navigator.getInstance().navigate(ScreenTag.FSP_HUB_TAG, null)
            }
        }
    }

    fun navigateTo(action: FeuilleDeSoinPapierSuffix) {
        AppUtils2.trackTag(TagFeuilleDeSoinPapier(action), requireContext())
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws if the fragment is created with no container.
        binding = FragmentLayoutBinding.inflate(inflater, container!!)
        // Throws ClassCastException if the stored MEDECIN step is not a MedecinState.
        tmpStepData = medecinViewModel.getStep(MedecinType.MEDECIN) as MedecinState
        medecinViewModel.getStep(MedecinType.BENEFICIAIRE) as BeneficiaireState
        return binding!!.rootView as RelativeLayout
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view is not retained.
        binding = null
    }

    final override fun onResume() {
        super.onResume()
        // Records the screen tag on every resume, not only on the first display.
        navigateTo(FeuilleDeSoinPapierSuffix.E2_MEDECIN)
    }

    /**
     * Runs after onCreateView, so tmpStepData is already set. The field is pre-filled with the
     * stored doctor's numero, which is empty when none is stored. The action button starts enabled
     * only when a doctor is already stored.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.announceForAccessibility(getString(2131953104))
        (activity as? BaseActivity)?.setToolbarTitleAndDescription(getString(2131953109), getString(2131953110))
        (activity as? BaseActivity)?.setStyledTitle(SpannedString(getString(2131953109)))
        (activity as? BaseActivity)?.backButton?.setContentDescription(getString(2131954439))
        (binding!!.inputView as ChampSaisieIdentifiantMedecin).editText.setHint(getString(2131953044))
        (binding!!.container as ImageButton).setOnClickListener(rightLabel0OnClickListener)
        (binding!!.actionButton as Button).setOnClickListener(rightLabel1OnClickListener)
        (binding!!.inputView as ChampSaisieIdentifiantMedecin).editText.setText(tmpStepData.medecin?.numero)
        (binding!!.actionButton as Button).setEnabled(tmpStepData.medecin != null)
        (binding!!.inputView as ChampSaisieIdentifiantMedecin).editText.addTextChangedListener(DispatchingTextWatcher(23, this))
    }
}
