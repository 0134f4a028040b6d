/*
 * Handles messages posted back from a web-service call. A what of 200 carries raw JSON, which is
 * parsed into responseClass; isWsOk and isMetierOk judge the service and business return codes,
 * then onResponse, showBanner, an optional system notification and dispatchRedirection run in that
 * order. Any other what shows a connection error dialog and re-enables the footer button when a
 * callback is set. Subclasses adapt behaviour by overriding the hooks, the bundle and the redirect
 * screen.
 */
package app.ui.message;

import app.base.FloatingFooterFragment;

import app.di.factory.AlertHolder;

import app.enummap.Navigator;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import fr.ixneria.it.activity.ConnectivityReceiver;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.entityto.ReponseWSTO;
import fr.ixneria.it.entityto.SujetContenuTO;
import fr.ixneria.it.metier.ServiceUtils;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.DialogType;
import fr.ixneria.it.tools.Screen;

import java.util.ArrayList;

/**
 * Handler for web service responses which redirect to another screen
 */

public class WsResponseHandler extends Handler {

	/**
	 * Target type handed to the JSON parser for every successful message.
	 */
	public final Class responseClass;
	public final Class errorActivityClass;
	/**
	 * Optional; set only by the three-argument constructor and used only on the error path.
	 */
	public FloatingFooterFragment callback;

	public WsResponseHandler(Class errorActivity, Class responseClass) {
		this.errorActivityClass = errorActivity;
		this.responseClass = responseClass;
	}

	public WsResponseHandler(Class errorActivity, Class responseClass,FloatingFooterFragment callback) {
		this.errorActivityClass = errorActivity;
		this.responseClass = responseClass;
		this.callback = callback;
	}

	/**
	 * Called when the web service returns a response, before the banner is displayed
	 * @param reponse
	 * @param reponseWSOK
	 * @param reponseMetierOK
	 */
	public void onResponse(ReponseWSResponse reponse, boolean reponseWSOK, boolean reponseMetierOK) {

	}

	/**
	 * Message choice: when the service code is OK the business label is used, otherwise the
	 * service label or, if that is empty, the default error text. Type choice: ALERTE by default,
	 * CONFIRMATION when both codes are OK, and CONFIRMATION_UNICITE_MAIL when the business code is
	 * "02".
	 */
	public void showBanner(final ReponseWSResponse reponse, final boolean reponseWSOK, final boolean reponseMetierOK) {
		if (reponse == null) {
			// retour des web-services non traitable (retour null)
			return;
		}

		String messageBandeau = null;
		DialogType typeBandeau = DialogType.ALERTE;

		if (reponseWSOK) {
			messageBandeau = this.getMetierMessage(reponse);
			if (reponseMetierOK) {
				typeBandeau = DialogType.CONFIRMATION;
				if (reponse.getReponseWS() != null
						&& reponse.getReponseWS().getCodeRetourMetier() != null
						&& reponse.getReponseWS().getCodeRetourMetier().getCode() != null
						&& "02".equals(reponse.getReponseWS().getCodeRetourMetier().getCode())) {
					typeBandeau = DialogType.CONFIRMATION_UNICITE_MAIL;
				}
			}
		} else {
			typeBandeau = DialogType.ALERTE;
			if (TextUtils.isEmpty(this.getWsMessage(reponse))) {
				messageBandeau = this.getDefaultErrorMessage();
			} else {
				messageBandeau = this.getWsMessage(reponse);
			}
		}

		// A banner type sent by the server overrides the one computed above; values outside the
		// four listed keep the computed type.
		if (reponse.getReponseWS() != null
				&& reponse.getReponseWS().getTypeBandeau() != null) {

			switch (reponse.getReponseWS().getTypeBandeau()) {
			case ALERTE:
				typeBandeau = DialogType.ALERTE;
				break;
			case AIDE:
				typeBandeau = DialogType.AIDE;
				break;
			case CONFIRMATION:
				typeBandeau = DialogType.CONFIRMATION;
				break;
			case EMAIL:
				typeBandeau = DialogType.CONFIRMATION_UNICITE_MAIL;
				break;
			default:
				break;
			}
		}

		//Message boutons
		ArrayList messageBoutons = reponse.getReponseWS() == null ? null : reponse.getReponseWS().getBoutonsBandeau();

		// Objet d'information
		SujetContenuTO sujetContenu = reponse.getReponseWS() == null ? null : reponse.getReponseWS().getSujetContenu();

		//ne pas afficher le bandeau si le message est vide ou vaut "OK".
		if (!TextUtils.isEmpty(messageBandeau)
				&& !messageBandeau.equals("OK")
				&& reponse.getReponseWS() != null
				&& reponse.getReponseWS().getAutoriserAffichageBandeau()) {
			// Besides a non-empty message other than "OK", this also needs a present reponseWS
			// whose display flag allows the banner.
			AlertHolder.alerte(typeBandeau, messageBandeau, messageBoutons, sujetContenu);
		}

		// processus de tracking
		if (reponse.getReponseWS() != null
				&& reponse.getReponseWS().getTagNavigation() != null
				&& !reponse.getReponseWS().getTagNavigation().isEmpty()) {
			// Récupération du tag de navigation du ws.
			String tagNavigation = reponse.getReponseWS().getTagNavigation();
			// Screen tracking runs whether or not a banner was shown, as long as a non-empty
			// navigation tag came back.
			AppUtils2.trackScreen(DataManager.instance.currentActivity, tagNavigation);
		}
	}

