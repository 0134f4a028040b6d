package app.emailchange.usecase

/**
 * Renvoi d'un code OTP. Les view models qui le reçoivent envoient eux-mêmes la requête : aucun
 * membre n'est appelé.
 */
class RenvoyerCodeOtpUseCase
