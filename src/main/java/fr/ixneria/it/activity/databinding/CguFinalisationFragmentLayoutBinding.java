/*
 * Binds the cgu_finalisation_fragment_layout layout to typed fields. inflate builds the tree and
 * then calls bind. bind resolves two buttons, the LinearLayout that holds them, a ScrollView and a
 * text view, and packs them with the RelativeLayout root into an object whose fields never change.
 * Either all five children are found and the object is built, or bind throws and names the first
 * child that is absent.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class CguFinalisationFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnRefus;

  @NonNull
  public final LinearLayout conteneurBtn;

  @NonNull
  public final ScrollView contenuCgu;

  @NonNull
  public final TextView txtPresentation;

  /**
   * Private constructor. The only way in is bind, which has already rejected a null for each
   * argument.
   */
  private CguFinalisationFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOk, @NonNull Button btnRefus, @NonNull LinearLayout conteneurBtn,
      @NonNull ScrollView contenuCgu, @NonNull TextView txtPresentation) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnRefus = btnRefus;
    this.conteneurBtn = conteneurBtn;
    this.contenuCgu = contenuCgu;
    this.txtPresentation = txtPresentation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CguFinalisationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, because no parent is given and no attachment is requested.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CguFinalisationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, and adding the root to it is a separate
    // step below. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.cgu_finalisation_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CguFinalisationFragmentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookup order is btnOk, btnRefus, conteneur_btn, contenu_cgu, then txt_presentation. If
    // several are missing, the error reports whichever comes first in this order.
    missingId: {
      id = R.id.btnOk;
      // The receiving variable's type sets the cast, so a view with this id that is not a Button
      // throws ClassCastException.
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnRefus;
      Button btnRefus = ViewBindings.findChildViewById(rootView, id);
      if (btnRefus == null) {
        break missingId;
      }

      id = R.id.conteneur_btn;
      LinearLayout conteneurBtn = ViewBindings.findChildViewById(rootView, id);
      if (conteneurBtn == null) {
        break missingId;
      }

      id = R.id.contenu_cgu;
      ScrollView contenuCgu = ViewBindings.findChildViewById(rootView, id);
      if (contenuCgu == null) {
        break missingId;
      }

      id = R.id.txt_presentation;
      TextView txtPresentation = ViewBindings.findChildViewById(rootView, id);
      if (txtPresentation == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeeded. The cast to RelativeLayout still
      // throws if the root has another type.
      return new CguFinalisationFragmentLayoutBinding((RelativeLayout) rootView, btnOk, btnRefus,
          conteneurBtn, contenuCgu, txtPresentation);
    }
    // id holds the failed lookup. For example, with btnOk and btnRefus present but conteneur_btn
    // absent, the message names conteneur_btn, and contenu_cgu and txt_presentation are not
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
