/*
 * Base step data for household screens: it holds the beneficiary list, copies it by cloning each
 * entry, and renders it as text lines of first name and birth date. Subclasses override copy() so
 * that the copy keeps their own type and extra flags.
 */
package app.beneficiary

import app.date.DateUtils
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS

open class FoyerStepData(
    var beneficiaires: MutableList<BeneficiaireCSS>,
) : app.beneficiary.StepData() {
    open fun copy(): app.beneficiary.FoyerStepData {
        // The copy gets a new list of cloned entries, not the same list instance.
        val beneficiaries = this.beneficiaires.map { it.clone() } as MutableList<BeneficiaireCSS>
        return app.beneficiary.FoyerStepData(beneficiaries)
    }

    // One line per beneficiary: first name and birth date.
    fun toDisplayText(isDisplay: Boolean): String {
        // Stays empty when beneficiaires is empty; lines are joined by "\n" with no trailing newline.
        var result = ""
        for (beneficiary in beneficiaires) {
            // When isDisplay is true the date goes through DateUtils.toDisplayDate; otherwise it
            // goes through DateUtils.reformatYmd.
            if (isDisplay) {
                result = if (result.isEmpty()) {
                    "${beneficiary.prenom} : ${DateUtils.toDisplayDate(beneficiary.dateNaissance)}"
                } else {
                    "$result\n${beneficiary.prenom} : ${DateUtils.toDisplayDate(beneficiary.dateNaissance)}"
                }
            } else if (result.isEmpty()) {
                result = "${beneficiary.prenom} : ${DateUtils.reformatYmd(beneficiary.dateNaissance)}"
            } else {
                result += "\n${beneficiary.prenom} : ${DateUtils.reformatYmd(beneficiary.dateNaissance)}"
            }
        }
        return result
    }
}
