package app.beneficiary

import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS

class ChoixOrganismeStepData(
    benefs: MutableList<BeneficiaireCSS>,
    var changeOrganism: Boolean,
    var assureWarned: Boolean,
) : app.beneficiary.FoyerStepData(benefs) {
    /**
     * Carries both flags over with the cloned beneficiaries so the copy keeps this type.
     */
    override fun copy(): app.beneficiary.ChoixOrganismeStepData {
        val beneficiaries = benefs.map { it.clone() } as MutableList<BeneficiaireCSS>
        return ChoixOrganismeStepData(beneficiaries, changeOrganism, assureWarned)
    }
}
