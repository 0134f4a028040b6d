/*
 * The questionnaire's outcome: not known yet, not eligible or eligible.
 */
package app.eligibility.ui

/**
 * Issue du questionnaire d'éligibilité à la CSS des moins de 25 ans.
 */
enum class Eligibility {
    UNKNOWN,
    NOT_ELIGIBLE,
    ELIGIBLE
}
