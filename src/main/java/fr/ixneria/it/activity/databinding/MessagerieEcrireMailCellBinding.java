/*
 * Binds the mail cell layout messagerie_ecrire_mail_cell, giving typed access to three text views,
 * a WebView and an edit field. Callers inflate it through either overload or pass an existing root
 * to bind. bind resolves the five ids in order and constructs the binding only when each is found;
 * otherwise it throws with the name of the first missing id. The binding keeps final references
 * and returns the RelativeLayout root from getRoot.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class MessagerieEcrireMailCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView afficherCellule;

  @NonNull
  public final WebView afficherCelluleWeb;

  @NonNull
  public final TextView afficherTexte;

  @NonNull
  public final TextView messagePasCorrectement;

  @NonNull
  public final EditText saisieCellule;

  private MessagerieEcrireMailCellBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView afficherCellule, @NonNull WebView afficherCelluleWeb,
      @NonNull TextView afficherTexte, @NonNull TextView messagePasCorrectement,
      @NonNull EditText saisieCellule) {
    this.rootView = rootView;
    this.afficherCellule = afficherCellule;
    this.afficherCelluleWeb = afficherCelluleWeb;
    this.afficherTexte = afficherTexte;
    this.messagePasCorrectement = messagePasCorrectement;
    this.saisieCellule = saisieCellule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagerieEcrireMailCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the cell detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagerieEcrireMailCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent;
    // with attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.messagerie_ecrire_mail_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagerieEcrireMailCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the error: if afficher_texte and saisie_cellule are both absent, the
      // break happens at afficher_texte and the message names it.
      id = R.id.afficher_cellule;
      TextView afficherCellule = ViewBindings.findChildViewById(rootView, id);
      if (afficherCellule == null) {
        break missingId;
      }

      id = R.id.afficher_cellule_web;
      WebView afficherCelluleWeb = ViewBindings.findChildViewById(rootView, id);
      if (afficherCelluleWeb == null) {
        break missingId;
      }

      id = R.id.afficher_texte;
      TextView afficherTexte = ViewBindings.findChildViewById(rootView, id);
      if (afficherTexte == null) {
        break missingId;
      }

      id = R.id.message_pas_correctement;
      TextView messagePasCorrectement = ViewBindings.findChildViewById(rootView, id);
      if (messagePasCorrectement == null) {
        break missingId;
      }

      id = R.id.saisie_cellule;
      EditText saisieCellule = ViewBindings.findChildViewById(rootView, id);
      if (saisieCellule == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new MessagerieEcrireMailCellBinding((RelativeLayout) rootView, afficherCellule,
          afficherCelluleWeb, afficherTexte, messagePasCorrectement, saisieCellule);
    }
    // getResourceName turns the numeric id into a readable name, so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
