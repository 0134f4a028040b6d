package app.beneficiary

/**
 * Donnée enregistrée pour une étape de la demande de CSS ; une étape sans donnée propre en garde une
 * instance vide.
 */
open class StepData
