/*
 * Returns false at once when no last working day is set. minDate and maxDate are inclusive bounds,
 * so a date equal to either one passes. A name or phone made only of spaces fails.
 */
package app.depot

/**
 * An employer form is complete when its name, phone, last working day (within the allowed range)
 * and both spinner choices are filled in.
 */
fun isEmployerValid(employeur: EmployeurUiState): Boolean {
    val date = employeur.dateDernierJourTravaille ?: return false
    return employeur.nom.isNotBlank() &&
        employeur.telephone.isNotBlank() &&
        !date.isBefore(employeur.minDate) &&
        !date.isAfter(employeur.maxDate) &&
        employeur.salaireMaintenu != null &&
        employeur.paiementCesuOuPajemploi != null
}
