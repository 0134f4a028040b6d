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
import app.selletra.ResponseDispatcher
import stepdata.BeneficiaireStepData
import stepdata.MedecinStepData
import app.ui.BaseActivity
import messagerie.ui.DispatchingTextWatcher
import app.wizard.EventType
import app.wizard.StepViewModel

/**
 * A fragment for the practitioner step. Data shared across steps lives in the activity-scoped
 * StepViewModel.
 */
class PractitionerViewModel : BaseScreenFragment() {
    val sharedViewModel: StepViewModel by activityViewModels()
    /**
     * Null outside the view lifecycle. It is cleared in onDestroyView so the fragment keeps no
     * reference to a destroyed view.
     */
    var binding: FragmentLayoutBinding? = null
    private val viewModel: PractitionerState by viewModels()
    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var tmpStepData: MedecinStepData

    /**
     * Mode 0 opens the help page; mode 1 runs the search.
     */
    private val fspClickListener =
        MedecinClickListener(this, 0)

    private val searchClickListener =
        MedecinClickListener(this, 1)

    val rootClickHandler = ResponseDispatcher(this)

    /**
     * Only records a tracking tag for the step; it does not change the screen.
     */
    fun goToStep(step: FeuilleDeSoinPapierSuffix) {
        AppUtils2.trackTag(TagFeuilleDeSoinPapier(step, 0), requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLayoutBinding.inflate(inflater, container)
        // This cast throws if the stored result is null or of another type.
        tmpStepData = sharedViewModel.getStepResult(EventType.MEDECIN) as MedecinStepData
        val beneficiaireStepData =
            sharedViewModel.getStepResult(EventType.BENEFICIAIRE) as BeneficiaireStepData
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the help page tracks this step again.
        goToStep(FeuilleDeSoinPapierSuffix.E2_MEDECIN)
    }

    /**
     * The field is prefilled before the text watcher is attached, so the watcher never sees the
     * prefill. Search starts enabled only when a medecinTraitant is stored.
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
            tmpStepData.medecinTraitant?.numero
        )
        (binding!!.firstChild as Button).isEnabled = tmpStepData.medecinTraitant != null

        (binding!!.secondChild as ChampSaisieIdentifiantMedecin).editText.addTextChangedListener(
            DispatchingTextWatcher(
                25,
                this
            )
        )
    }
}
