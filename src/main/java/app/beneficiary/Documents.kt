package app.beneficiary

abstract class Documents(documents: List<Any>) : app.beneficiary.StepData() {
    /**
     * Filled with a copy of the given list only at construction; later assignments bypass it.
     */
    var documents: MutableList<Any> = documents.toMutableList()
}
