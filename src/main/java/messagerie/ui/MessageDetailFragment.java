/*
 * Shows one message of the received or sent list as a vertical stack of rows. onCreateView reads
 * the position and list type from its arguments and takes the message from DataManager. It then
 * builds cell states in display order: an optional registered banner, the date, the subject, and
 * then either an extra info cell and the reply body (received list) or the question text (other
 * lists), followed by one cell per attachment. RowViewBuilder turns each state into a view that is
 * appended to contentLayout, and attachment rows get an AttachmentClickListener. A separator and a
 * collapsible footer with the original question may follow, and onViewCreated adds a layout
 * listener when more than three rows exist.
 */
package messagerie.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.attestation.LayoutListener;
import app.base.BaseScreenFragment;
import app.enummap.Navigator;
import app.form.DateFieldState;

import fr.ixneria.it.R;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.FichierAttacheTO;
import fr.ixneria.it.entityto.MessageTO;
import fr.ixneria.it.metier.ServiceUtils;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.ConfigKey;
import fr.ixneria.it.tools.FormCellType;
import fr.ixneria.it.tools.RowViewBuilder;
import fr.ixneria.it.widget.VoletPliable;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Fragment détail message.
 *
 */
public class MessageDetailFragment extends BaseScreenFragment {

  /** message. */
  public MessageTO message;
  /** layout. */
  public RelativeLayout itemRoot;
  /** decoreur rangeé. */
  public LinearLayout contentLayout;
  /** position of attachment. */
  public int attachmentStart;
  /** layout inflater attach fragment. */
  public LayoutInflater inflater;

  /** constructeur. */
  public MessageDetailFragment() {
    super();
    Navigator.getInstance();
    // -1 marks that there are no attachment rows, and the row loop checks this before it wires
    // click listeners.
    attachmentStart = -1;
  }

