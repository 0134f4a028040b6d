/*
 * Builds the hub screen of the same wizard, listing one StepItem per StepType with a summary of
 * what each step already holds, and launching steps through onAction. onCreate may reset the
 * shared StepViewModel maps and loads the retry limit. onViewCreated reads the amount argument,
 * resets pendingSteps, builds the list from getStepResult, areDependenciesMet and isStepCompleted,
 * then scrolls to the furthest completed step. The validate button is wired only when
 * ACTE_EFFECTUE is complete. Because the view model is activity-scoped, the state shown here is
 * the state the other step fragments wrote.
 */
package app.fsp.steps2

import app.base.BaseScreenFragment
import app.clicks2.ClickDispatcher
import app.date.DateUtils
import app.depot.RecorderTask
import app.dialogs.ActionListener
import app.dialogs.StepAdapter
import app.dialogs.StepItem
import app.enummap.Navigator
import app.states.BeneficiaireState
import app.states.InvoiceState
import app.states.MedecinState
import steps.Step
import app.ui.BaseActivity
import app.wizard.StepType
import app.wizard.StepViewModel
import android.app.Application
import android.os.Bundle
import android.text.SpannedString
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import fr.ixneria.it.R
import fr.ixneria.it.activity.databinding.FspHubFragmentBinding
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.AttachmentUtils
import fr.ixneria.it.tools.ConfigKey
import fr.ixneria.it.tools.FeuilleDeSoinPapierSuffix
import fr.ixneria.it.tools.ScreenTag
import fr.ixneria.it.tools.TagFeuilleDeSoinPapier
import java.util.EnumMap

class RecapStepFragment : BaseScreenFragment(), ActionListener {

    private val viewModel: StepViewModel by activityViewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only valid while the view exists.
     */
    var binding: FspHubFragmentBinding? = null

    private var adapter: StepAdapter? = null

