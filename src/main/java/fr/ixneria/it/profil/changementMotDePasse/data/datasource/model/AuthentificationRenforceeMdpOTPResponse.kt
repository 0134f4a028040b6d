/*
 * Response model for an OTP check: counts of remaining codes and attempts, a codeRetourMetier
 * typed by AuthentificationRenforceeResultatType, blocking and expiry moments each split into
 * separate date and time strings, plus token and signature.
 */
package fr.ixneria.it.profil.changementMotDePasse.data.datasource.model

import fr.ixneria.it.entityro.response.ReponseWSResponse
import fr.ixneria.it.profil.changementEmail.domain.model.AuthentificationRenforceeResultatType

/**
 * A plain class rather than a data class, so equality is by reference.
 */
class AuthentificationRenforceeMdpOTPResponse (
    val nbCodesRestants: Int,
    val nbTentativesRestantes: Int,
    val codeRetourMetier: AuthentificationRenforceeResultatType,
    val blocageDate: String,
    val blocageHeure: String,
    val expirationDate: String,
    val expirationHeure: String,
    val token: String,
    val signature: String
) : ReponseWSResponse()
