/*
 * Runs one of several deferred actions chosen by the integer kind, casting the single target to
 * the type that kind expects only when invoke runs. Most kinds update UI state and return Unit:
 * they enable a button from an adapter's selection, clear a loading flag, reset a search screen or
 * navigate. Kinds 7, 10 and 12 return a value instead: an iterator, or a list of beneficiaries.
 * Any kind without a branch, 6 included, returns the target itself. A target of the wrong type for
 * its kind fails with a ClassCastException when the action runs, not when the runner is built.
 */
package app.depot

import android.content.Context
import android.widget.Button
import androidx.core.content.ContextCompat
import app.clicks2.OrganismeSearchFragment
import app.clicks2.SearchState
import app.enummap.Navigator
import app.fsp.beneficiaire.FspBeneficiaireFragment
import app.fsp.beneficiaire.FspBeneficiaireViewModel
import app.fspv2.beneficiaire.FspV2BeneficiaireFragment
import app.fspv2.beneficiaire.FspV2BeneficiaireViewModel
import app.motif.MotifStepFragment
import app.suggest.CustomViewModel
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityro.demandes.fsp.BeneficiaireFSP
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.ScreenTag
import fr.ixneria.it.widget.ScannerType
import androidx.camera.lifecycle.ProcessCameraProvider
import component.CameraComponent
import fr.ixneria.it.widget.TaskRunnable
import fr.ixneria.it.widget.autocomplete.ChampSaisieAutocomplete
import messagerie.ui.NouveauMessageFragment

// Actions différées, choisies selon [kind]
class DeferredActionRunner(
    private val kind: Int,
    val target: Any
) : () -> Any? {
    /**
     * The when is an expression, so the last value of each branch is the result; action branches
     * end with an explicit Unit to keep that result uniform.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as DocumentPickerFragment).onDocumentLoaded()
            Unit
        }
        1 -> {
            target as MotifStepFragment
            val binding = target.requireBinding()
            // Reads the selection from the fragment's own adapter, so running this after each
            // selection change keeps the Next button in step with the list.
            val hasSelectedItem = target.motifListAdapter.hasSelection()
            binding.btnSuivant.isEnabled = hasSelectedItem
            Unit
        }
        2 -> {
            (target as CustomViewModel<*, *>).loading.value = false
            Unit
        }
        3 -> {
            (target as ChampSaisieAutocomplete<*>).onSuccessAction()
            Unit
        }
        4 -> {
            (target as Navigator).apply {
                // The companion flag is set before navigateTo, so it is already true when the
                // message screen is reached.
                NouveauMessageFragment.faqPending = true
                navigateTo(ScreenTag.OBJET_MESSAGERIE_TAG, null)
            }
            Unit
        }
        5 -> {
            target as OrganismeSearchFragment
            // Puts the organisme search back in its INITIALE state.
            target.applyState(SearchState.INITIALE)
            Unit
        }
        // 6 read the PDF viewer's private zoom scale (a library lambda): nothing in the app uses it.
        7 -> {
            (target as Array<*>).iterator()
        }
        8 -> {
            (target as CameraComponent).apply {
                // The camera provider is requested only when the scanner type is not GMS_ONLY;
                // context is cast to a non-null Context, so a null context throws here.
                if (typeScanner != ScannerType.GMS_ONLY) {
                    val ctx = context as Context
                    val future = ProcessCameraProvider.getInstance(ctx)
                    // The TaskRunnable listener, with code 0, runs on the main executor once the
                    // provider future completes.
                    future.addListener(TaskRunnable(0, future, this), ContextCompat.getMainExecutor(ctx))
                }
            }
            Unit
        }
        9 -> {
            target as FspBeneficiaireFragment
            // The !! throws if the fragment's binding is already null, for example after its view
            // is gone.
            val binding = target.binding!!
            val hasSelectedItem = target.adapter.hasSelection()
            (binding.btnValider as Button).isEnabled = hasSelectedItem
            Unit
        }
        10 -> {
            target as FspBeneficiaireViewModel
            val assureur = DataManager.getInfoAssure()
            val assureurFsp = InfosBeneficiaireTO(assureur)
            // The result puts the insured person first, wrapped through InfosBeneficiaireTO, then
            // one entry per beneficiary in AppUtils order; with 2 beneficiaries it holds 3
            // entries, with the insured at index 0.
            val beneficiaires = AppUtils.getBeneficiaires()
            val liste = mutableListOf<BeneficiaireFSP>()
            liste.add(BeneficiaireFSP(assureurFsp))
            for (b in beneficiaires) {
                liste.add(BeneficiaireFSP(b))
            }
            liste
        }
        11 -> {
            target as FspV2BeneficiaireFragment
            val binding = target.binding!!
            val hasSelectedItem = target.adapter.hasSelection()
            (binding.btnValider as Button).isEnabled = hasSelectedItem
            Unit
        }
        12 -> {
            target as FspV2BeneficiaireViewModel
            // Builds the same list as kind 10, the insured first and then each beneficiary, for
            // the V2 view model.
            val assureur = DataManager.getInfoAssure()
            val assureurFsp = InfosBeneficiaireTO(assureur)
            val beneficiaires = AppUtils.getBeneficiaires()
            val list = mutableListOf<fr.ixneria.it.entityro.demandes.fsp.BeneficiaireFSP>()
            list.add(fr.ixneria.it.entityro.demandes.fsp.BeneficiaireFSP(assureurFsp))
            for (b in beneficiaires) {
                list.add(fr.ixneria.it.entityro.demandes.fsp.BeneficiaireFSP(b))
            }
            list
        }
        else -> target
    }
}
