/*
 * Holds the household beneficiaries and two flags for the organism choice step; copy() clones each
 * beneficiary into a new instance of this subclass, keeping both flags.
 */
package app.beneficiary

import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS

class ChoixOrganismeStepData(
    beneficiaires: MutableList<BeneficiaireCSS>,
    var changeOrganism: Boolean,
    var assureWarned: Boolean,
) : app.beneficiary.FoyerStepData(beneficiaires) {
    override fun copy(): app.beneficiary.ChoixOrganismeStepData {
        val beneficiaries = beneficiaires.map { it.clone() } as MutableList<BeneficiaireCSS>
        return ChoixOrganismeStepData(beneficiaries, changeOrganism, assureWarned)
    }
}
