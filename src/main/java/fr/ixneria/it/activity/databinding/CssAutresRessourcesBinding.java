/*
 * Gives typed access to the css_autres_ressources layout under a RelativeLayout root: a validate
 * button, a checkbox, a LinearLayout, a RecyclerView and the scroll container. inflate builds the
 * tree and passes it to bind, which checks the five views in order and builds the object only when
 * all are present. Nothing here configures the views; the RecyclerView gets no adapter or layout
 * manager, so callers must set them before it can show items.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.activity.R;

public final class CssAutresRessourcesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnValider;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Found by its own id, apart from the checkbox, so the binding does not show whether the
   * checkbox sits inside this layout.
   */
  @NonNull
  public final LinearLayout checkboxLayout;

  @NonNull
  public final RecyclerView cssGestionListe;

  @NonNull
  public final NestedScrollView formulaireScroll;

  private CssAutresRessourcesBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnValider, @NonNull CheckBox checkbox,
      @NonNull LinearLayout checkboxLayout, @NonNull RecyclerView cssGestionListe,
      @NonNull NestedScrollView formulaireScroll) {
    this.rootView = rootView;
    this.btnValider = btnValider;
    this.checkbox = checkbox;
    this.checkboxLayout = checkboxLayout;
    this.cssGestionListe = cssGestionListe;
    this.formulaireScroll = formulaireScroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssAutresRessourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssAutresRessourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching waits for the check below, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.css_autres_ressources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssAutresRessourcesBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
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

      // Reached only when all five views were found; the cast needs the layout root to be a
      // RelativeLayout, otherwise ClassCastException is thrown.
      return new CssAutresRessourcesBinding((RelativeLayout) rootView, btnValider, checkbox,
          checkboxLayout, cssGestionListe, formulaireScroll);
    }
    // getResourceName converts the stored id to its "package:type/entry" name, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
