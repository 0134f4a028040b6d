package vitale

/**
 * Vérification de la carte Vitale du changement d'e-mail. ModifierEmailViewModel la reçoit mais
 * envoie lui-même la requête AUTHENTIFICATION_RENFORCEE_EMAIL_VITALE : aucun membre n'est appelé.
 */
class VerifierVitaleUseCase