	public Bundle buildBundle(ReponseWSResponse reponse) {
		return new Bundle();
	}

	/**
	 * Without a response or reponseWS, a null name is passed, with ECR_AUCUN as the fallback
	 * screen.
	 */
	public Screen getRedirectScreen(ReponseWSResponse reponse) {
		return Screen.enumFromString(reponse != null && reponse.getReponseWS() != null ? reponse.getReponseWS().getEcranRedirection() : null, Screen.ECR_AUCUN);
	}

	public String getMetierMessage(ReponseWSResponse reponse) {
		// Returns null when getReponseWS() or getCodeRetourMetier() is null; showBanner only
		// reaches it after isWsOk, which checks the service code, not the business code.
		return reponse.getReponseWS() == null || reponse.getReponseWS().getCodeRetourMetier() == null ? null : reponse.getReponseWS().getCodeRetourMetier().getLibelle();
	}

	/**
	 * Null when reponseWS or its service return code is missing, which sends showBanner to the
	 * default error text.
	 */
	public String getWsMessage(ReponseWSResponse reponse) {
		return reponse.getReponseWS() == null || reponse.getReponseWS().getCodeRetourWS() == null ? null : reponse.getReponseWS().getCodeRetourWS().getLibelle();
	}

	/**
	 * Read from the current activity's resources, so an activity must be set when this runs.
	 */
	public String getDefaultErrorMessage() {
		return DataManager.instance.currentActivity.getResources().getString(2131954211);
	}

	/**
	 * Both "00" and "02" count as business success; "02" additionally selects the mail-uniqueness
	 * confirmation banner. A null response, reponseWS or code, or any other value such as "01",
	 * gives false.
	 */
	public boolean isMetierOk(ReponseWSResponse reponse) {
		boolean reponseMetierOk = false;
		if (reponse != null) {
			final ReponseWSTO reponseWSTO = reponse.getReponseWS();
			if (reponseWSTO != null) {
				if (reponseWSTO.getCodeRetourMetier() != null) {
					// le message metier est OK
					if ("00".equals(reponseWSTO.getCodeRetourMetier().getCode()) || "02".equals(reponseWSTO.getCodeRetourMetier().getCode())) {
						reponseMetierOk = true;
					}
				}
			}
		}
		return reponseMetierOk;
	}

