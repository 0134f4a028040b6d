package fr.ixneria.it.simulij.domain.model

/**
 * Objet qui décrit un Dépot
 *
 */
data class Depot(
    /** Nous allons modeler l'accusé de réception que le depot des justificatif va répondre **/
    val idDepot: String = ""
)
