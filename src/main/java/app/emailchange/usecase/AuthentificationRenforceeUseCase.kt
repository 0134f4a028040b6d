package app.emailchange.usecase

/**
 * Authentification renforcée par code OTP. Les view models qui la reçoivent envoient eux-mêmes la
 * requête : aucun membre n'est appelé.
 */
class AuthentificationRenforceeUseCase
