/*
 * Binds the twelve views of one message row, item_liste_messages_layout, to typed final fields.
 * inflate builds the row under an optional parent and passes the root to bind. bind resolves each
 * child view in a fixed order, from btn_annuler to vue_suppression. It calls the private
 * constructor only when all twelve are present, and otherwise throws, naming the first missing id.
 * A binding therefore never holds a null view, and it stays tied to the tree it was built from.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ItemListeMessagesLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAnnuler;

  @NonNull
  public final TextView btnSupprimer;

  @NonNull
  public final TextView dateMsg;

  @NonNull
  public final TextView debutMsg;

  @NonNull
  public final RelativeLayout firstLine;

  @NonNull
  public final ImageView important;

  @NonNull
  public final TextView msgInterdiction;

  @NonNull
  public final TextView titreMsg;

  @NonNull
  public final ImageView trombone;

  @NonNull
  public final LinearLayout vueGeneral;

  @NonNull
  public final RelativeLayout vueMessage;

  @NonNull
  public final RelativeLayout vueSuppression;

  /**
   * Private, so every instance comes from bind, which has already rejected missing views.
   */
  private ItemListeMessagesLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAnnuler, @NonNull TextView btnSupprimer, @NonNull TextView dateMsg,
      @NonNull TextView debutMsg, @NonNull RelativeLayout firstLine, @NonNull ImageView important,
      @NonNull TextView msgInterdiction, @NonNull TextView titreMsg, @NonNull ImageView trombone,
      @NonNull LinearLayout vueGeneral, @NonNull RelativeLayout vueMessage,
      @NonNull RelativeLayout vueSuppression) {
    this.rootView = rootView;
    this.btnAnnuler = btnAnnuler;
    this.btnSupprimer = btnSupprimer;
    this.dateMsg = dateMsg;
    this.debutMsg = debutMsg;
    this.firstLine = firstLine;
    this.important = important;
    this.msgInterdiction = msgInterdiction;
    this.titreMsg = titreMsg;
    this.trombone = trombone;
    this.vueGeneral = vueGeneral;
    this.vueMessage = vueMessage;
    this.vueSuppression = vueSuppression;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row has no container layout params until the caller adds it.
   */
  @NonNull
  public static ItemListeMessagesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params even when attachToParent is false. When attachToParent is
   * true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ItemListeMessagesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Letting the inflater attach would make it return the parent
    // instead of the row root needed by bind.
    View root = inflater.inflate(R.layout.item_liste_messages_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListeMessagesLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // The first lookup that returns null breaks out of this block, with id still set to that
    // view's id.
    missingId: {
      id = R.id.btn_annuler;
      // The lookup is generic in its result type. A view found under this id that is not a
      // TextView throws ClassCastException here, not the missing-view error.
      TextView btnAnnuler = ViewBindings.findChildViewById(rootView, id);
      if (btnAnnuler == null) {
        break missingId;
      }

      id = R.id.btn_supprimer;
      TextView btnSupprimer = ViewBindings.findChildViewById(rootView, id);
      if (btnSupprimer == null) {
        break missingId;
      }

      id = R.id.date_msg;
      TextView dateMsg = ViewBindings.findChildViewById(rootView, id);
      if (dateMsg == null) {
        break missingId;
      }

      id = R.id.debut_msg;
      TextView debutMsg = ViewBindings.findChildViewById(rootView, id);
      if (debutMsg == null) {
        break missingId;
      }

      // The lookup searches only below the root, so these RelativeLayout children must be
      // descendants and are never matched to the root itself.
      id = R.id.first_line;
      RelativeLayout firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.important;
      ImageView important = ViewBindings.findChildViewById(rootView, id);
      if (important == null) {
        break missingId;
      }

      id = R.id.msg_interdiction;
      TextView msgInterdiction = ViewBindings.findChildViewById(rootView, id);
      if (msgInterdiction == null) {
        break missingId;
      }

      id = R.id.titre_msg;
      TextView titreMsg = ViewBindings.findChildViewById(rootView, id);
      if (titreMsg == null) {
        break missingId;
      }

      id = R.id.trombone;
      ImageView trombone = ViewBindings.findChildViewById(rootView, id);
      if (trombone == null) {
        break missingId;
      }

      id = R.id.vue_general;
      LinearLayout vueGeneral = ViewBindings.findChildViewById(rootView, id);
      if (vueGeneral == null) {
        break missingId;
      }

      id = R.id.vue_message;
      RelativeLayout vueMessage = ViewBindings.findChildViewById(rootView, id);
      if (vueMessage == null) {
        break missingId;
      }

      id = R.id.vue_suppression;
      RelativeLayout vueSuppression = ViewBindings.findChildViewById(rootView, id);
      if (vueSuppression == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view. The argument order must match the
      // constructor's parameter order exactly.
      return new ItemListeMessagesLayoutBinding((RelativeLayout) rootView, btnAnnuler, btnSupprimer,
          dateMsg, debutMsg, firstLine, important, msgInterdiction, titreMsg, trombone, vueGeneral,
          vueMessage, vueSuppression);
    }
    // getResourceName turns the numeric id into a package:type/entry name. If several views are
    // missing, only the first in lookup order is reported. For example, with both debut_msg and
    // trombone absent, the message names debut_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
