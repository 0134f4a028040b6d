package messagerie.ui;

import android.view.View;
import android.widget.ListView;

import app.adapter.MessageRowHolder;
import app.depot.DeferredActionRunner;
import app.di.factory.ListViewHelper;
import app.enummap.Navigator;
import app.text.PresenterLauncher;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.tools.ConfigKey;
import fr.ixneria.it.tools.AccessRight;

/**
 * Manager du click sur le volet des messages.
 *
 */
public final class MessageItemClickListener implements View.OnClickListener {
  /** kind */
  public final int kind;
  /** owner */
  public final MessageListFragment owner;

  /**
   * Instantiates a new click listener.
   *
   * @param owner
   *     owner
   * @param kind
   *      kind
   */
  public MessageItemClickListener(final MessageListFragment owner, final int kind) {
    super();
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public void onClick(final View view) {
    switch (kind) {
      case 0:
        // Toggles between the received and sent lists and goes back to the top.
        owner.sentBox = !owner.sentBox;
        owner.selectedPosition = 0;
        owner.loadMessages();
        break;
      case 1:
        final String chatUrl = DataManager.Companion.getConfigString(ConfigKey.url_chatbot);
        final boolean chatOk = AccessRight.accesOK(AccessRight.CHATBOT);

        // The chat path needs both service access and a non-empty configured address: the
        // assistant's page opens on its start, the member having a question.
        if (chatOk && !chatUrl.isEmpty()) {
          ListViewHelper.instance.onAnswer(true);
        } else {
          // Otherwise the FAQ screen is flagged and any open swipe panel is hidden at once.
          NouveauMessageFragment.faqPending = true;
          if (owner.swipingView != null) {
            owner.scheduleHide(((MessageRowHolder) owner.swipingView.getTag()).actionPanel, 0L);
          }
          final Navigator navigator = owner.navigator;
          PresenterLauncher.INSTANCE.ensureSubjectsLoaded(DataManager.Companion.currentActivity,
              new DeferredActionRunner(4, navigator));
        }
        break;
      case 2:
      default:
        // The position comes from the swiped row, so swipingView must still be attached to the
        // list.
        final int position =
            ((ListView) owner.viewHolder.listView).getPositionForView(owner.swipingView);
        InstanceHolder.instance.showConfirmDialog(owner.sentBox, position, false, true);
        break;
    }
  }
}
