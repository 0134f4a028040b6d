package app.beneficiary

/**
 * Same shape as DepotFiscalStepData: code, nullable validated flag and documents.
 */
class DepotImmobilierStepData(
    var code: Int, var validated: Boolean?, documents: List<Any>
) : app.beneficiary.Documents(documents)
