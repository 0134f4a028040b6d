package app.beneficiary

import app.collections.readonly.ListUtils

abstract class Documents(documents: List<Any>) : app.beneficiary.StepData() {
    /**
     * Filled through ListUtils.copyOf only at construction; later assignments bypass it.
     */
    var documents: List<Any> = ListUtils.copyOf(documents)
}
