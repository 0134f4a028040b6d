/*
 * Converts a nullable Boolean to and from the spinner enum and the positions 1 to 3, in the order
 * true, false, null.
 */
package fr.ixneria.it.simulij.ui.model

fun Boolean?.toSpinnerItemsMaintientSalaire() = when (this) {
    true -> SpinnerItemsMaintientSalaire.TRUE
    false -> SpinnerItemsMaintientSalaire.FALSE
    null -> SpinnerItemsMaintientSalaire.UNKNOWN
}

/**
 * Gives the same positions as the enum overload, without building the enum.
 */
fun Boolean?.returnMaintientSalaireIndex() = when (this) {
    true -> 1
    false -> 2
    null -> 3
}

/**
 * A null receiver yields null, not a position.
 */
fun SpinnerItemsMaintientSalaire?.returnMaintientSalaireIndex() = when (this) {
    SpinnerItemsMaintientSalaire.TRUE -> 1
    SpinnerItemsMaintientSalaire.FALSE -> 2
    SpinnerItemsMaintientSalaire.UNKNOWN -> 3
    else -> null
}

/**
 * UNKNOWN and null both map back to null.
 */
fun SpinnerItemsMaintientSalaire?.toBoolean(): Boolean? = when (this) {
    SpinnerItemsMaintientSalaire.TRUE -> true
    SpinnerItemsMaintientSalaire.FALSE -> false
    SpinnerItemsMaintientSalaire.UNKNOWN -> null
    else -> null
}
