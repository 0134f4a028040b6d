/*
 * Turns a web-service response into user feedback and navigation. The WS return code decides
 * validity and the business code decides success, and both are reported to onResponseChecked. A
 * banner type and message are then chosen and shown through DialogHelper, a navigation tag is
 * tracked, an optional system notification is posted, and navigateToScreen runs last. Subclasses
 * adjust behaviour through the open methods, with buildBundle feeding the navigation call. Every
 * step reads the current activity from DataManager again rather than holding it.
 */
package app.text

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import app.capture.DialogHelper
import app.enummap.Navigator
import app.ui.BaseActivity
import fr.ixneria.it.R
import fr.ixneria.it.activity.ConnectivityReceiver
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityro.response.ReponseWSResponse
import fr.ixneria.it.metier.ServiceUtils
import fr.ixneria.it.tools.DialogType
import fr.ixneria.it.tools.DialogType2
import fr.ixneria.it.tools.Screen
import fr.ixneria.it.tools.AppUtils2

abstract class ResponseHandler {

    companion object {
        /**
         * Récupère l’activité courante via DataManager.
         */
        @JvmStatic
        fun getCurrentActivity(): BaseActivity {
            // Each call fetches the activity anew from the DataManager singleton, so callers get
            // whichever activity is current at that moment.
            return DataManager.getInstance().currentActivity
        }
    }


    /**
     * Callback optionnel appelé après l’analyse des codes retour.
     */
    open fun onResponseChecked(response: ReponseWSResponse?, isValid: Boolean, isSuccessful: Boolean) {}


    /**
     * Construit un bundle pour navigation éventuelle.
     */
    open fun buildBundle(response: ReponseWSResponse?): Bundle {
        return Bundle()
    }


    /**
     * Redirige vers l’écran indiqué dans la réponse, ou ECR_AUCUN par défaut.
     */
    open fun navigateToScreen(response: ReponseWSResponse?) {
        // A null response or reponseWS passes a null screen name. buildBundle is called here, so
        // an override supplies the navigation extras.
        Navigator.getInstance().navigate(
            Screen.enumFromString(
                if (response != null && response.reponseWS != null)
                    response.reponseWS.ecranRedirection
                else null,
                Screen.ECR_AUCUN
            ),
            buildBundle(response)
        )
    }

    /**
     * Affichage d’une alerte basique d’erreur.
     */
    open fun showErrorDialog(message: String) {
        // The text shown depends only on connectivity: the simplified server error when connected,
        // otherwise the connection-impossible label.
        val messageErreur: String = if (ConnectivityReceiver.isConnected())
            getCurrentActivity().getResources().getString(R.string.erreur_server_simplifie)
        else
            getCurrentActivity().getResources().getString(R.string.label_erreur_connexion_impossible)

        ServiceUtils.showConfirmDialog(getCurrentActivity(), null, messageErreur)
    }


    /**
     * Point d’entrée du traitement de la réponse.
     */
    open fun handleResponse(response: ReponseWSResponse?) {
        // Any null along the chain makes the comparison false. Example: WS code "00" with business
        // code "02" makes isValid and isSuccessful both true; business code "01" makes
        // isSuccessful false.
        val isValid = response?.reponseWS?.codeRetourWS?.code == "00"
        val metierCode = response?.reponseWS?.codeRetourMetier?.code
        val isSuccessful = metierCode == "00" || metierCode == "02"

        // The hook runs before any dialog, notification or navigation, and is also called for a
        // null response.
        onResponseChecked(response, isValid, isSuccessful)

        if (response != null) {
            var typeAffichage = DialogType.ALERTE
            var messageDialog = ""

            if (isValid) {
                messageDialog = response.reponseWS?.codeRetourMetier?.libelle ?: ""
                if (isSuccessful) {
                    // Business code "02" selects the mail-uniqueness confirmation. Otherwise a
                    // first banner button of BOUTON_LOGOUT selects LOGOUT, and anything else gives
                    // a plain confirmation.
                    typeAffichage = when (response.reponseWS?.codeRetourMetier?.code) {
                        "02" -> DialogType.CONFIRMATION_UNICITE_MAIL
                        else -> if (response.reponseWS.boutonsBandeau != null && response.reponseWS.boutonsBandeau[0] == "BOUTON_LOGOUT") DialogType.LOGOUT else DialogType.CONFIRMATION
                    }
                } else {
                    typeAffichage = DialogType.ALERTE
                }
            } else {
                messageDialog = response.reponseWS?.codeRetourWS?.libelle ?: ""
                // An invalid response without a WS label falls back to the simplified server error
                // string.
                if (TextUtils.isEmpty(messageDialog)) {
                    messageDialog = getCurrentActivity().getResources().getString(R.string.erreur_server_simplifie)
                } else {
                    messageDialog = response.reponseWS?.codeRetourWS?.libelle ?: ""
                }
            }

            // When the response names a banner type, it overrides the type derived from the codes
            // above.
            response.reponseWS?.typeBandeau?.let { it: DialogType2 ->
                typeAffichage = when (it) {
                    DialogType2.ALERTE -> DialogType.ALERTE
                    DialogType2.CONFIRMATION -> DialogType.CONFIRMATION
                    DialogType2.LOGOUT -> DialogType.LOGOUT
                    DialogType2.EMAIL -> DialogType.CONFIRMATION_UNICITE_MAIL
                    DialogType2.AIDE -> DialogType.AIDE
                }
            }
            val boutonsBandeau = response.reponseWS?.boutonsBandeau
            val sujetContenu = response.reponseWS?.sujetContenu
            // The banner appears only for a non-empty message other than the literal "OK", and
            // only when autoriserAffichageBandeau is explicitly true.
            if (messageDialog.isNotEmpty() && messageDialog != "OK") {
                if (response.reponseWS?.autoriserAffichageBandeau == true) {
                    DialogHelper.show(
                        typeAffichage,
                        messageDialog,
                        boutonsBandeau,
                        sujetContenu
                    )
                }
            }
            val tagNavigation = response.reponseWS?.tagNavigation
            // Screen tracking happens only when a non-empty navigation tag is present, whether or
            // not a banner was shown.
            if (!tagNavigation.isNullOrEmpty()) {
                AppUtils2.trackScreen(getCurrentActivity(), tagNavigation)
            }
        }

        // Notification Android
        if (response != null) {
            val notificationMessage = response.reponseWS?.notificationMessage
            if (!notificationMessage.isNullOrEmpty()) {
                // The notification is built and then posted through the notification manager.
                val builder = Notification.Builder(getCurrentActivity())
                    .setContentTitle(getCurrentActivity().getString(R.string.app_name))
                    .setContentText(notificationMessage)
                    .setStyle(Notification.BigTextStyle().bigText(notificationMessage))
                    .setSmallIcon(R.drawable.imark_circle)
                    .setColor(getCurrentActivity().getResources().getColor(R.color.teal500))
                    .setAutoCancel(true)

                val notification: Notification

                notification = builder.build()
                val mNotificationManager =
                    getCurrentActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // The fixed id 0 means each new notification replaces the previous one posted
                // here.
                mNotificationManager.notify(0, notification)
            }
        }

        // Navigation
        navigateToScreen(response)

    }
}
