/*
 * Builds the list once, when the view model is created, and publishes it as the LiveData's first
 * value.
 */
package app.fsp.beneficiaire

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityro.demandes.fsp.BeneficiaireFSP

/** The people a paper care sheet may be declared for: the insured, then each beneficiary. */
class FspBeneficiaireViewModel : ViewModel() {
    val beneficiaires = MutableLiveData<List<BeneficiaireFSP>>(listeBeneficiaires())

    private fun listeBeneficiaires(): ArrayList<BeneficiaireFSP> {
        val liste = ArrayList<BeneficiaireFSP>()
        // Without insured information the list stays empty.
        val assure = DataManager.getInfoAssure() ?: return liste
        liste.add(BeneficiaireFSP(assure))
        // A null beneficiary list leaves only the insured; the other beneficiaries keep their
        // source order.
        assure.beneficiaires?.forEach { liste.add(BeneficiaireFSP(it)) }
        return liste
    }
}
