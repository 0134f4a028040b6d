/*
 * Finishes a row swipe in the message list when its animation ends. It restores the swiped row's
 * alpha and offset and clears touchEnabled. It then either shows an action result or reveals the
 * row's action panel with its two buttons, and in every case it disables the list view.
 */
package messagerie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ListView;

import app.adapter.MessageRowHolder;

import fr.ixneria.it.entityto.MessageTO;

/**
 * Restores the swiped row once its animation has ended.
 *
 */
public final class RowAnimationListener extends AnimatorListenerAdapter {
  /** owner */
  public final ViewTouchHandler owner;
  /** position */
  public final int position;
  /**
   * Instantiates a new animation listener.
   *
   */
  public RowAnimationListener(final ViewTouchHandler owner, final int position) {
    super();
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void onAnimationEnd(final Animator animator) {
    final MessageListFragment fragment = (MessageListFragment) owner.owner;
    fragment.swipingView.setAlpha(1);
    fragment.swipingView.setTranslationX(0);
    fragment.touchEnabled = false;

    // When sentBox is set, a registered message calls showActionResult with true and an unread one
    // calls it with false. Every other case, including every row when sentBox is false, opens the
    // action panel.
    if (fragment.sentBox && fragment.messageAdapter.getItem(position).isRecommande()) {
      MessageListFragment.showActionResult(fragment, true);
    } else if (fragment.sentBox && !"LU".equals(fragment.messageAdapter
        .getItem(position).getStatut())) {
      MessageListFragment.showActionResult(fragment, false);
    } else {
      final View swipingViewLayout = fragment.swipingView;
      final MessageRowHolder swipingRowHolder = (MessageRowHolder) swipingViewLayout.getTag();
      // The panel is made at least as tall as the swiped row before it is shown.
      swipingRowHolder.actionPanel.setMinimumHeight(swipingViewLayout.getHeight());
      swipingRowHolder.actionPanel.setVisibility(View.VISIBLE);

      swipingRowHolder.actionButton.setOnClickListener(new ClickDispatcher(
          0, fragment, swipingRowHolder));
      // The confirm button uses kind 2 of MessageItemClickListener, which opens the confirmation
      // dialog for this row's list position.
      swipingRowHolder.confirmButton.setOnClickListener(new MessageItemClickListener(fragment, 2));
    }

    ((ListView) fragment.viewHolder.listView).setEnabled(false);
  }
}
