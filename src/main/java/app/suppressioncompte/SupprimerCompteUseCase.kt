package app.suppressioncompte

/**
 * Suppression du compte. AccountDeletionViewModel la reçoit mais envoie la requête SUPPRIMER_COMPTE
 * par SupprimerCompteCoroutine : aucun membre n'est appelé.
 */
class SupprimerCompteUseCase
