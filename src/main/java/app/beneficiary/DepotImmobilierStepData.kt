package app.beneficiary

/**
 * Same shape as DepotFiscalStepData (code, nullable validated flag and documents), so the
 * real-estate step shares the fiscal deposit screen.
 */
class DepotImmobilierStepData(
    code: Int, validated: Boolean?, documents: List<Any>
) : app.beneficiary.DepotFiscalStepData(code, validated, documents)
