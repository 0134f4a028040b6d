/*
 * Holds three outcome values: two tied to the OTP code and one to the Vitale card.
 */
package fr.ixneria.it.profil.changementEmail.domain.model

/**
 * Résultat métier d'une authentification renforcée (code OTP ou carte Vitale).
 */
enum class AuthentificationRenforceeResultatType {
    KO_OTP,
    KO_OTP_TIMEOUT,
    KO_VITALE,
}
