package fr.ixneria.it.simulij.domain.model

/**
 * Objet qui décrit un Profil
 *
 */
data class Profil(
    val casUsage: String,
    val idNotif: String
)
