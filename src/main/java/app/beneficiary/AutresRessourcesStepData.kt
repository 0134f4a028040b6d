package app.beneficiary

import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS

internal class AutresRessourcesStepData(
    benefs: MutableList<BeneficiaireCSS>,
    var isAutresRessources: Boolean
) : app.beneficiary.FoyerStepData(benefs) {
    /**
     * Overridden so the copy keeps this subclass type and its isAutresRessources flag.
     */
    override fun copy(): app.beneficiary.AutresRessourcesStepData {
        val beneficiaries = benefs.map { it.clone() } as MutableList<BeneficiaireCSS>
        return app.beneficiary.AutresRessourcesStepData(beneficiaries, isAutresRessources)
    }
}
