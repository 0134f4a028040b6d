package app.beneficiary

import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS

class AutresRessourcesStepData(
    beneficiaires: MutableList<BeneficiaireCSS>,
    var aucuneRessources: Boolean
) : app.beneficiary.FoyerStepData(beneficiaires) {
    /**
     * Overridden so the copy keeps this subclass type and its aucuneRessources flag.
     */
    override fun copy(): app.beneficiary.AutresRessourcesStepData {
        val beneficiaries = beneficiaires.map { it.clone() } as MutableList<BeneficiaireCSS>
        return app.beneficiary.AutresRessourcesStepData(beneficiaries, aucuneRessources)
    }
}
