/*
 * Binds the css_declaration_bien_immobilier layout to six typed child views plus its
 * RelativeLayout root. inflate inflates the layout, optionally adds it to a parent, and passes the
 * root to bind. bind looks up each id in turn and builds the binding only when all six are
 * present; otherwise it throws with the name of the first missing id. Callers then read the public
 * fields and call getRoot to place the view.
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

public final class CssDeclarationBienImmobilierBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addBiensImmobiliers;

  @NonNull
  public final MaterialButton btnValider;

  @NonNull
  public final NestedScrollView formulaireScroll;

  /**
   * bind only finds this list; it sets no adapter or layout manager on it, which is left to the
   * code using the binding.
   */
  @NonNull
  public final RecyclerView listeBiens;

  @NonNull
  public final SwitchButton switchBiensImmobilier;

  @NonNull
  public final TextView titre;

  /**
   * Private and check-free: every argument comes from a successful lookup in bind.
   */
  private CssDeclarationBienImmobilierBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addBiensImmobiliers, @NonNull MaterialButton btnValider,
      @NonNull NestedScrollView formulaireScroll, @NonNull RecyclerView listeBiens,
      @NonNull SwitchButton switchBiensImmobilier, @NonNull TextView titre) {
    this.rootView = rootView;
    this.addBiensImmobiliers = addBiensImmobiliers;
    this.btnValider = btnValider;
    this.formulaireScroll = formulaireScroll;
    this.listeBiens = listeBiens;
    this.switchBiensImmobilier = switchBiensImmobilier;
    this.titre = titre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssDeclarationBienImmobilierBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without parent-specific LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssDeclarationBienImmobilierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutParams can be generated. Attaching is done separately below,
    // before bind runs.
    View root = inflater.inflate(R.layout.css_declaration_bien_immobilier, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssDeclarationBienImmobilierBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. For
      // example, with both liste_biens and titre absent, the exception names liste_biens.
      id = R.id.add_biens_immobiliers;
      LinearLayout addBiensImmobiliers = ViewBindings.findChildViewById(rootView, id);
      if (addBiensImmobiliers == null) {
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

      id = R.id.liste_biens;
      RecyclerView listeBiens = ViewBindings.findChildViewById(rootView, id);
      if (listeBiens == null) {
        break missingId;
      }

      id = R.id.switch_biens_immobilier;
      SwitchButton switchBiensImmobilier = ViewBindings.findChildViewById(rootView, id);
      if (switchBiensImmobilier == null) {
        break missingId;
      }

      id = R.id.titre;
      TextView titre = ViewBindings.findChildViewById(rootView, id);
      if (titre == null) {
        break missingId;
      }

      // All six views were found. The cast needs a RelativeLayout as the layout's top element.
      return new CssDeclarationBienImmobilierBinding((RelativeLayout) rootView, addBiensImmobiliers,
          btnValider, formulaireScroll, listeBiens, switchBiensImmobilier, titre);
    }
    // id holds the id of the failed lookup, expanded into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
