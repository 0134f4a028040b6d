/*
 * Holds two independent boolean flags, both false until a caller sets them.
 */
package fr.ixneria.it.simulij.domain.model

data class EtatFichierAide(
    val isAidePhotoDejaAfficher: Boolean = false,
    val isAidePDFDejaAfficher: Boolean = false,
)
