/*
 * Gives typed access to the css_declaration_justificatif_fiscale layout: its RelativeLayout root
 * and six child views found by id. Both inflate overloads inflate the layout and delegate to bind,
 * which is also usable on its own for a view inflated elsewhere. bind accepts the root only if
 * every expected id is present, so a returned binding never has a null field; otherwise it throws,
 * naming the first absent id. getRoot returns the root for insertion into a screen.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.SwitchButton;

public final class CssDeclarationJustificatifFiscaleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addJustificatif;

  @NonNull
  public final MaterialButton btnValider;

  @NonNull
  public final NestedScrollView formulaireScroll;

  /**
   * Located but not configured: bind gives it no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView listeJustificatif;

  /**
   * A SwitchButton from the app's own widget package, bound like the standard views.
   */
  @NonNull
  public final SwitchButton switchJustificatif;

  @NonNull
  public final TextView titre;

  /**
   * Reachable only from bind, which has already confirmed each view exists.
   */
  private CssDeclarationJustificatifFiscaleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addJustificatif, @NonNull MaterialButton btnValider,
      @NonNull NestedScrollView formulaireScroll, @NonNull RecyclerView listeJustificatif,
      @NonNull SwitchButton switchJustificatif, @NonNull TextView titre) {
    this.rootView = rootView;
    this.addJustificatif = addJustificatif;
    this.btnValider = btnValider;
    this.formulaireScroll = formulaireScroll;
    this.listeJustificatif = listeJustificatif;
    this.switchJustificatif = switchJustificatif;
    this.titre = titre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssDeclarationJustificatifFiscaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssDeclarationJustificatifFiscaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent here shapes the root's LayoutParams to that container's type while keeping
    // the view detached until the check below.
    View root = inflater.inflate(R.layout.css_declaration_justificatif_fiscale, parent, false);
    // Needs a non-null parent when true; the view is added before bind verifies its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssDeclarationJustificatifFiscaleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow field-name order. For example, if only switch_justificatif is missing, the
      // first four succeed, id becomes R.id.switch_justificatif, and the break leads to the throw.
      id = R.id.add_justificatif;
      LinearLayout addJustificatif = ViewBindings.findChildViewById(rootView, id);
      if (addJustificatif == null) {
        break missingId;
      }

      id = R.id.btn_valider;
      MaterialButton btnValider = ViewBindings.findChildViewById(rootView, id);
      if (btnValider == null) {
        break missingId;
      }

      id = R.id.formulaire_scroll;
      NestedScrollView formulaireScroll = ViewBindings.findChildViewById(rootView, id);
      if (formulaireScroll == null) {
        break missingId;
      }

      id = R.id.liste_justificatif;
      RecyclerView listeJustificatif = ViewBindings.findChildViewById(rootView, id);
      if (listeJustificatif == null) {
        break missingId;
      }

      id = R.id.switch_justificatif;
      SwitchButton switchJustificatif = ViewBindings.findChildViewById(rootView, id);
      if (switchJustificatif == null) {
        break missingId;
      }

      id = R.id.titre;
      TextView titre = ViewBindings.findChildViewById(rootView, id);
      if (titre == null) {
        break missingId;
      }

      // Every lookup succeeded here. The cast fails with ClassCastException if the root is not a
      // RelativeLayout.
      return new CssDeclarationJustificatifFiscaleBinding((RelativeLayout) rootView, addJustificatif,
          btnValider, formulaireScroll, listeJustificatif, switchJustificatif, titre);
    }
    // id was left on the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
