/*
 * Household step data with an isRessources flag; copy() clones every beneficiary and keeps the
 * flag, though its declared return type is FoyerStepData.
 */
package app.beneficiary

import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS

class RessourcesStepData(
    beneficiaires: MutableList<BeneficiaireCSS>, var isRessources: Boolean
) : app.beneficiary.FoyerStepData(beneficiaires) {
    override fun copy(): app.beneficiary.FoyerStepData {
        val beneficiaries = beneficiaires.map { it.clone() } as MutableList<BeneficiaireCSS>
        return app.beneficiary.RessourcesStepData(beneficiaries, isRessources)
    }
}
