/*
 * Fills the LiveData once, at creation, with the result of the kind 12 runner.
 */
package app.fspv2.beneficiaire

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.depot.DeferredActionRunner
import fr.ixneria.it.entityro.demandes.fsp.BeneficiaireFSP

/** Beneficiaries offered by the second-version FSP: the insured person first, then the others. */
class FspV2BeneficiaireViewModel : ViewModel() {
    /**
     * At run time only the List type is checked, not the type of its elements.
     */
    @Suppress("UNCHECKED_CAST")
    val beneficiaires = MutableLiveData(DeferredActionRunner(12, this)() as List<BeneficiaireFSP>)
}