  @Override
  public View onCreateView(final LayoutInflater paramInflater, final ViewGroup container,
                           final Bundle savedInstanceState) {
    this.inflater = paramInflater;
    this.itemRoot = (RelativeLayout) inflater.inflate(R.layout.fragment_message_detail_item,
        container, false);
    contentLayout = (LinearLayout) itemRoot.findViewById(R.id.ddc_message_layout);
    final ScrollView scrollView = (ScrollView) itemRoot.findViewById(R.id.message_scroll_view);
    // recupere la liste
    final int position = requireArguments().getInt("positionItem");
    final int listType = requireArguments().getInt("listSelected");
    // listSelected 1 picks the sent list, and any other value, including 0, picks the received
    // list. The position must be a valid index in that list, or get throws.
    if (listType == 1) {
      message = DataManager.getSentList().getMessages().get(position
          );
    } else {
      message = DataManager.getReceivedList().getMessages().get(position
          );
    }
    // rempli les cellules
    final List<DateFieldState> listCells = new ArrayList<DateFieldState>();

    if (message.isRecommande()) {
      listCells.add(new DateFieldState(FormCellType.LRE_BANDEAU,
          getString(R.string.recommande_hst)));
    }
    // The date cell takes one of three forms. Rich messages set focused. Registered messages get a
    // second line with the deletion date and set changed. Any other message shows only the
    // creation date. A message that is both rich and registered takes the rich form and so shows
    // no deletion date.
    if (message.isMessageRiche()) {
      final DateFieldState dateCell = new DateFieldState(
          FormCellType.TAILLE_TEXTE_CELL,
          ServiceUtils.formatDate(message.getDateCreation()));
      // Inside this branch isMessageRiche() is true, so focused is always set to true.
      dateCell.focused = message.isMessageRiche();
      listCells.add(dateCell);
    } else if (message.isRecommande()) {
      final DateFieldState dateCell = new DateFieldState(
          FormCellType.TAILLE_TEXTE_CELL,
          ServiceUtils.formatDate(message.getDateCreation()),
          getString(R.string.message_detail_date_lre,
              ServiceUtils.formatDate(message.getDateSuppression()))
      );
      dateCell.changed = message.isRecommande();
      listCells.add(dateCell);
    } else {
      listCells.add(new DateFieldState(
          FormCellType.TAILLE_TEXTE_CELL,
          ServiceUtils.formatDate(message.getDateCreation())));
    }
    final DateFieldState infoCell = new DateFieldState(FormCellType.INFO_CELL,
        getString(R.string.objet),
        message.getObjet());
    infoCell.enabled = true;
    listCells.add(infoCell);
    // List type 0 is the received list. Only there does the extra info cell appear and the body
    // come from the reply; any other value shows the question text instead.
    if (listType == 0) {
      final DateFieldState destCell = new DateFieldState(FormCellType.INFO_CELL,
          getString(R.string.message_objet_message_detail),
          getString(R.string.caisse_croisementinfos));
      destCell.enabled = true;
      listCells.add(destCell);

      // The rich HTML is parsed with Jsoup so that anchors can be rewritten before display.
      if (message.isMessageRiche() && message.getContenuHTML() != null) {
        final Document document = Jsoup.parse(message.getContenuHTML());
        final Iterator iterator = document.select("a").iterator();
        while (iterator.hasNext()) {
          final Element link = (Element) iterator.next();
          final String href = link.attr("href");
          // relative redirection links are prefixed with the web account base url
          if (href != null && !href.startsWith("http")
              && href.contains("/PortailAS/redirection/")) {
            // The base is read again for each matching link, and it must be non-null because it
            // seeds the StringBuilder.
            final String baseUrl = DataManager.Companion.getConfigValue(ConfigKey.url_compte_web);
            final StringBuilder builder = new StringBuilder(baseUrl);
            if (!baseUrl.endsWith("/") && !href.startsWith("/")) {
              builder.append("/");
            }
            // attr rewrites the href inside the parsed document, so document.html() below returns
            // the updated links.
            link.attr("href", builder.append(href).toString());
          }
        }
        // The rich body cell holds the rewritten HTML and also carries the plain reply text in
        // pendingText.
        final DateFieldState mailCell = new DateFieldState(FormCellType.MAIL_CELL,
            null,
            document.html());
        mailCell.focused = message.isMessageRiche();
        mailCell.pendingText = message.getReponseTXT();
        listCells.add(mailCell);
      } else if (!message.isRecommande()) {
        final DateFieldState mailCell = new DateFieldState(FormCellType.MAIL_CELL,
            null,
            message.getReponseTXT());
        // In this branch isRecommande() is false, so changed is always false.
        mailCell.changed = message.isRecommande();
        listCells.add(mailCell);
      }
    } else {
      // For the sent list, the body is the question text, whatever the message kind.
      final DateFieldState mailCell = new DateFieldState(FormCellType.MAIL_CELL,
          null,
          message.getQuestionTXT());
      listCells.add(mailCell);
    }


    // add attachment cell
    final List<FichierAttacheTO> lstAttachment = message.getPiecesJointes();
    // attachmentStart is the index of the first attachment cell, so the loop can turn a row index
    // back into an attachment index. For example, with 5 cells before the attachments,
    // attachmentStart is 5 and row 6 maps to attachment 1.
    if (!AppUtils.isNullOrEmpty(lstAttachment)) {
      attachmentStart = listCells.size();
      for (final FichierAttacheTO att : lstAttachment) {
        // Registered messages use a button cell for each attachment; other messages use a PDF
        // cell, with the same label for every attachment.
        if (message.isRecommande()) {
          listCells.add(new DateFieldState(
              FormCellType.LRE_BOUTON
              ));
        } else {
          listCells.add(new DateFieldState(
              FormCellType.PJ_CELL,
              getString(R.string.paiement_pdf)
              ));
        }
      }
    }

    // add rowView
    final RowViewBuilder rowViewBuilder = new RowViewBuilder(requireActivity(),
        false,
        listType,
        position);
    // Each state is bound into a row view against contentLayout, then appended in list order.
    for (int index = 0; index < listCells.size(); index++) {
      View rowView = rowViewBuilder.bindView(listCells.get(index), contentLayout, null);

      // Attachment cells are added last, so every index from attachmentStart onward is an
      // attachment row.
      if ((attachmentStart != -1) && (index >= attachmentStart)) {
        View pjView = rowView;
        // For registered messages, the click target is the inner ddc_lre view rather than the
        // whole row.
        if (message.isRecommande()) {
          pjView = rowView.findViewById(R.id.ddc_lre);
        }
        final int attachmentIndex = index - attachmentStart;
        // listType is passed as the listener's mode, so 0 still means the received list there.
        pjView.setOnClickListener(new AttachmentClickListener(listType, position, attachmentIndex));
      }

      // After each append, the enclosing ScrollView, which is contentLayout's parent, is scrolled
      // back to the top so the screen opens on the first row.
      contentLayout.addView(rowView);
      ((ScrollView) contentLayout.getParent()).smoothScrollTo(0, 0);
    }

    // Converts 1 dp to pixels for the separator height. The int cast truncates, so density 2.0
    // gives 2 px and density 1.5 gives 1 px.
    final float destiny = requireContext().getResources().getDisplayMetrics().density;
    final int height = (int) (1 * destiny);

    // Only non-registered messages get the grey one-line separator.
    if (!message.isRecommande()) {
      final View view = new View(this.requireActivity());
      view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
      view.setBackgroundColor(getResources().getColor(R.color.grey_background_definition));
      contentLayout.addView(view);
    }
    // pied de page
    if (listType == 0 && !TextUtils.isEmpty(message.getQuestionTXT())) {
      // The collapsible footer appears only for received messages with non-empty question text.
      // Its content is the TextView that holds that text.
      final View volet = (RelativeLayout) inflater.inflate(R.layout.layout_item_volet_pliable,
          contentLayout, false);

      final TextView textTitre = (TextView) volet.findViewById(R.id.message_title);
      textTitre.setText(message.getQuestionTXT());

      final VoletPliable voletPliable = (VoletPliable) volet.findViewById(R.id.message_volet);
      final String voletTitle = getString(R.string.msg_volet_pliable_title_origin);
      voletPliable.content = textTitre;
      if (voletTitle != null) {
        ((TextView) voletPliable.findViewById(2131363868)).setText(voletTitle);
      }

      contentLayout.addView(volet);
    }

    return itemRoot;
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    // With more than three rows, a layout listener of kind 3 is attached to contentLayout. With
    // three rows or fewer, none is added.
    if (contentLayout.getChildCount() > 3) {
      contentLayout
          .getViewTreeObserver()
          .addOnGlobalLayoutListener(new LayoutListener(3, this));
    }
  }
}
