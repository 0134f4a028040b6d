/*
 * Wraps the strengthened-code layout: a validate button, two ChampSaisieMotDePasseRenforce fields,
 * and an included help block exposed as its own CodePersoRenforceAideLayoutBinding. The inflate
 * overloads hand the inflated root to bind, which checks children in a fixed order and throws on
 * the first absent one. As a result, the private constructor only ever receives non-null views.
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
import fr.ixneria.it.widget.ChampSaisieMotDePasseRenforce;

public final class NouveauCodeRenforceFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnValider;

  @NonNull
  public final ChampSaisieMotDePasseRenforce codePerso;

  /**
   * Kept as a nested binding rather than a View, so the help block's own children are reachable
   * through it.
   */
  @NonNull
  public final CodePersoRenforceAideLayoutBinding codePersoAide;

  @NonNull
  public final ChampSaisieMotDePasseRenforce codePersoConfirmation;

  private NouveauCodeRenforceFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnValider, @NonNull ChampSaisieMotDePasseRenforce codePerso,
      @NonNull CodePersoRenforceAideLayoutBinding codePersoAide,
      @NonNull ChampSaisieMotDePasseRenforce codePersoConfirmation) {
    this.rootView = rootView;
    this.btnValider = btnValider;
    this.codePerso = codePerso;
    this.codePersoAide = codePersoAide;
    this.codePersoConfirmation = codePersoConfirmation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NouveauCodeRenforceFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NouveauCodeRenforceFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so that bind receives the
    // layout's own root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.nouveau_code_renforce_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NouveauCodeRenforceFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_valider;
      Button btnValider = ViewBindings.findChildViewById(rootView, id);
      if (btnValider == null) {
        break missingId;
      }

      id = R.id.code_perso;
      ChampSaisieMotDePasseRenforce codePerso = ViewBindings.findChildViewById(rootView, id);
      if (codePerso == null) {
        break missingId;
      }

      // The include is first found as a plain View and null-checked here, so its absence is
      // reported through the same message as the other views.
      id = R.id.code_perso_aide;
      View codePersoAide = ViewBindings.findChildViewById(rootView, id);
      if (codePersoAide == null) {
        break missingId;
      }
      // Built before the confirmation field is checked. Any exception from this nested bind leaves
      // this method directly, without the missingId message.
      CodePersoRenforceAideLayoutBinding binding_codePersoAide = CodePersoRenforceAideLayoutBinding.bind(codePersoAide);

      id = R.id.code_perso_confirmation;
      ChampSaisieMotDePasseRenforce codePersoConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (codePersoConfirmation == null) {
        break missingId;
      }

      return new NouveauCodeRenforceFragmentLayoutBinding((RelativeLayout) rootView, btnValider,
          codePerso, binding_codePersoAide, codePersoConfirmation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
