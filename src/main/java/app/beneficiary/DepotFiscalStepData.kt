/*
 * Step data with an integer code, a nullable validation flag and documents.
 */
package app.beneficiary

open class DepotFiscalStepData(
    var code: Int, var validated: Boolean?, documents: List<Any>
) : app.beneficiary.Documents(documents)
