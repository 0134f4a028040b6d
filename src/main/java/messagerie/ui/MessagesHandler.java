/*
 * Turns the replies of the messaging service calls into session updates and screen changes, with
 * the behaviour chosen by the kind given at construction. Each branch reads the JSON body from
 * message.obj and, except kind 0, the HTTP status from message.what. It then writes results into
 * the shared DataManager session and into fields of the owning MessageController. Kind 1 stores
 * received messages and, when the sent-messages service is enabled, chains a request whose reply
 * goes to the controller's actionForward handler; kind 2 stores sent messages and opens the list
 * screen. Kind 3 applies a deletion, and any other kind marks the selected message as read.
 */
package messagerie.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListView;

import app.enummap.Navigator;
import comparators.BeneficiaireComparator;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityeo.CodeRetourEO;
import fr.ixneria.it.entityeo.MessageRecuEO;
import fr.ixneria.it.entityeo.MessagesEnvoyesEO;
import fr.ixneria.it.entityro.request.MessagerieGenericRequest;
import fr.ixneria.it.entityro.request.MessagesRequest;
import fr.ixneria.it.entityro.response.SujetContenuTypeResponse;
import fr.ixneria.it.entityro.response.SupprimerMessagesResponse;
import fr.ixneria.it.entityto.CodeLibelleTO;
import fr.ixneria.it.entityto.IdentificationInterneTO;
import fr.ixneria.it.entityto.IdentificationTODemandes;
import fr.ixneria.it.entityto.MessageTO;
import fr.ixneria.it.entityto.MessagesGenericTO;
import fr.ixneria.it.entityto.pgm1.IdentificationTO;
import fr.ixneria.it.metier.ResponseCallback;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.metier.ServiceUtils;
import fr.ixneria.it.tools.ApiOperation;
import fr.ixneria.it.tools.AttachmentUtils;
import fr.ixneria.it.tools.ScreenTag;

import java.net.HttpURLConnection;
import java.util.Collections;

/**
 * Handler des réponses de la messagerie (sujet, messages reçus, envoyés, suppression, lecture)
 */
public final class MessagesHandler extends Handler {


    public final MessageController owner;
    /**
     * Selects the branch of handleMessage: 0, 1, 2 and 3 each have their own case, and any other
     * value falls to the read-acknowledgement default.
     */
    public final int kind;

