/*
 * Gives typed access to the nine views of the dashboard_messages_card layout: a CardView root with
 * a content area, a title, an alert text, an unread block with a count, a new-message button in a
 * frame and a separator. inflate builds the tree and hands its root to bind. bind resolves the
 * eight child ids in a fixed order and builds the binding only when all are present. Otherwise it
 * throws naming the first absent child. bind also works on a root inflated by other code, and
 * every field is final and set exactly once.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class DashboardMessagesCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, filled by the same cast of the root in bind.
   */
  @NonNull
  public final CardView cardMessages;

  @NonNull
  public final LinearLayout cardMessagesContenu;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final FrameLayout frameNewMessage;

  @NonNull
  public final TextView messageAlerte;

  @NonNull
  public final LinearLayout messagesNonLu;

  @NonNull
  public final Button newMessage;

  @NonNull
  public final TextView numberMessagesNonLus;

  /**
   * Typed as plain View, so any kind of view under separateur_contenu_msg is accepted without a
   * cast failure.
   */
  @NonNull
  public final View separateurContenuMsg;

  private DashboardMessagesCardBinding(@NonNull CardView rootView, @NonNull CardView cardMessages,
      @NonNull LinearLayout cardMessagesContenu, @NonNull TextView cardTitle,
      @NonNull FrameLayout frameNewMessage, @NonNull TextView messageAlerte,
      @NonNull LinearLayout messagesNonLu, @NonNull Button newMessage,
      @NonNull TextView numberMessagesNonLus, @NonNull View separateurContenuMsg) {
    this.rootView = rootView;
    this.cardMessages = cardMessages;
    this.cardMessagesContenu = cardMessagesContenu;
    this.cardTitle = cardTitle;
    this.frameNewMessage = frameNewMessage;
    this.messageAlerte = messageAlerte;
    this.messagesNonLu = messagesNonLu;
    this.newMessage = newMessage;
    this.numberMessagesNonLus = numberMessagesNonLus;
    this.separateurContenuMsg = separateurContenuMsg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardMessagesCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the card comes back detached, and the caller adds getRoot() where
    // it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardMessagesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches by itself; parent only provides layout params,
    // and the addView call below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_messages_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardMessagesCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // Cast first, so a root that is not a CardView throws ClassCastException before any of the
      // eight child lookups runs.
      CardView cardMessages = (CardView) rootView;

      // Each lookup result is cast to its field type on assignment, so a view of another type
      // under one of these ids throws ClassCastException instead of the missing-view exception.
      id = R.id.card_messages_contenu;
      LinearLayout cardMessagesContenu = ViewBindings.findChildViewById(rootView, id);
      if (cardMessagesContenu == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      // Order decides which absent view is reported: if frame_new_message and new_message are both
      // missing, the exception names frame_new_message, because it is checked earlier.
      id = R.id.frame_new_message;
      FrameLayout frameNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (frameNewMessage == null) {
        break missingId;
      }

      id = R.id.message_alerte;
      TextView messageAlerte = ViewBindings.findChildViewById(rootView, id);
      if (messageAlerte == null) {
        break missingId;
      }

      id = R.id.messages_non_lu;
      LinearLayout messagesNonLu = ViewBindings.findChildViewById(rootView, id);
      if (messagesNonLu == null) {
        break missingId;
      }

      id = R.id.new_message;
      Button newMessage = ViewBindings.findChildViewById(rootView, id);
      if (newMessage == null) {
        break missingId;
      }

      id = R.id.number_messages_non_lus;
      TextView numberMessagesNonLus = ViewBindings.findChildViewById(rootView, id);
      if (numberMessagesNonLus == null) {
        break missingId;
      }

      // Last of the eight lookups; only when it succeeds does control reach the constructor call
      // below.
      id = R.id.separateur_contenu_msg;
      View separateurContenuMsg = ViewBindings.findChildViewById(rootView, id);
      if (separateurContenuMsg == null) {
        break missingId;
      }

      return new DashboardMessagesCardBinding((CardView) rootView, cardMessages,
          cardMessagesContenu, cardTitle, frameNewMessage, messageAlerte, messagesNonLu, newMessage,
          numberMessagesNonLus, separateurContenuMsg);
    }
    // Reached only after a break, with id left on the first absent child; getResourceName turns it
    // into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind and both inflate overloads declare nothing, and a layout that lacks a
    // child fails at its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
