/*
 * Binds the css_choix_oc layout, giving typed access to a text label, a validate button, a check
 * box and its LinearLayout container, a RecyclerView list, a scroll container and a plain View
 * separator. Inflation and binding follow the same path as the other bindings: inflate creates the
 * tree, bind resolves each required child by id and throws on the first missing one, and the
 * private constructor stores the results.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class CssFennoVikBinding implements ViewBinding {

  public final TextView assureOrgaComplementaire;

  public final MaterialButton btnValider;

  public final CheckBox checkbox;

  public final LinearLayout checkboxLayout;

  public final RecyclerView cssOrgaGestionListe;

  public final NestedScrollView formulaireScroll;

  /**
   * Declared as plain View, so any widget type under the separateur id satisfies the lookup.
   */
  public final View separateur;

  private final RelativeLayout rootView;

  private CssFennoVikBinding(RelativeLayout rootView, TextView assureOrgaComplementaire,
      MaterialButton btnValider, CheckBox checkbox, LinearLayout checkboxLayout,
      RecyclerView cssOrgaGestionListe, NestedScrollView formulaireScroll, View separateur) {
    this.rootView = rootView;
    this.assureOrgaComplementaire = assureOrgaComplementaire;
    this.btnValider = btnValider;
    this.checkbox = checkbox;
    this.checkboxLayout = checkboxLayout;
    this.cssOrgaGestionListe = cssOrgaGestionListe;
    this.formulaireScroll = formulaireScroll;
    this.separateur = separateur;
  }

  @NonNull
  public static CssFennoVikBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported: with both checkbox and checkbox_layout absent,
    // the error names checkbox because it is tested first.
    missingId: {
      id = R.id.assure_orga_complementaire;
      // findChildViewById searches beneath rootView, so each of these ids must belong to a
      // descendant, not to the root itself.
      TextView assureOrgaComplementaire = ViewBindings.findChildViewById(rootView, id);
      if (assureOrgaComplementaire == null) {
        break missingId;
      }
      id = R.id.btn_valider;
      MaterialButton btnValider = ViewBindings.findChildViewById(rootView, id);
      if (btnValider == null) {
        break missingId;
      }
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }
      id = R.id.checkbox_layout;
      LinearLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }
      id = R.id.css_orga_gestion_liste;
      RecyclerView cssOrgaGestionListe = ViewBindings.findChildViewById(rootView, id);
      if (cssOrgaGestionListe == null) {
        break missingId;
      }
      id = R.id.formulaire_scroll;
      NestedScrollView formulaireScroll = ViewBindings.findChildViewById(rootView, id);
      if (formulaireScroll == null) {
        break missingId;
      }
      id = R.id.separateur;
      View separateur = ViewBindings.findChildViewById(rootView, id);
      if (separateur == null) {
        break missingId;
      }
      // Only reached when all seven lookups succeeded; the cast requires the layout root to be a
      // RelativeLayout.
      return new CssFennoVikBinding((RelativeLayout) rootView, assureOrgaComplementaire, btnValider,
          checkbox, checkboxLayout, cssOrgaGestionListe, formulaireScroll, separateur);
    }
    // Turns the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CssFennoVikBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssFennoVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This binding inflates R.layout.css_choix_oc; changing that resource's views means updating
    // the lookups in bind to match.
    View root = inflater.inflate(R.layout.css_choix_oc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
