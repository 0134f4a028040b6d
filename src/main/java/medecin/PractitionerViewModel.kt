/*
 * A wizard screen where the user enters a doctor identifier, looks it up, or opens an info page.
 * onCreateView reads the MEDECIN step result from the activity-scoped StepViewModel into
 * tmpStepData. onViewCreated fills the field with any saved doctor's numero and attaches two
 * MedecinClickListener instances: mode 0 on the image button and mode 1 on the button. A
 * successful lookup goes through rootClickHandler, which writes the doctor into tmpStepData, saves
 * it back to the shared model and navigates to FSP_HUB_TAG_V2.
 */
package medecin

import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base.BaseScreenFragment
import app.binding.FragmentLayoutBinding
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.FeuilleDeSoinPapierSuffix
import fr.ixneria.it.tools.TagFeuilleDeSoinPapier
import fr.ixneria.it.widget.ChampSaisieIdentifiantMedecin
import app.enummap.Navigator
import app.medecin.EvvovexViewModel
import app.states.BeneficiaireState
import app.states.MedecinState
import app.ui.message.WsResponseHandler
import fr.ixneria.it.entityro.demandes.fsp.FSPMedecinResponse
import fr.ixneria.it.entityro.demandes.fspV2.FSPMedecinRequest
import fr.ixneria.it.entityro.response.ReponseWSResponse
import fr.ixneria.it.tools.ScreenTag
import app.ui.BaseActivity
import messagerie.ui.DispatchingTextWatcher
import app.wizard.EventType
import app.wizard.StepViewModel

class PractitionerViewModel : BaseScreenFragment() {
    /**
     * Scoped to the activity, so step results saved here outlive this screen and are shared with
     * other fragments of the same activity.
     */
    val sharedViewModel: StepViewModel by activityViewModels()
    /**
     * Set only between onCreateView and onDestroyView; each binding!! access, here and in
     * MedecinClickListener, assumes the view exists.
     */
    var binding: FragmentLayoutBinding? = null
    private val viewModel: EvvovexViewModel by viewModels()
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var tmpStepData: MedecinState

    private val fspClickListener =
        MedecinClickListener(this, 0)

    private val searchClickListener =
        MedecinClickListener(this, 1)

    /** The doctor that fsp-medecin finds is saved as the chosen one, and the hub shown again. */
    val rootClickHandler = object : WsResponseHandler(FSPMedecinRequest::class.java, FSPMedecinResponse::class.java) {
        override fun onResponse(reponse: ReponseWSResponse?, reponseWSOK: Boolean, reponseMetierOK: Boolean) {
            // Only an FSPMedecinResponse with both the transport and business flags true is
            // applied; any other reply leaves the state and the screen unchanged.
            if (reponse is FSPMedecinResponse && reponseWSOK && reponseMetierOK) {
                tmpStepData.medecin = reponse.medecin
                // The save comes before navigation, so the updated MEDECIN result is already in
                // the shared model when the hub is requested.
                sharedViewModel.saveStep(EventType.MEDECIN, tmpStepData)
                Navigator.getInstance().navigate(ScreenTag.FSP_HUB_TAG_V2, null)
            }
        }
    }

    /**
     * Only records a tracking tag for the given step; no view or navigation change happens here.
     */
    fun goToStep(step: FeuilleDeSoinPapierSuffix) {
        AppUtils2.trackTag(TagFeuilleDeSoinPapier(step), requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container must be non-null, because it is force-unwrapped for inflation.
        binding = FragmentLayoutBinding.inflate(inflater, container!!)
        // The cast assumes a MedecinState was stored for MEDECIN; a null or differently typed
        // result makes it throw.
        tmpStepData = sharedViewModel.getStepResult(EventType.MEDECIN) as MedecinState
        val beneficiaireStepData =
            sharedViewModel.getStepResult(EventType.BENEFICIAIRE) as BeneficiaireState
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view, so the view hierarchy is not held
        // after destruction.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the E2_MEDECIN tag is recorded each time the screen returns to
        // the foreground.
        goToStep(FeuilleDeSoinPapierSuffix.E2_MEDECIN)
    }

    /**
     * Sets the titles and the accessibility text, and gives the field its hint. Pre-fills the
     * field with the saved doctor's numero, which leaves it empty when no doctor is saved. Enables
     * the search button only if a doctor is already saved, and adds a DispatchingTextWatcher to
     * the field.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.announceForAccessibility(getString(R.string.title_explain_practitioner))
        (activity as? BaseActivity)?.setToolbarTitleAndDescription(
            getString(R.string.title_enter_practitioner),
            getString(R.string.life_scene_rdo_practitioner_code_a)
        )
        (activity as? BaseActivity)?.setStyledTitle(SpannedString(getString(R.string.title_enter_practitioner)))
        (activity as? BaseActivity)?.backButton?.contentDescription =
            getString(R.string.cd_button_back)
        (binding!!.secondChild as ChampSaisieIdentifiantMedecin).editText.hint =
            (getString(R.string.label_identifiant_medecin))
        (binding!!.fourthChild as ImageButton).setOnClickListener(fspClickListener)
        (binding!!.firstChild as Button).setOnClickListener(searchClickListener)
        (binding!!.secondChild as ChampSaisieIdentifiantMedecin).editText.setText(
            tmpStepData.medecin?.numero
        )
        (binding!!.firstChild as Button).isEnabled = tmpStepData.medecin != null

        (binding!!.secondChild as ChampSaisieIdentifiantMedecin).editText.addTextChangedListener(
            DispatchingTextWatcher(
                25,
                this
            )
        )
    }
}
