/*
 * Binds the css_depot_avis_imposition layout to its RelativeLayout root and three typed children:
 * a button, a list and a scroll container. inflate builds the view hierarchy and passes it to
 * bind, which checks each id in order and throws, naming the first missing one, instead of
 * returning a partial binding. getRoot exposes the root so it can be set as a screen's content.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.activity.R;

public final class CssDepotAvisImpositionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnValider;

  /**
   * bind leaves this list without an adapter or layout manager; the code using the binding
   * supplies them.
   */
  @NonNull
  public final RecyclerView cssGestionListe;

  @NonNull
  public final NestedScrollView formulaireScroll;

  /**
   * Receives only views already checked non-null by bind.
   */
  private CssDepotAvisImpositionBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnValider, @NonNull RecyclerView cssGestionListe,
      @NonNull NestedScrollView formulaireScroll) {
    this.rootView = rootView;
    this.btnValider = btnValider;
    this.cssGestionListe = cssGestionListe;
    this.formulaireScroll = formulaireScroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssDepotAvisImpositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssDepotAvisImpositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the LayoutParams but is not attached here; attaching is done in the next
    // step so it can be made optional.
    View root = inflater.inflate(R.layout.css_depot_avis_imposition, parent, false);
    // parent must be non-null for this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssDepotAvisImpositionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // With three lookups, the first null stops the chain. For example, if css_gestion_liste is
      // absent, btn_valider is found first and the exception names css_gestion_liste.
      id = R.id.btn_valider;
      MaterialButton btnValider = ViewBindings.findChildViewById(rootView, id);
      if (btnValider == null) {
        break missingId;
      }

      id = R.id.css_gestion_liste;
      RecyclerView cssGestionListe = ViewBindings.findChildViewById(rootView, id);
      if (cssGestionListe == null) {
        break missingId;
      }

      id = R.id.formulaire_scroll;
      NestedScrollView formulaireScroll = ViewBindings.findChildViewById(rootView, id);
      if (formulaireScroll == null) {
        break missingId;
      }

      // All three children were found; the root must be a RelativeLayout for the cast to succeed.
      return new CssDepotAvisImpositionBinding((RelativeLayout) rootView, btnValider, cssGestionListe,
          formulaireScroll);
    }
    // Converts the failing numeric id into its resource name so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