	/**
	 * The progress indicator is dismissed first, so it closes on both the success and the error
	 * path.
	 */
	@Override
	public void handleMessage(Message msg) {
		// dismiss de la barre de progression du patienter
		DataManager.instance.currentActivity.dismissProgress();

		if (msg.what == 200) {
			String rawResponse = (String) msg.obj;

			// A null result is tolerated: both checks return false, showBanner returns early, and
			// notification and redirection are skipped.
			ReponseWSResponse reponse = (ReponseWSResponse) ServiceUtils.parseJsonAs(responseClass, rawResponse);

			boolean reponseWSOK = isWsOk(reponse);

			boolean reponseMetierOK = isMetierOk(reponse);

			// The hook runs before the banner and the redirection, so subclasses see the response
			// before any UI reacts.
			onResponse(reponse, reponseWSOK, reponseMetierOK);

			showBanner(reponse, reponseWSOK, reponseMetierOK);

			if(reponse != null) {
				ReponseWSTO reponseWSTO = reponse.getReponseWS();
				// affiche une notification si le message est définit dans le retour du ws
				if (reponseWSTO != null && reponseWSTO.getNotificationMessage() != null && !reponseWSTO.getNotificationMessage().isEmpty()) {
					// Built only when the service returned a non-empty notification text, which
					// serves as both the short and the expanded body.
					Notification notification =
							new Notification.Builder(DataManager.instance.currentActivity)
									.setContentTitle(DataManager.instance.currentActivity.getString(2131951780))
									.setContentText(reponseWSTO.getNotificationMessage())
									.setStyle(new Notification.BigTextStyle().bigText(reponseWSTO.getNotificationMessage()))
									.setSmallIcon(2131230850)
									.setColor(DataManager.instance.currentActivity.getResources().getColor(2131099862))
									.setAutoCancel(true)
									.build();

					NotificationManager notificationManager = (NotificationManager) DataManager.instance.currentActivity.getSystemService(Context.NOTIFICATION_SERVICE);
					// A fixed id of 0 makes each new notification replace the previous one still
					// shown.
					notificationManager.notify(0, notification);
				}

				// Redirection happens even when the codes report failure; the target then comes
				// from the response's own redirection screen.
				dispatchRedirection(reponse);
			}

		} else {
			if (errorActivityClass != null) {
				errorActivityClass.getCanonicalName();
			}

			// message d'erreur
			showConnectionError(msg.what, (String) msg.obj);

			// Re-enabling the button lets the user retry after a failed request.
			if (callback != null) {
				callback.setButtonEnabled(true);
			}

		}

		// The base Handler implementation is still called after either branch.
		super.handleMessage(msg);
	}

	/**
	 * Only service code "00" counts as success; any other code or a missing piece gives false.
	 */
	public boolean isWsOk(ReponseWSResponse reponse) {
		boolean reponseWSOK = false;
		if (reponse != null) {
			final ReponseWSTO reponseWSTO = reponse.getReponseWS();
			if (reponseWSTO != null) {
				if (reponseWSTO.getCodeRetourWS() != null) {
					// le retour WS est OK
					if ("00".equals(reponseWSTO.getCodeRetourWS().getCode())) {
						reponseWSOK = true;
					}
				}
			}
		}
		return reponseWSOK;
	}

	public void dispatchRedirection(ReponseWSResponse reponse) {
		// Java evaluates the arguments left to right, so the redirect screen is computed before
		// the bundle, whose filling may save a file and call hooks.
		Navigator.getInstance().navigate(getRedirectScreen(reponse), buildBundle(reponse));
	}

	/**
	 * A connected device gets the default error text; otherwise a separate resource message is
	 * shown. The dialog is opened with a null title.
	 */
	public void showConnectionError(int responseCode, String response) {
		int pendingRequests = AppUtils.nbPendingRequests;
		String message = null;
		if (ConnectivityReceiver.isConnected()) {
			message = getDefaultErrorMessage();
		} else {
			message = DataManager.instance.currentActivity.getResources().getString(2131951793);
		}
		ServiceUtils.showConfirmDialog(DataManager.instance.currentActivity, null, message);
	}
}
