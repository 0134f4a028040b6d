/*
 * When the user confirms the dialog, this listener builds a deletion request and sends it. The
 * request holds the identifier of the single message at the stored position, in either the sent or
 * the received list. The reply goes to the controller's actionPrint handler, which is a
 * MessagesHandler.
 */
package messagerie.ui;

import android.content.DialogInterface;

import fr.ixneria.it.entityro.request.SupprimerMessagesRequest;
import fr.ixneria.it.metier.Encoding;
import fr.ixneria.it.metier.ResponseCallback;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.tools.ApiOperation;
import fr.ixneria.it.tools.AttachmentUtils;

import java.util.Arrays;

// Listener associé à la suppression d'un message
public final class DeleteClickListener implements DialogInterface.OnClickListener {


	public final MessageController fragment;
	public final boolean sentBox;
	public final int position;


	/**
	 * Constructeur
	 */
	public DeleteClickListener(final MessageController fragment, final boolean sentBox, final int position) {

		this.fragment = fragment;
		this.sentBox = sentBox;
		this.position = position;

	}


	@Override
	public final void onClick(final DialogInterface dialog, final int which) {

		AttachmentUtils.showCurrentState();

		MessagesHandler handler = fragment.actionPrint;
		String[] messageIds = new String[1];
		// The message is looked up again from position and sentBox when the click happens, so the
		// list must still hold that index when the dialog is confirmed.
		messageIds[0] = MessageController.getMessage(position, sentBox).getIdentifiantMessage();
		ResponseCallback callback = AttachmentUtils.getMetierOrDefault();
		SupprimerMessagesRequest request = new SupprimerMessagesRequest();
		request.setCaisse(null);
		request.setMessagesASupprimer(Arrays.asList(messageIds));
		ServiceCalls.sendRequestEncoded(true, request, ApiOperation.MESSAGERIE_SUPPRIMER_MESSAGES, handler, callback,
				Encoding.DEFAULT);

	}


}
