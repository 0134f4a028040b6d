/*
 * Wraps the fragment_creation_compte_etape_1 layout, rooted in a RelativeLayout, as nine typed
 * view fields. inflate builds the layout from its resource and delegates to bind. bind resolves
 * each child id in turn and constructs the holder only when every one is present; otherwise it
 * throws with the name of the first absent id. Four of the fields are custom input widgets from
 * fr.ixneria.it.widget, found and cast by id like the plain views.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.ChampSaisieCodePostalNew;
import fr.ixneria.it.widget.ChampSaisieDateNew;
import fr.ixneria.it.widget.ChampSaisieNirNew;
import fr.ixneria.it.widget.ChampSaisieNomNew;

public final class FragmentCreationCompteEtape1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView breadcrumb;

  @NonNull
  public final Button btnValider;

  @NonNull
  public final ChampSaisieCodePostalNew champCodePostal;

  @NonNull
  public final ChampSaisieDateNew champDna;

  @NonNull
  public final ChampSaisieNirNew champNir;

  @NonNull
  public final ChampSaisieNomNew champNom;

  /**
   * A ScrollView nested inside the RelativeLayout root, unlike
   * FragmentCreationCompteEtape0Binding, whose root is the ScrollView itself.
   */
  @NonNull
  public final ScrollView creationCompteScroll;

  /**
   * Its id, R.id.error, is also used by the error fields of the other bindings; each lookup
   * searches only inside its own rootView, so they do not clash.
   */
  @NonNull
  public final TextView error;

  @NonNull
  public final TextView txtPresentation;

  /**
   * Only bind calls this, after it has checked every argument for null.
   */
  private FragmentCreationCompteEtape1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView breadcrumb, @NonNull Button btnValider,
      @NonNull ChampSaisieCodePostalNew champCodePostal, @NonNull ChampSaisieDateNew champDna,
      @NonNull ChampSaisieNirNew champNir, @NonNull ChampSaisieNomNew champNom,
      @NonNull ScrollView creationCompteScroll, @NonNull TextView error,
      @NonNull TextView txtPresentation) {
    this.rootView = rootView;
    this.breadcrumb = breadcrumb;
    this.btnValider = btnValider;
    this.champCodePostal = champCodePostal;
    this.champDna = champDna;
    this.champNir = champNir;
    this.champNom = champNom;
    this.creationCompteScroll = creationCompteScroll;
    this.error = error;
    this.txtPresentation = txtPresentation;
  }

  /**
   * Returns the RelativeLayout passed to bind, the same instance, not a new view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreationCompteEtape1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreationCompteEtape1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here; attaching is a separate addView, so the returned
    // binding always wraps the layout root and never the parent.
    View root = inflater.inflate(R.layout.fragment_creation_compte_etape_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A widget field whose layout view has another class fails with ClassCastException at its
   * assignment, not with the missing-view exception, because findChildViewById is generic and the
   * cast happens at the declared type.
   */
  @NonNull
  public static FragmentCreationCompteEtape1Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set for the error message.
    int id;
    // Order matters only for error reporting: if both champ_nir and champ_nom are absent, the
    // message names champ_nir because it is checked first.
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

      id = R.id.champ_code_postal;
      ChampSaisieCodePostalNew champCodePostal = ViewBindings.findChildViewById(rootView, id);
      if (champCodePostal == null) {
        break missingId;
      }

      id = R.id.champ_dna;
      ChampSaisieDateNew champDna = ViewBindings.findChildViewById(rootView, id);
      if (champDna == null) {
        break missingId;
      }

      id = R.id.champ_nir;
      ChampSaisieNirNew champNir = ViewBindings.findChildViewById(rootView, id);
      if (champNir == null) {
        break missingId;
      }

      id = R.id.champ_nom;
      ChampSaisieNomNew champNom = ViewBindings.findChildViewById(rootView, id);
      if (champNom == null) {
        break missingId;
      }

      id = R.id.creation_compte_scroll;
      ScrollView creationCompteScroll = ViewBindings.findChildViewById(rootView, id);
      if (creationCompteScroll == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.txt_presentation;
      TextView txtPresentation = ViewBindings.findChildViewById(rootView, id);
      if (txtPresentation == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's RelativeLayout root; binding some other view
      // that happens to contain all these ids still throws ClassCastException here.
      return new FragmentCreationCompteEtape1Binding((RelativeLayout) rootView, breadcrumb,
          btnValider, champCodePostal, champDna, champNir, champNom, creationCompteScroll, error,
          txtPresentation);
    }
    // id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