	/**
	 * Constructeur
	 */
    public MessagesHandler(MessageController controller, int handlerKind) {

        super();

        owner = controller;
		kind = handlerKind;

    }


	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void handleMessage(final Message message) {

		MessageController controller = owner;


        switch (kind) {

        // Kind 0 ignores message.what and always ends by showing the REDACTION_MESSAGERIE_TAG
        // screen, whether or not the reply could be used.
        case 0: {
            AttachmentUtils.clearCurrentState();

            SujetContenuTypeResponse sujetResponse = (SujetContenuTypeResponse) ServiceUtils.parseJson(
                    (String) message.obj, new SujetContenuTypeResponse());

            Bundle bundle = new Bundle();
            String contenuType;

            // The subject comes from the reply only when it parsed, carries subject content and
            // its return code equals "OK"; anything else takes the fallback below.
            if (sujetResponse != null && sujetResponse.getSujetContenu() != null
                    && sujetResponse.getCodeRetour() != null
                    && (sujetResponse.getCodeRetour() == null || "OK".equals(sujetResponse.getCodeRetour()))) {
                contenuType = sujetResponse.getSujetContenu().getContenuType();
                bundle.putString("PARAM_SUJET_LIBELLE", sujetResponse.getSujetContenu().getSujet());
                controller.selectedCodeLabel = new CodeLibelleTO(sujetResponse.getSujetContenu().getCode(),
                        sujetResponse.getSujetContenu().getSujet());
            } else {
                // Fallback so that controller.selectedCodeLabel is always set to a fresh value and
                // never left over from an earlier call; the content type passed on is then the
                // empty string.
                controller.selectedCodeLabel = new CodeLibelleTO("08", "Autres demandes");
                contenuType = "";
            }


            // The bundle hands the chosen subject, the controller's active flag and the content
            // type to the next screen.
            bundle.putSerializable(AttachmentUtils.getStringResource(2131953904), controller.selectedCodeLabel);
            bundle.putBoolean("messagerieIntermediaireFragment", controller.active);
            bundle.putString(AttachmentUtils.getStringResource(2131953868), contenuType);
            controller.rxHelper.showScreen(ScreenTag.REDACTION_MESSAGERIE_TAG, bundle);

            super.handleMessage(message);
            break;
        }

        // Kind 1: a status other than HTTP 200, or a body lacking return code "00" or the message
        // list, shows the generic error and clears the state indicator.
        case 1:
            switch (message.what) {

            case HttpURLConnection.HTTP_OK: {

                MessageRecuEO recusEO = (MessageRecuEO) ServiceUtils.parseJson((String) message.obj, new MessageRecuEO());

                if (recusEO != null && recusEO.getMessagesRecus() != null
                        && recusEO.getMessagesRecus().getCodeRetour() != null
                        && "00".equals(recusEO.getMessagesRecus().getCodeRetour().getCode())
                        && recusEO.getMessagesRecus().getMessagesRecus() != null
                        && recusEO.getMessagesRecus().getMessagesRecus().getMessages() != null) {

                    MessagesGenericTO messagesRecus = recusEO.getMessagesRecus().getMessagesRecus();
                    // The list is saved in the session first, and the sort then reads it back
                    // through DataManager, sorting it in place with comparator mode 2.
                    DataManager.getSession().setMessageRecus(messagesRecus);

                    Collections.sort(DataManager.getMessagesRecus().getMessages(), new BeneficiaireComparator(2));

                    Integer nbMessagesNonLus = recusEO.getMessagesRecus().getMessagesRecus().getNbMessagesNonLus();
                    DataManager dataManager = DataManager.instance;
                    // The unread count sent by the server replaces the local one; the default
                    // branch later lowers it by one for each acknowledged read.
                    dataManager.session.setNbreMessageNonLus(nbMessagesNonLus);


                    // Récupération des messages envoyés
                    if (dataManager.isServiceEnabled(ApiOperation.MESSAGERIE_MESSAGES_ENVOYES)) {

                        // On this path the state indicator is not cleared here; the chained
                        // request carries the flow on to the actionForward handler.
                        ResponseCallback callback = AttachmentUtils.getMetierOrDefault();
                        MessagerieGenericRequest request = new MessagesRequest();
                        IdentificationInterneTO identificationInterne = DataManager.getIdentificationInterne();
                        IdentificationTO identification = new IdentificationTO(identificationInterne);
                        request.setIdentification(new IdentificationTODemandes(identification));
                        ServiceCalls.sendRequest(true, request, ApiOperation.MESSAGERIE_MESSAGES_ENVOYES,
                                controller.actionForward, callback);

                    } else {

                        // Without the sent-messages service, the list screen opens at once with no
                        // bundle, so it receives no inbox flag; the indicator is cleared here
                        // instead.
                        controller.rxHelper.showScreen(ScreenTag.LISTE_MESSAGERIE_TAG, null);
                        AttachmentUtils.clearCurrentState();

                    }

                } else {
                    ServiceUtils.showErrorDialog(DataManager.instance.context, null, AttachmentUtils.getStringResource(2131954213));
                    AttachmentUtils.clearCurrentState();
                }

                break;
            }

            default:
                ServiceUtils.showErrorDialog(DataManager.instance.context, null, AttachmentUtils.getStringResource(2131954213));
                AttachmentUtils.clearCurrentState();

            }

            // Runs after every kind-1 outcome, whether the reply succeeded or failed.
            super.handleMessage(message);

            break;

        // Kind 2 clears the indicator first, so it is off on every exit of this branch, including
        // errors.
        case 2:

            AttachmentUtils.clearCurrentState();

            switch (message.what) {

            case HttpURLConnection.HTTP_OK: {

                MessagesEnvoyesEO envoyesEO = (MessagesEnvoyesEO) ServiceUtils.parseJson((String) message.obj,
                        new MessagesEnvoyesEO());

                if (envoyesEO != null && envoyesEO.getMessagesEnvoyes() != null && envoyesEO.getMessagesEnvoyes().getCodeRetour() != null
                        && "00".equals(envoyesEO.getMessagesEnvoyes().getCodeRetour().getCode())
                        && envoyesEO.getMessagesEnvoyes().getMessagesEnvoyes() != null
                        && envoyesEO.getMessagesEnvoyes().getMessagesEnvoyes().getMessages() != null) {

                    MessagesGenericTO messagesEnvoyes = envoyesEO.getMessagesEnvoyes().getMessagesEnvoyes();
                    DataManager.getSession().setMessageEnvoyes(messagesEnvoyes);

                    // Sent messages use comparator mode 1, while received ones use mode 2.
                    Collections.sort(DataManager.getMessagesEnvoyes().getMessages(), new BeneficiaireComparator(1));

                    Bundle bundle = new Bundle();
                    // Tells the list screen whether to show the inbox, taken from
                    // controller.inInbox.
                    bundle.putBoolean(AttachmentUtils.getStringResource(2131953872), controller.inInbox);
                    controller.rxHelper.showScreen(ScreenTag.LISTE_MESSAGERIE_TAG, bundle);

                } else {
                    ServiceUtils.showErrorDialog(DataManager.instance.context, null, AttachmentUtils.getStringResource(2131954213));
                }

                break;
            }

            default:
                ServiceUtils.showErrorDialog(DataManager.instance.context, null, AttachmentUtils.getStringResource(2131954213));

            }

            super.handleMessage(message);

            break;

        // Kind 3 handles the deletion reply. With forceReload set, the item at
        // controller.positionIndex is removed from the stored received or sent list and the app
        // goes back one screen. Otherwise, the visible row is removed from the current list
        // fragment with an animation.
        case 3:

            AttachmentUtils.clearCurrentState();

            switch (message.what) {

            case HttpURLConnection.HTTP_OK: {

                SupprimerMessagesResponse deleteResponse = (SupprimerMessagesResponse) ServiceUtils.parseJson(
                        (String) message.obj, new SupprimerMessagesResponse());

                if (deleteResponse != null && deleteResponse.getCodeRetour() != null
                        && "00".equals(deleteResponse.getCodeRetour().getCode())) {

                    if (controller.forceReload) {

                        if (controller.inInbox) {
                            DataManager.getMessagesRecus().getMessages().remove(controller.positionIndex);
                        } else {
                            DataManager.getMessagesEnvoyes().getMessages().remove(controller.positionIndex);
                        }

                        controller.rxHelper.navigateBack(1);

                    } else {

                        // This cast assumes the Navigator's current fragment is still the message
                        // list when the reply arrives.
                        MessageListFragment listFragment = (MessageListFragment) Navigator.getInstance().mCurrentFragment;

                        boolean confirmed = controller.confirmed;
                        // When controller.confirmed is set, the row is the one being swiped,
                        // located through its view; otherwise it is the last row selected. For
                        // example, the third child of a list scrolled to item 10 gives position
                        // 12.
                        int position = confirmed
                                ? ((ListView) listFragment.viewHolder.listView).getPositionForView(listFragment.swipingView)
                                : listFragment.lastSelectedPosition;

                        // Mémorise la position des lignes visibles avant la suppression
                        final int firstVisiblePosition = ((ListView) listFragment.viewHolder.listView).getFirstVisiblePosition();

                        // Each visible child except the swiped one records its top offset, keyed
                        // by the adapter item id at firstVisiblePosition plus the child index.
                        // This makes the offsets from before the removal available through
                        // listFragment to the pre-draw listener registered below.
                        for (int i = 0; i < ((ListView) listFragment.viewHolder.listView).getChildCount(); ++i) {
                            final View child = ((ListView) listFragment.viewHolder.listView).getChildAt(i);
                            if (child != listFragment.swipingView) {
                                final long itemId = listFragment.messageAdapter.getItemId(firstVisiblePosition + i);
                                listFragment.previousTops.put(itemId, child.getTop());
                            }
                        }

                        // The adapter item is removed before the listener is registered, so the
                        // next pre-draw pass sees the layout without that row.
                        listFragment.messageAdapter.remove(listFragment.messageAdapter.getItem(position));

                        AnimationEndHandler animationEndHandler = new AnimationEndHandler(1, listFragment);
                        final ViewTreeObserver observer = ((ListView) listFragment.viewHolder.listView).getViewTreeObserver();

                        // The listener is given the observer it is attached to and an
                        // AnimationEndHandler built with mode 1.
                        observer.addOnPreDrawListener(new PreDrawLayoutListener(listFragment, observer, animationEndHandler));

                    }

                } else {
                    ServiceUtils.showErrorDialog(DataManager.instance.context, null, AttachmentUtils.getStringResource(2131954213));
                }

                break;
            }

            default:
                ServiceUtils.showErrorDialog(DataManager.instance.context, null, AttachmentUtils.getStringResource(2131954213));

            }

            super.handleMessage(message);

            break;

        // Any other kind treats the reply as a read acknowledgement. On HTTP 200 with return code
        // "00", the selected message becomes "LU" and the session unread count drops by one, for
        // example from 3 to 2. Any other reply changes nothing and shows no error.
        default:
            AttachmentUtils.clearCurrentState();

            if (message.what == HttpURLConnection.HTTP_OK) {

                CodeRetourEO codeRetourEO = (CodeRetourEO) ServiceUtils.parseJson((String) message.obj, new CodeRetourEO());

                // The parsed body is tested for null, like the other branches.
                if (codeRetourEO != null && codeRetourEO.getCodeRetour() != null && "00".equals(codeRetourEO.getCodeRetour().getCode())) {
                    controller.selectedMessage.setStatut("LU");

                    Integer nbMessagesNonLus = DataManager.getNbMessagesNonLus().intValue() - 1;
                    DataManager.getSession().setNbreMessageNonLus(nbMessagesNonLus);
                }

            }

            super.handleMessage(message);

        }

    }

}
