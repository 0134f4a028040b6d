/*
 * Wraps the R.layout.chatbot_bandeau_layout resource, whose root is a ConstraintLayout, in a
 * binding with five named child views. bind does not search for the root: it takes it as one of
 * the bound fields, then looks up each child by id and throws if any is absent. inflate creates
 * the tree and then delegates to bind, so every construction path goes through the same checks.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ChatbotBandeauLayoutBinding implements ViewBinding {
  /**
   * The root view, returned by getRoot. The bandeauChatbot field below refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself here, so bandeauChatbot and getRoot()
   * are the same instance.
   */
  @NonNull
  public final ConstraintLayout bandeauChatbot;

  /**
   * A ConstraintLayout Group, a helper that sets visibility and similar properties on the views it
   * references, rather than a container.
   */
  @NonNull
  public final Group bandeauChatbotSansIcone;

  @NonNull
  public final ImageView closeBandeauButton;

  /**
   * Typed as a plain View, so any view class with this id is accepted without a cast.
   */
  @NonNull
  public final View fondBleu;

  @NonNull
  public final ImageView imageBot;

  @NonNull
  public final TextView textChatbotTitle;

  private ChatbotBandeauLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bandeauChatbot, @NonNull Group bandeauChatbotSansIcone,
      @NonNull ImageView closeBandeauButton, @NonNull View fondBleu, @NonNull ImageView imageBot,
      @NonNull TextView textChatbotTitle) {
    this.rootView = rootView;
    this.bandeauChatbot = bandeauChatbot;
    this.bandeauChatbotSansIcone = bandeauChatbotSansIcone;
    this.closeBandeauButton = closeBandeauButton;
    this.fondBleu = fondBleu;
    this.imageBot = imageBot;
    this.textChatbotTitle = textChatbotTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatbotBandeauLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree. The caller must add getRoot() to a parent before it is
    // displayed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatbotBandeauLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the layout root. A parent with
    // attachToParent true is handled on the next line.
    View root = inflater.inflate(R.layout.chatbot_bandeau_layout, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatbotBandeauLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Assigned before any id check. No id is stored, so a break from a later step always reports
      // one of the children.
      ConstraintLayout bandeauChatbot = (ConstraintLayout) rootView;

      id = R.id.bandeau_chatbot_sans_icone;
      Group bandeauChatbotSansIcone = ViewBindings.findChildViewById(rootView, id);
      if (bandeauChatbotSansIcone == null) {
        break missingId;
      }

      id = R.id.close_bandeau_button;
      ImageView closeBandeauButton = ViewBindings.findChildViewById(rootView, id);
      if (closeBandeauButton == null) {
        break missingId;
      }

      id = R.id.fond_bleu;
      View fondBleu = ViewBindings.findChildViewById(rootView, id);
      if (fondBleu == null) {
        break missingId;
      }

      id = R.id.image_bot;
      ImageView imageBot = ViewBindings.findChildViewById(rootView, id);
      if (imageBot == null) {
        break missingId;
      }

      id = R.id.text_chatbot_title;
      TextView textChatbotTitle = ViewBindings.findChildViewById(rootView, id);
      if (textChatbotTitle == null) {
        break missingId;
      }

      // Every child lookup succeeded. rootView is cast again for the root field, so both fields
      // hold the same object.
      return new ChatbotBandeauLayoutBinding((ConstraintLayout) rootView, bandeauChatbot,
          bandeauChatbotSansIcone, closeBandeauButton, fondBleu, imageBot, textChatbotTitle);
    }
    // Builds the error text from the last id stored. If image_bot is missing, for example, the
    // message names image_bot even though the three earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
