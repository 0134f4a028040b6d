/*
 * Wraps the layout with a validate button and two password-entry fields in typed final fields.
 * Both inflate overloads end in bind, which finds each child by ID and either returns a fully
 * filled instance or throws. A built binding therefore never holds a null view.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.ChampSaisieMotDePasse;

public final class NouveauCodeFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnValider;

  @NonNull
  public final ChampSaisieMotDePasse codePerso;

  @NonNull
  public final ChampSaisieMotDePasse codePersoConfirmation;

  private NouveauCodeFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnValider, @NonNull ChampSaisieMotDePasse codePerso,
      @NonNull ChampSaisieMotDePasse codePersoConfirmation) {
    this.rootView = rootView;
    this.btnValider = btnValider;
    this.codePerso = codePerso;
    this.codePersoConfirmation = codePersoConfirmation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NouveauCodeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NouveauCodeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated view; with true the inflater returns parent, which
    // bind could not cast. Parent still supplies the layout params.
    View root = inflater.inflate(R.layout.nouveau_code_fragment_layout, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NouveauCodeFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves it on the first absent view in check
    // order. For example, code_perso is reported even if the confirmation field is also absent.
    missingId: {
      id = R.id.btn_valider;
      Button btnValider = ViewBindings.findChildViewById(rootView, id);
      if (btnValider == null) {
        break missingId;
      }

      id = R.id.code_perso;
      ChampSaisieMotDePasse codePerso = ViewBindings.findChildViewById(rootView, id);
      if (codePerso == null) {
        break missingId;
      }

      id = R.id.code_perso_confirmation;
      ChampSaisieMotDePasse codePersoConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (codePersoConfirmation == null) {
        break missingId;
      }

      return new NouveauCodeFragmentLayoutBinding((RelativeLayout) rootView, btnValider, codePerso,
          codePersoConfirmation);
    }
    // Turns the int ID into a package:id/entry name for the message. A root that is not a
    // RelativeLayout fails earlier, with ClassCastException at the constructor call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