    /**
     * On a fresh start (no saved state) the step maps are cleared before super.onCreate, so a newly
     * opened screen starts from an empty wizard state in the shared activity-scoped view model.
     */
    override fun onCreate(bundle: Bundle?) {
        val viewModel = viewModel
        if (bundle == null) {
            viewModel.committedSteps.clear()
            viewModel.pendingSteps.clear()
        }
        // Read on every onCreate, including recreation with saved state, and converted with toInt
        // before being stored.
        viewModel.maxRetries = DataManager.instance.getParam(ConfigKey.fsp_nombre_tentatives_max).toInt()
        super.onCreate(bundle)
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        binding = FspHubFragmentBinding.inflate(inflater, viewGroup, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onAction(step: Step, screenTag: ScreenTag?) {
        val bundle = Bundle()
        // The cast assumes every Step delivered here is a StepType; when its dependencies are not
        // met, nothing happens and the empty bundle is discarded.
        if (viewModel.areDependenciesMet(step as StepType)) {
            Navigator.getInstance().navigate(screenTag, bundle)
        }
    }

    override fun onResume() {
        super.onResume()
        AppUtils2.trackTag(TagFeuilleDeSoinPapier(FeuilleDeSoinPapierSuffix.HUB), requireContext())
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val activity = activity
        if (activity is BaseActivity) {
            activity.setToolbarTitleAndDescription(getString(R.string.fsp_finalize_declaration_title), getString(R.string.fsp_finalize_declaration_sub_title))
        }
        val activity2 = activity
        if (activity2 is BaseActivity) {
            activity2.setStyledTitle(
                    SpannedString(getString(R.string.fsp_finalize_declaration_title))
            )
        }
        if (activity is BaseActivity) {
            val view2 = activity.backButton
            if (view2 != null) {
                view2.setContentDescription(getString(R.string.close_cta_description))
            }
        }
        val arguments = arguments
        if (arguments != null) {
            // Bundle.getDouble returns 0.0 when the key is absent, so present arguments without
            // this key still overwrite elapsed with 0.0.
            viewModel.elapsed = arguments.getDouble("MONTANT_MAX_ACTE")
        }
        // Replaces pendingSteps with a fresh empty map every time the view is created, which
        // discards any pending entries, including those kept by onCreate on recreation.
        viewModel.pendingSteps = EnumMap(StepType::class.java)
        val viewModel = viewModel
        val arrayList = ArrayList<StepItem>()
        // Items are added in enum declaration order, so list positions match StepType ordinals,
        // which the scroll index below relies on.
        for (step in StepType.values()) {
            when (step) {
                StepType.BENEFICIAIRE -> {
                    // Two texts are built per item: a short one using reformatYmd and a longer one
                    // using the fsp_birthdate string and toLongDate.
                    val beneficiaireState = viewModel.getStepResult(step) as BeneficiaireState
                    val stringBuilder = StringBuilder()
                    val beneficiaireFSP = beneficiaireState.beneficiaire
                    val str: String
                    val str2: String
                    if (beneficiaireFSP != null) {
                        stringBuilder.append(beneficiaireFSP.prenom)
                        stringBuilder.append(" ")
                        stringBuilder.append(beneficiaireFSP.nom)
                        stringBuilder.append('\n')
                        // A missing birth date becomes a single space for reformatYmd, while
                        // toLongDate below receives the raw, possibly null, value.
                        val dateNaissance = beneficiaireFSP.dateNaissance ?: " "
                        stringBuilder.append(DateUtils.reformatYmd(dateNaissance))
                        str = stringBuilder.toString()
                        // Clearing the builder lets it be reused for the second text without
                        // reallocating.
                        stringBuilder.setLength(0)
                        str2 = stringBuilder.append(beneficiaireFSP.prenom)
                                .append(" ")
                                .append(beneficiaireFSP.nom)
                                .append('\n')
                                .append(viewModel.getApplication<Application>().getString(R.string.fsp_birthdate, DateUtils.toLongDate(beneficiaireFSP.dateNaissance)))
                                .toString()
                    } else {
                        // With no beneficiary, both texts are empty, but the item is still added
                        // with its dependency and completion flags.
                        str = ""
                        str2 = ""
                    }
                    arrayList.add(StepItem(viewModel.areDependenciesMet(step), viewModel.isStepCompleted(step), false, step, str, str2))
                }
                StepType.ACTE_EFFECTUE -> {
                    val invoiceState = viewModel.getStepResult(step) as InvoiceState
                    val stringBuilder2 = StringBuilder()
                    val amount = invoiceState.amount
                    val str5: String
                    val str6: String
                    if (amount != null) {
                        val doubleValue = amount.toDouble()
                        stringBuilder2.append(viewModel.getApplication<Application>().getString(R.string.acte))
                        stringBuilder2.append(" ")
                        // The short form relies on AttachmentUtils.formatDecimal followed by a
                        // literal euro sign.
                        stringBuilder2.append(AttachmentUtils.formatDecimal(doubleValue) + " €")
                        str5 = stringBuilder2.toString()
                        stringBuilder2.setLength(0)
                        // String.format here uses the default locale, so 12.5 becomes "12.50" in
                        // an English locale and "12,50" in a French one, followed by the euros
                        // string.
                        str6 = stringBuilder2.append(viewModel.getApplication<Application>().getString(R.string.acte)).append(" ").append(String.format("%.2f " + viewModel.getApplication<Application>().getString(R.string.euros), doubleValue)).toString()
                    } else {
                        str5 = ""
                        str6 = ""
                    }
                    // This is the only branch passing true as the third StepItem flag.
                    arrayList.add(StepItem(viewModel.areDependenciesMet(step), viewModel.isStepCompleted(step), true, step, str5, str6))
                }
                StepType.DEPOT_DOC -> {
                    // The summary text appears only once the document step is complete; otherwise
                    // it stays empty.
                    val str7 = if (viewModel.isStepCompleted(step)) viewModel.getApplication<Application>().getString(2131953064) else ""
                    arrayList.add(StepItem(viewModel.areDependenciesMet(step), viewModel.isStepCompleted(step), false, step, str7))
                }
                StepType.MEDECIN -> {
                    val medecinState = viewModel.getStepResult(step) as MedecinState
                    val stringBuilder3 = StringBuilder()
                    val medecinTraitantTO = medecinState.medecin
                    // Shows the given name and usage name separated by a space, or empty text when
                    // no doctor is set.
                    val str8 = if (medecinTraitantTO != null) stringBuilder3.append(medecinTraitantTO.prenom).append(" ").append(medecinTraitantTO.nomUsage).toString() else ""
                    arrayList.add(StepItem(viewModel.areDependenciesMet(step), viewModel.isStepCompleted(step), false, step, str8))
                }
            }
        }
        // Index of the last completed step, used to scroll the list to it
        var lastCompletedIndex = 0
        // Keeps the highest completed ordinal rather than the first, so with steps 0 and 2
        // complete and step 1 not, the index is 2.
        StepType.values().forEachIndexed { index, stepType ->
            if (viewModel.isStepCompleted(stepType)) {
                lastCompletedIndex = index
            }
        }
        adapter = StepAdapter(requireContext(), arrayList, this)
        binding!!.fspHub.adapter = adapter
        // An index of 0, meaning that either nothing or only the first step is complete, posts no
        // scroll; otherwise RecorderTask runs on the list after 500 ms, once the adapter has had
        // time to lay out.
        if (lastCompletedIndex > 0) {
            binding!!.fspHub.postDelayed(RecorderTask(lastCompletedIndex, 11, this), 500L)
        }
        // Logs the retry limit loaded in onCreate at error level.
        Log.e("Tentatives", viewModel.maxRetries.toString())
        // When ACTE_EFFECTUE is not complete the button keeps whatever state the layout gives it,
        // and no listener is attached.
        if (viewModel.isStepCompleted(StepType.ACTE_EFFECTUE)) {
            binding!!.btnValider.isEnabled = true
            binding!!.btnValider.setOnClickListener(ClickDispatcher(20, this))
        }
    }
}
