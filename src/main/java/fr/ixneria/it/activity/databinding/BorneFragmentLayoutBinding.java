/*
 * Holds typed references to the views of the borne_fragment_layout layout so callers reach them
 * without repeated lookups. Both inflate overloads and a direct call with an already inflated root
 * end in bind, which looks up every required view once and hands them to the private constructor.
 * The included contentMap view is wrapped in its own FragmentMapsBinding rather than exposed as a
 * plain view. If any required view is absent, no instance is created and bind throws instead.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.EditTextCroixAlwaysDisplay;

public final class BorneFragmentLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it receives to LinearLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView borneTexteAfficher;

  /**
   * Nested binding for the included layout with id contentMap, built from that view in bind.
   */
  @NonNull
  public final FragmentMapsBinding contentMap;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final RelativeLayout layoutAfficherPlus;

  @NonNull
  public final RelativeLayout layoutMapResultatBornes;

  @NonNull
  public final EditTextCroixAlwaysDisplay rechercheBornesEdittextCodepostal;

  @NonNull
  public final ImageView switchMapTypeIcPSES;

  @NonNull
  public final RelativeLayout typeCarte;

  /**
   * Private so that instances come only from bind, which passes a value for every argument only
   * after its lookup succeeded.
   */
  private BorneFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView borneTexteAfficher, @NonNull FragmentMapsBinding contentMap,
      @NonNull ImageView imageView1, @NonNull ImageView infoImageView,
      @NonNull RelativeLayout layoutAfficherPlus, @NonNull RelativeLayout layoutMapResultatBornes,
      @NonNull EditTextCroixAlwaysDisplay rechercheBornesEdittextCodepostal,
      @NonNull ImageView switchMapTypeIcPSES, @NonNull RelativeLayout typeCarte) {
    this.rootView = rootView;
    this.borneTexteAfficher = borneTexteAfficher;
    this.contentMap = contentMap;
    this.imageView1 = imageView1;
    this.infoImageView = infoImageView;
    this.layoutAfficherPlus = layoutAfficherPlus;
    this.layoutMapResultatBornes = layoutMapResultatBornes;
    this.rechercheBornesEdittextCodepostal = rechercheBornesEdittextCodepostal;
    this.switchMapTypeIcPSES = switchMapTypeIcPSES;
    this.typeCarte = typeCarte;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BorneFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BorneFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that the inflater returns the layout root rather than the
    // parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.borne_fragment_layout, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BorneFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so the first null result breaks out with
    // id naming that view and the later lookups are skipped.
    missingId: {
      id = R.id.borne_texte_afficher;
      TextView borneTexteAfficher = rootView.findViewById(id);
      if (borneTexteAfficher == null) {
        break missingId;
      }

      id = R.id.contentMap;
      View contentMap = rootView.findViewById(id);
      if (contentMap == null) {
        break missingId;
      }
      // Only the presence of contentMap is checked here; the view is then handed to
      // FragmentMapsBinding.bind before the remaining lookups run.
      FragmentMapsBinding binding_contentMap = FragmentMapsBinding.bind(contentMap);

      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      ImageView infoImageView = rootView.findViewById(id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.layout_afficher_plus;
      RelativeLayout layoutAfficherPlus = rootView.findViewById(id);
      if (layoutAfficherPlus == null) {
        break missingId;
      }

      id = R.id.layoutMapResultatBornes;
      RelativeLayout layoutMapResultatBornes = rootView.findViewById(id);
      if (layoutMapResultatBornes == null) {
        break missingId;
      }

      id = R.id.recherche_bornes_edittext_codepostal;
      EditTextCroixAlwaysDisplay rechercheBornesEdittextCodepostal = rootView.findViewById(id);
      if (rechercheBornesEdittextCodepostal == null) {
        break missingId;
      }

      id = R.id.switchMapTypeIcPSES;
      ImageView switchMapTypeIcPSES = rootView.findViewById(id);
      if (switchMapTypeIcPSES == null) {
        break missingId;
      }

      id = R.id.type_carte;
      RelativeLayout typeCarte = rootView.findViewById(id);
      if (typeCarte == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all nine lookups have succeeded.
      return new BorneFragmentLayoutBinding((LinearLayout) rootView, borneTexteAfficher,
          binding_contentMap, imageView1, infoImageView, layoutAfficherPlus,
          layoutMapResultatBornes, rechercheBornesEdittextCodepostal, switchMapTypeIcPSES,
          typeCarte);
    }
    // Example: if imageView1 is absent, id still holds R.id.imageView1, getResourceName gives its
    // full name of the form package:id/imageView1, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
