package messagerie.ui;

import dialog.AlertDialogBuilder;
import app.enummap.Navigator;
import fr.ixneria.it.R;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.request.ConsulterMessageRequest;
import fr.ixneria.it.entityto.CodeLibelleTO;
import fr.ixneria.it.entityto.FichierAttacheTO;
import fr.ixneria.it.entityto.MessageTO;
import fr.ixneria.it.metier.Encoding;
import fr.ixneria.it.metier.ResponseCallback;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.tools.ApiOperation;
import fr.ixneria.it.tools.AttachmentUtils;

/**
 * Controller des messages
 *
 */
public final class MessageController {

  /** listener attachment. */
  public final PdfFileCallback attachmentListener = new PdfFileCallback(this);
  /** listener delete. */
  public final MessagesHandler actionDelete = new MessagesHandler(this, 0);
  /** listener mark read. */
  public final MessagesHandler actionMarkRead = new MessagesHandler(this, 1);
  /** listener forward. */
  public final MessagesHandler actionForward = new MessagesHandler(this, 2);
  /** listener print. */
  public final MessagesHandler actionPrint = new MessagesHandler(this, 3);
  /** listener detail. */
  public final MessagesHandler actionDetail = new MessagesHandler(this, 4);
  /** RxHelper. */
  public final Navigator rxHelper = Navigator.getInstance();
  /** position of selected message. */
  public int positionIndex;
  /** current list id. */
  public boolean inInbox;
  /** for refresh. */
  public boolean forceReload;
  /** confirmation flag. */
  public boolean confirmed;
  /** selected message. */
  public MessageTO selectedMessage;
  /** attachment of selected message. */
  public FichierAttacheTO selectedAttachment;
  /** selected code label. */
  public CodeLibelleTO selectedCodeLabel;
  /** pending flag. */
  public boolean pending;
  /** false when the redaction is opened without the intermediate subject list. */
  public boolean active = true;

  /**
   * Recupere le MessageTO en fonction de la liste selectionnée.
   *
   * @param position
   *     (de 0 à n-1)
   * @param isReceivedMessage
   *     Recu ou envoyé
   * @return MessageTO
   */
  public static MessageTO getMessage(final int position, final boolean isReceivedMessage) {
    // Position must be within 0..size-1 of the chosen list, or get throws.
    if (isReceivedMessage) {
      return DataManager.getReceivedList().getMessages().get(position);
    } else {
      return DataManager.getSentList().getMessages().get(position);
    }
  }

  /** consulter message. */
  public void consultMessage() {
    // Reads positionIndex and inInbox, so callers must set both before calling.
    final MessageTO message = getMessage(positionIndex, inInbox);
    // Stored before the request so the detail handler can find the message it belongs to.
    this.selectedMessage = message;
    final ResponseCallback metier = AttachmentUtils.getMetierOrDefault();
    final ConsulterMessageRequest request = new ConsulterMessageRequest();
    request.setIdentification(DataManager.getIdentificationInterne());
    request.setIdentifiantMessage(message.getIdentifiantMessage());
    request.setObjet(message.getObjet());
    // Motif and sous-motif are sent only when the message has a motif; otherwise they stay unset.
    if (message.getMotif() != null) {
      request.setMotif(message.getMotif().getMotif());
      request.setSousMotif(message.getMotif().getSousMotif());
    }
    request.setMessageRiche(message.isMessageRiche());
    // The template id is sent as the diffusion id.
    request.setIdDiffusion(message.getIdTemplate());
    ServiceCalls.sendRequestEncoded(
        true, request, ApiOperation.MESSAGERIE_CONSULTER_MESSAGE, actionDetail, metier,
        Encoding.DEFAULT);
  }

  /**
   * Alerte confirmation.
   *
   *  @param isReceivedMessage
   *     Recu ou envoyé
   *  @param position
   *     (de 0 à n-1)
   *  @param refresh
   *     (rafraichissement?)
   *  @param isConfirmation
   *     confirmation
   */
  public void showConfirmDialog(boolean isReceivedMessage, int position, boolean refresh,
                                boolean isConfirmation) {
    // These fields are kept so the delete handler can act after the dialog closes.
    this.positionIndex = position;
    this.inInbox = isReceivedMessage;
    this.forceReload = refresh;
    this.confirmed = isConfirmation;

    final AlertDialogBuilder builder =
        new AlertDialogBuilder(DataManager.Companion.context);
    final String title = AttachmentUtils.getStringResource(R.string.attention);
    builder.setTitle(title);
    // Not cancelable, so the user must answer yes or no.
    builder.setCancelable(false);
    // The yes listener gets its own copy of list and position, independent of later field changes.
    builder.setPositiveButton(AttachmentUtils.getStringResource(R.string.oui),
        new DeleteClickListener(this, isReceivedMessage, position));
    builder.setNegativeButton(AttachmentUtils.getStringResource(R.string.btn_non),
        new CancelClickListener(2));
    builder.create().show();
  }
}
