/*
 * Holds six tri-state answers, where null means not answered, and derives an Eligibility from
 * them; clone gives a field-by-field copy.
 */
package app.eligibility.ui

import java.io.Serializable

class Moins25EligibilityModel : Serializable, Cloneable {
    fun getEligibility(): Eligibility {
        // Eligible by age, by guardian with income limit, or when every other criterion is explicitly false
        if (this.eligibleByAge != true && (this.hasGuardian != true || this.hasIncomeLimit != true)) {
            if (this.eligibleByAge != false || this.hasStudentStatus != false || this.hasWorkStatus != false || this.hasResidence != false) {
                // Reached only when not eligible. With eligibleByAge=false and the rest null the
                // result is UNKNOWN, but setting hasWorkStatus=true gives NOT_ELIGIBLE.
                if (this.hasResidence != true && this.hasStudentStatus != true && this.hasWorkStatus != true) {
                    return Eligibility.UNKNOWN
                }
                return Eligibility.NOT_ELIGIBLE
            }
        }
        return Eligibility.ELIGIBLE
    }

    var eligibleByAge: Boolean? = null
    var hasGuardian: Boolean? = null
    var hasIncomeLimit: Boolean? = null
    var hasResidence: Boolean? = null
    var hasStudentStatus: Boolean? = null
    var hasWorkStatus: Boolean? = null

    /**
     * The fields are immutable Boolean values, so the copy can be changed without touching the
     * original.
     */
    public override fun clone(): Moins25EligibilityModel { return super.clone() as Moins25EligibilityModel }
}
