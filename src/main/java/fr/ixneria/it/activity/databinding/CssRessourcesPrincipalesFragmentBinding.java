/*
 * Wraps the css_ressources_principales_fragment layout, whose root must be a RelativeLayout, and
 * exposes five children: a validate button, a scroll container, two labels and a switch. inflate
 * creates the tree, optionally attaches it to a parent, and delegates to bind. bind resolves the
 * children in declaration order and stops at the first one it cannot find. A successful call
 * returns a holder whose fields stay fixed for the life of the object.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.SwitchButton;

public final class CssRessourcesPrincipalesFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnValider;

  @NonNull
  public final NestedScrollView formulaireScroll;

  @NonNull
  public final TextView labelNonRsa;

  @NonNull
  public final TextView labelRsa;

  /**
   * Typed as the app's own SwitchButton, so the view with this id must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final SwitchButton switchQuestionRsa;

  private CssRessourcesPrincipalesFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnValider, @NonNull NestedScrollView formulaireScroll,
      @NonNull TextView labelNonRsa, @NonNull TextView labelRsa,
      @NonNull SwitchButton switchQuestionRsa) {
    this.rootView = rootView;
    this.btnValider = btnValider;
    this.formulaireScroll = formulaireScroll;
    this.labelNonRsa = labelNonRsa;
    this.labelRsa = labelRsa;
    this.switchQuestionRsa = switchQuestionRsa;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssRessourcesPrincipalesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout parameters and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssRessourcesPrincipalesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; when it is true the root is added on the
    // next line, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.css_ressources_principales_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssRessourcesPrincipalesFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.label_non_rsa;
      TextView labelNonRsa = ViewBindings.findChildViewById(rootView, id);
      if (labelNonRsa == null) {
        break missingId;
      }

      id = R.id.label_rsa;
      TextView labelRsa = ViewBindings.findChildViewById(rootView, id);
      if (labelRsa == null) {
        break missingId;
      }

      id = R.id.switch_question_rsa;
      SwitchButton switchQuestionRsa = ViewBindings.findChildViewById(rootView, id);
      if (switchQuestionRsa == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type throws
      // ClassCastException here, and only after all five lookups have passed.
      return new CssRessourcesPrincipalesFragmentBinding((RelativeLayout) rootView, btnValider,
          formulaireScroll, labelNonRsa, labelRsa, switchQuestionRsa);
    }
    // For example, if label_rsa is absent, the first three lookups succeed and id stays at
    // R.id.label_rsa. The exception message then ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
