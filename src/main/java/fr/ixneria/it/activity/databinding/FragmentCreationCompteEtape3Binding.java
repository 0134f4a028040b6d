/*
 * Exposes the views of the fragment_creation_compte_etape_3 layout, rooted in a ScrollView,
 * through twelve final fields. An instance is created by inflate followed by bind, or directly by
 * bind for a root that already exists. bind resolves the ids in field order and returns a holder
 * only when all are found; otherwise it throws with the resource name of the first missing id. The
 * mail and code inputs come in pairs that share a widget class, so only their ids tell the two
 * fields of a pair apart.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.ChampSaisieMailNew;
import fr.ixneria.it.widget.ChampSaisieMotDePasseNew;
import fr.ixneria.it.widget.ChampSaisieTelephone;

public final class FragmentCreationCompteEtape3Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView breadcrumb;

  @NonNull
  public final Button btnValider;

  @NonNull
  public final ChampSaisieMailNew champMail;

  /**
   * Same ChampSaisieMailNew type as champMail; if the two ids were swapped in the layout, bind
   * would still succeed, so only the id used in each lookup keeps them apart.
   */
  @NonNull
  public final ChampSaisieMailNew champMailConfirmation;

  @NonNull
  public final ChampSaisieTelephone champTelephone;

  /**
   * Its id is camelCase, R.id.checkboxMail, unlike its snake_case neighbours; the layout must
   * declare it with the same spelling.
   */
  @NonNull
  public final CheckBox checkboxMail;

  @NonNull
  public final ChampSaisieMotDePasseNew codePerso;

  /**
   * Same ChampSaisieMotDePasseNew type as codePerso, bound from R.id.code_perso_confirmation; as
   * with the mail pair, a type check cannot catch the two being swapped.
   */
  @NonNull
  public final ChampSaisieMotDePasseNew codePersoConfirmation;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textMail;

  @NonNull
  public final TextView textTelephone;

  /**
   * Private, so every instance comes from bind with all arguments already checked for null.
   */
  private FragmentCreationCompteEtape3Binding(@NonNull ScrollView rootView,
      @NonNull ImageView breadcrumb, @NonNull Button btnValider,
      @NonNull ChampSaisieMailNew champMail, @NonNull ChampSaisieMailNew champMailConfirmation,
      @NonNull ChampSaisieTelephone champTelephone, @NonNull CheckBox checkboxMail,
      @NonNull ChampSaisieMotDePasseNew codePerso,
      @NonNull ChampSaisieMotDePasseNew codePersoConfirmation, @NonNull TextView error,
      @NonNull TextView textCode, @NonNull TextView textMail, @NonNull TextView textTelephone) {
    this.rootView = rootView;
    this.breadcrumb = breadcrumb;
    this.btnValider = btnValider;
    this.champMail = champMail;
    this.champMailConfirmation = champMailConfirmation;
    this.champTelephone = champTelephone;
    this.checkboxMail = checkboxMail;
    this.codePerso = codePerso;
    this.codePersoConfirmation = codePersoConfirmation;
    this.error = error;
    this.textCode = textCode;
    this.textMail = textMail;
    this.textTelephone = textTelephone;
  }

  /**
   * Returns the ScrollView given to bind, typed more narrowly than ViewBinding's View.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): no parent layout params, and the root is
   * returned unattached.
   */
  @NonNull
  public static FragmentCreationCompteEtape3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreationCompteEtape3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the returned value is the
    // layout root, not parent; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_creation_compte_etape_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Pass the layout root: children are searched inside rootView, and a root that is not a
   * ScrollView throws ClassCastException once every child is found.
   */
  @NonNull
  public static FragmentCreationCompteEtape3Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set for the error message.
    int id;
    // First miss wins; e.g. with champ_mail_confirmation absent, id stays at
    // R.id.champ_mail_confirmation and the seven lookups after it never run.
    missingId: {
      id = R.id.breadcrumb;
      ImageView breadcrumb = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumb == null) {
        break missingId;
      }

      id = R.id.btn_valider;
      Button btnValider = ViewBindings.findChildViewById(rootView, id);
      if (btnValider == null) {
        break missingId;
      }

      id = R.id.champ_mail;
      ChampSaisieMailNew champMail = ViewBindings.findChildViewById(rootView, id);
      if (champMail == null) {
        break missingId;
      }

      id = R.id.champ_mail_confirmation;
      ChampSaisieMailNew champMailConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (champMailConfirmation == null) {
        break missingId;
      }

      id = R.id.champ_telephone;
      ChampSaisieTelephone champTelephone = ViewBindings.findChildViewById(rootView, id);
      if (champTelephone == null) {
        break missingId;
      }

      id = R.id.checkboxMail;
      CheckBox checkboxMail = ViewBindings.findChildViewById(rootView, id);
      if (checkboxMail == null) {
        break missingId;
      }

      id = R.id.code_perso;
      ChampSaisieMotDePasseNew codePerso = ViewBindings.findChildViewById(rootView, id);
      if (codePerso == null) {
        break missingId;
      }

      id = R.id.code_perso_confirmation;
      ChampSaisieMotDePasseNew codePersoConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (codePersoConfirmation == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.text_code;
      TextView textCode = ViewBindings.findChildViewById(rootView, id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.text_mail;
      TextView textMail = ViewBindings.findChildViewById(rootView, id);
      if (textMail == null) {
        break missingId;
      }

      id = R.id.text_telephone;
      TextView textTelephone = ViewBindings.findChildViewById(rootView, id);
      if (textTelephone == null) {
        break missingId;
      }

      // Every lookup succeeded; only the ScrollView cast can still fail here.
      return new FragmentCreationCompteEtape3Binding((ScrollView) rootView, breadcrumb, btnValider,
          champMail, champMailConfirmation, champTelephone, checkboxMail, codePerso,
          codePersoConfirmation, error, textCode, textMail, textTelephone);
    }
    // id holds the failed lookup's id, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
