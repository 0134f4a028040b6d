/*
 * Opens an attachment of a message when its row is tapped. On click it stores the message position
 * and source list on the shared MessageController held by InstanceHolder. It then resolves the
 * message and the chosen attachment from the data lists and keeps both on that controller. Finally
 * it builds a consult-attachment request from the logged-in identification and the message and
 * attachment fields, and sends it with the controller's attachmentListener as the reply handler.
 */
package messagerie.ui;

import android.view.View;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.request.ConsulterPJRequest;
import fr.ixneria.it.entityto.FichierAttacheTO;
import fr.ixneria.it.entityto.IdentificationInterneTO;
import fr.ixneria.it.entityto.IdentificationTODemandes;
import fr.ixneria.it.entityto.InfosRecommandeTO;
import fr.ixneria.it.entityto.MessageTO;
import fr.ixneria.it.entityto.pgm1.IdentificationTO;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.tools.ApiOperation;
import fr.ixneria.it.tools.AttachmentUtils;

/**
 * Click.
 *
 */
public final class AttachmentClickListener implements View.OnClickListener {

  /** mode. */
  public final int mode;
  /** position. */
  public final int position;
  /** index. */
  public final int attachmentIndex;

  /**
   * Instantiates a new click listener.
   *
   * @param mode
   *     mode
   * @param position
   *      position
   * @param attachmentIndex
   *      attachmentIndex
   */
  public AttachmentClickListener(final int mode, final int position, final int attachmentIndex) {
    this.mode = mode;
    this.position = position;
    this.attachmentIndex = attachmentIndex;
  }

  @Override
  public void onClick(final View v) {
    // Mode 0 means the received list and any other value means the sent list;
    // MessageDetailFragment passes its listType, where 1 is the sent list.
    final boolean isReceivedMessage = (mode == 0);
    InstanceHolder.instance.positionIndex = position;
    InstanceHolder.instance.inInbox = isReceivedMessage;
    AttachmentUtils.clearCurrentState();
    InstanceHolder.instance.selectedMessage = MessageController.getMessage(
        position,
        isReceivedMessage);
    // attachmentIndex counts from the message's first attachment, not from the row list. An index
    // past the end of the attachment list makes get throw IndexOutOfBoundsException.
    InstanceHolder.instance.selectedAttachment = InstanceHolder.instance.selectedMessage
        .getPiecesJointes().get(attachmentIndex);
    //to infos recommande
    InfosRecommandeTO infosRecommande = null;
    // Registered-message details are added only for registered messages; for any other message the
    // request carries null.
    if (InstanceHolder.instance.selectedMessage.isRecommande()) {
      infosRecommande = InstanceHolder.instance.selectedMessage.getInfosRecommande();
    }

    final MessageTO message = InstanceHolder.instance.selectedMessage;
    final FichierAttacheTO attachment = InstanceHolder.instance.selectedAttachment;

    // The internal identification is wrapped twice, first into IdentificationTO and then into the
    // demand type the request expects.
    final ConsulterPJRequest requestInitial = new ConsulterPJRequest();
    final IdentificationInterneTO identification = DataManager.getIdentificationInterne();
    final IdentificationTO identificationTO = new IdentificationTO(identification);
    requestInitial.setIdentification(new IdentificationTODemandes(identificationTO));
    requestInitial.setPieceJointeID(attachment.getIdentifiant());
    requestInitial.setMotif(message.getMotif());
    requestInitial.setNom(attachment.getNom());
    requestInitial.setInfosRecommande(infosRecommande);
    requestInitial.setMessageID(message.getNumEvenement());
    requestInitial.setStatutMessage(message.getStatut());
    // The reply is routed to the controller's PdfFileCallback, which was created with that same
    // controller, so the selection stored above is available on it.
    ServiceCalls.sendRequest(
        true,
        requestInitial,
        ApiOperation.MESSAGERIE_CONSULTER_PJ,
        InstanceHolder.instance.attachmentListener,
        AttachmentUtils.getMetierOrDefault());
  }
}
