/*
 * Shows the simulation hub on a SimulationStepsViewModel and refreshes its steps each time the
 * fragment starts. Each step action is turned into a ScreenTag and opened through Navigator. The
 * payslip deposit step opens only once the view model has a non-empty idDepot; otherwise the user
 * gets a confirm dialog. The fragment supplies its own Hilt component through a lazily built
 * FragmentComponentManager.
 */
package app.depot

import app.dialogs.ActionListener
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.simulation.SimulationStep
import app.message.base.BindingErrorFragment
import app.enummap.Navigator
import steps.Step
import dagger.hilt.android.AndroidEntryPoint
import fr.ixneria.it.metier.ServiceUtils
import fr.ixneria.it.tools.DeclarationScreen
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.ScreenTag
import fr.ixneria.it.tools.TagSIMULIJ

@AndroidEntryPoint
internal class DocumentListState :
    BindingErrorFragment(
        layoutId = R.layout.fragment_hub_bulletin_salaire,
        titleRes = R.string.step_documents,
        viewModelClass = SimulationStepsViewModel::class.java,
    ), ActionListener, GeneratedComponentManager<Any> {

    /** ViewModels come from the Hilt factory of the fragment's component, as for the other SimulIJ steps. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Built on the first generatedComponent call, after the fragment exists.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()


    override fun onStart() {
        super.onStart()
        AppUtils2.trackTag(
            TagSIMULIJ(DeclarationScreen.HUB),
            requireContext()
        )
        (requireViewModel() as SimulationStepsViewModel).refreshSteps()
    }

    override fun onAction(step: Step, tag: ScreenTag?) {
        val activeViewModel = requireViewModel() as SimulationStepsViewModel
        // Only the deposit step is gated: it needs an idDepot that is neither null nor empty.
        // Every other step may navigate.
        val canNavigate = when (step as SimulationStep) {
            SimulationStep.DEPOT_BULLETINS_SALAIRE -> !activeViewModel.idDepot.isNullOrEmpty()
            else-> true
        }
        // If getInstance2 returns null, the safe call makes this do nothing, and no dialog is
        // shown either.
        if (canNavigate) Navigator.getInstance2()?.showScreen(
            when (step){
                SimulationStep.DATE_DEBUT_ARRET_TRAVAIL->ScreenTag.SIMUL_IJ_DATE_DEBUT_ARRET_TRAVAIL_TAG
                SimulationStep.DERNIER_JOUR_TRAVAILLE->ScreenTag.SIMUL_IJ_DERNIER_JOUR_TRAVAILLE_TAG
                SimulationStep.DEPOT_BULLETINS_SALAIRE->ScreenTag.SIMUL_IJ_DEPOT_BULLETINS_SALAIRE_TAG
            },
            null
        ) else {

            // canNavigate is false only for the deposit step without an idDepot, so this condition
            // holds whenever this branch runs.
            if (activeViewModel.idDepot.isNullOrEmpty()) ServiceUtils.showConfirmDialog(
                requireContext(),
                null,
                getString(R.string.hub_missing_simulation)
            )
        }
    }
}
