/*
 * Handles the two buttons of the IBAN confirmation step in IbanConfirmFragment, selected by
 * caseId. With caseId 0 it checks the OTP and the Vitale card field. If the input passes, it sends
 * a strengthened authentication request for the IBAN change, handled by owner.authCallback;
 * otherwise it shows one error message. With any other caseId it asks the server for a new OTP
 * code sent to the insured's email, handled by owner.otpCallback, and clears the digits typed so
 * far. Each outgoing request is preceded by hiding the keyboard and showing the host's progress
 * indicator.
 */
package app.coordonnees

import android.text.TextUtils
import android.view.View
import fr.ixneria.it.R
import fr.ixneria.it.entityro.creationcompte.AuthentificationRenforceeRequest
import fr.ixneria.it.entityro.profil.GenererNouveauCodeOTPRequest
import fr.ixneria.it.metier.Encoding
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.ApiOperation
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.ModificationKind

class OtpClickListener(val owner: IbanConfirmFragment, val caseId: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseId) {
            0 -> {
                // Complete means the OTP value is non-null and its length equals the length
                // reported by otpTextView; for example, an expected length of 6 with 5 digits
                // typed gives false.
                var otpComplete = true
                var vitaleError = false
                val s = owner.otpView!!.otpValue
                if (s == null || s.length != owner.otpView!!.otpTextView.length) {
                    otpComplete = false
                }
                // Captured before the Vitale check below, so it means "OTP incomplete" even when
                // the field is not empty, and a later Vitale failure does not change it.
                val otpEmpty = !otpComplete

                // Previous error styling is cleared only when something was typed and no retry is
                // pending.
                if (!TextUtils.isEmpty(owner.otpView!!.otpValue) && !owner.retryPending) {
                    owner.otpView!!.otpTextView.resetState()
                    owner.otpView!!.setError("")
                }
                if (owner.vitaleTwo) {
                    // An empty Vitale field is not validated and does not block submission; only a
                    // non-empty but invalid entry sets vitaleError.
                    if (!TextUtils.isEmpty(owner.vitale2Field!!.saisie)) {
                        owner.vitale2Field!!.validate()
                        vitaleError = !owner.vitale2Field!!.valid
                        if (vitaleError) {
                            otpComplete = false
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(owner.vitale1Field!!.saisie)) {
                        owner.vitale1Field!!.validate()
                        vitaleError = !owner.vitale1Field!!.valid
                        if (vitaleError) {
                            otpComplete = false
                        }
                    }
                }

                // Every OTP digit view is reset to state 0 before the outcome below is decided,
                // whether or not the request is sent.
                val otpViews = owner.otpView!!.otpTextView.itemViews
                if (otpViews != null) {
                    for (otpChild in otpViews) {
                        otpChild.setViewState(0)
                    }
                }

                if (otpComplete) {

                    AppUtils.hideKeyboard(owner.context, owner.rootLayout)

                    val request = AuthentificationRenforceeRequest()
                    request.process = ModificationKind.MODIF_IBAN.name
                    if (owner.vitaleTwo) {
                        // Vitale 2 uses the entry without its prefix, while Vitale 1 uses the raw
                        // entry; only the field matching vitaleTwo is sent.
                        request.vitale2 = owner.vitale2Field!!.saisieSansPrefixe
                    } else {
                        request.vitale1 = owner.vitale1Field!!.saisie
                    }
                    request.codeOTP = owner.otpView!!.otpValue
                    request.nirOD = owner.insuredInfo.nirOD
                    request.dateNaissance = owner.insuredInfo.dateNaissance.dateNaissance
                    request.caisse = owner.insuredInfo.infosCaisse.codeCaisse

                    owner.host.showProgress()

                    ServiceCalls.sendRequestEncoded(
                            true,
                            request,
                            ApiOperation.AUTHENTIFICATION_RENFORCEE_IBAN,
                            owner.authCallback, owner, Encoding.DEFAULT)
                } else if (otpEmpty) {
                    // The OTP error takes precedence: if the OTP is incomplete and the Vitale
                    // entry is also invalid, only the OTP message is shown.
                    owner.showOtpError(owner.getString(R.string.error_saisie_otp))
                } else if (vitaleError) {
                    if (owner.vitaleTwo) {
                        owner.showVitaleError(owner.getString(R.string.error_saisie_vitale2))
                    } else {
                        owner.showVitaleError(owner.getString(R.string.error_saisie_vitale1))
                    }
                }
            }
            else -> {
                AppUtils.hideKeyboard(owner.context, owner.rootLayout)

                val request = GenererNouveauCodeOTPRequest()
                request.courriel = owner.insuredInfo.courriel

                owner.host.showProgress()

                ServiceCalls.sendRequestEncoded(
                        true,
                        request,
                        ApiOperation.PROFIL_GENERER_NOUVEAU_CODE_OTP,
                        owner.otpCallback, owner, Encoding.DEFAULT)
                // The typed OTP is cleared right after the request is sent, without waiting for
                // the server's answer.
                owner.otpView!!.otpTextView.setOTP("")
            }
        }
    }
}
