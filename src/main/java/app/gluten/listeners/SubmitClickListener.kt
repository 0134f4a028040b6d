/*
 * Builds a GlutenDemandeDePriseEnChargeRequestDTO from state held elsewhere in the flow and sends
 * it on click. The beneficiary is the first entry AppUtils.selectBeneficiaires returns for
 * DemandeGlutenSelectionFragment.mListeInfosAssures. The paid amount comes from
 * DemandeGlutenListeProduit.montantPaye, the period from the label selected through monthIndex,
 * and the product lines from GlutenProductCart. A progress indicator is shown before
 * ServiceCalls.sendRequest runs, with the fragment and its tmpStepData passed along.
 */
package app.gluten.listeners

import android.view.View
import cart.GlutenProductCart
import app.ui.BaseActivity
import fr.ixneria.it.entityro.demandes.gluten.GlutenDemandeDePriseEnChargeRequestDTO
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO
import fr.ixneria.it.fragment.demandes.gluten.DemandeGlutenAttestationSurLHonneurFragment
import fr.ixneria.it.fragment.demandes.gluten.DemandeGlutenListeProduit
import fr.ixneria.it.fragment.demandes.gluten.DemandeGlutenSelectionFragment
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.ApiOperation
import fr.ixneria.it.tools.AppUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

internal class SubmitClickListener(private val fragment: DemandeGlutenAttestationSurLHonneurFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val request = GlutenDemandeDePriseEnChargeRequestDTO()
        // beneficiaire
        val beneficiaire: InfosBeneficiaireTO =
            AppUtils.selectBeneficiaires(DemandeGlutenSelectionFragment.mListeInfosAssures)[0]
        request.beneficiaire = InfosBeneficiaireTO(beneficiaire)

        // 0. ADD - montantpayé
        request.montantPaye = DemandeGlutenListeProduit.montantPaye
        // 1. ADD - la période (mois/année dont on souhaite la prise en charge)
        val format = SimpleDateFormat("MMMM yyyy", Locale.FRANCE)
        var date = Date() // méthod will never return null
        // If the label does not parse as a French "MMMM yyyy" value, the stack trace is printed
        // and date keeps the current time, so the request carries the current month and year.
        try {
            date = format.parse(DemandeGlutenSelectionFragment.monthLabels[DemandeGlutenSelectionFragment.monthIndex])
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val c = Calendar.getInstance()
        c.time = date
        request.periodeMois =
            c[Calendar.MONTH] + 1 // +1 because Calendar.MONTH is zero-based
        request.periodeAnnee = c[Calendar.YEAR]
        // 4. ADD - produits
        val produits: MutableList<GlutenDemandeDePriseEnChargeRequestDTO.ProduitDemandePriseEnChargeDTO> =
            ArrayList()
        // Each cart line becomes one DTO with only the product identifier and quantity; the prix
        // set on cart lines is not copied into the request.
        for (ligne in GlutenProductCart.items() as List<ProduitLigne>) {
            val produitDTO = GlutenDemandeDePriseEnChargeRequestDTO.ProduitDemandePriseEnChargeDTO()
            produitDTO.setIdProduit(ligne.produit.identifiant)
            produitDTO.setQuantite(ligne.quantite)
            produits.add(produitDTO)
        }
        request.produits.addAll(produits)

        // operation
        (fragment.requireActivity() as BaseActivity).showProgress()
        ServiceCalls.sendRequest(
            true,
            request,
            ApiOperation.EVVOVEX_GLUTEN_DEMANDE_PRISEENCHARGE,
            fragment.tmpStepData,
            fragment
        )
    }
}
