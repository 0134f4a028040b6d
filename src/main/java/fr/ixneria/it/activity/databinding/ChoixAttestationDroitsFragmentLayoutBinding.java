/*
 * Provides typed access to the R.layout.choix_attestation_droits_fragment_layout resource: a
 * RelativeLayout root containing two nested RelativeLayouts, each paired with title and subtitle
 * TextViews, an info ImageView, and a plain View, plus one extra TextView. inflate creates the
 * tree and passes its root to bind. bind looks up all eleven children by id, in a fixed order, and
 * builds the binding only if all are present. Otherwise it throws NullPointerException naming the
 * first id it could not find. Instances keep no state beyond these final references.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ChoixAttestationDroitsFragmentLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the root passed to bind to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView attDroitsSousTitre;

  @NonNull
  public final TextView attDroitsTitre;

  @NonNull
  public final TextView attTpiacsSousTitre;

  @NonNull
  public final TextView attTpiacsTitre;

  /**
   * These two RelativeLayouts are found below the root by id, unlike the root itself. Each is a
   * separate container inside the tree.
   */
  @NonNull
  public final RelativeLayout choixAttestationDroits;

  @NonNull
  public final RelativeLayout choixTpiacs;

  @NonNull
  public final ImageView infoAttDroits;

  @NonNull
  public final ImageView infoAttTpiacs;

  @NonNull
  public final TextView txtChoixTypeAttDroits;

  /**
   * Declared as plain View, so the lookup accepts any view class with these ids.
   */
  @NonNull
  public final View vueDebrayageDroits;

  @NonNull
  public final View vueDebrayageTpiacs;

  private ChoixAttestationDroitsFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView attDroitsSousTitre, @NonNull TextView attDroitsTitre,
      @NonNull TextView attTpiacsSousTitre, @NonNull TextView attTpiacsTitre,
      @NonNull RelativeLayout choixAttestationDroits, @NonNull RelativeLayout choixTpiacs,
      @NonNull ImageView infoAttDroits, @NonNull ImageView infoAttTpiacs,
      @NonNull TextView txtChoixTypeAttDroits, @NonNull View vueDebrayageDroits,
      @NonNull View vueDebrayageTpiacs) {
    this.rootView = rootView;
    this.attDroitsSousTitre = attDroitsSousTitre;
    this.attDroitsTitre = attDroitsTitre;
    this.attTpiacsSousTitre = attTpiacsSousTitre;
    this.attTpiacsTitre = attTpiacsTitre;
    this.choixAttestationDroits = choixAttestationDroits;
    this.choixTpiacs = choixTpiacs;
    this.infoAttDroits = infoAttDroits;
    this.infoAttTpiacs = infoAttTpiacs;
    this.txtChoixTypeAttDroits = txtChoixTypeAttDroits;
    this.vueDebrayageDroits = vueDebrayageDroits;
    this.vueDebrayageTpiacs = vueDebrayageTpiacs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoixAttestationDroitsFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a null parent and no attachment. The caller places getRoot() in the hierarchy
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoixAttestationDroitsFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the returned view is the layout root, which bind then
    // casts and searches. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.choix_attestation_droits_fragment_layout, parent, false);
    // When this flag is true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoixAttestationDroitsFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eleven lookups run in the order of the constructor arguments. A view that is absent stops
    // the search at once, and the id stored just before it identifies it.
    missingId: {
      id = R.id.att_droits_sous_titre;
      TextView attDroitsSousTitre = ViewBindings.findChildViewById(rootView, id);
      if (attDroitsSousTitre == null) {
        break missingId;
      }

      id = R.id.att_droits_titre;
      TextView attDroitsTitre = ViewBindings.findChildViewById(rootView, id);
      if (attDroitsTitre == null) {
        break missingId;
      }

      id = R.id.att_tpiacs_sous_titre;
      TextView attTpiacsSousTitre = ViewBindings.findChildViewById(rootView, id);
      if (attTpiacsSousTitre == null) {
        break missingId;
      }

      id = R.id.att_tpiacs_titre;
      TextView attTpiacsTitre = ViewBindings.findChildViewById(rootView, id);
      if (attTpiacsTitre == null) {
        break missingId;
      }

      id = R.id.choix_attestation_droits;
      RelativeLayout choixAttestationDroits = ViewBindings.findChildViewById(rootView, id);
      if (choixAttestationDroits == null) {
        break missingId;
      }

      id = R.id.choix_tpiacs;
      RelativeLayout choixTpiacs = ViewBindings.findChildViewById(rootView, id);
      if (choixTpiacs == null) {
        break missingId;
      }

      id = R.id.info_att_droits;
      ImageView infoAttDroits = ViewBindings.findChildViewById(rootView, id);
      if (infoAttDroits == null) {
        break missingId;
      }

      id = R.id.info_att_tpiacs;
      ImageView infoAttTpiacs = ViewBindings.findChildViewById(rootView, id);
      if (infoAttTpiacs == null) {
        break missingId;
      }

      id = R.id.txt_choix_type_att_droits;
      TextView txtChoixTypeAttDroits = ViewBindings.findChildViewById(rootView, id);
      if (txtChoixTypeAttDroits == null) {
        break missingId;
      }

      id = R.id.vue_debrayage_droits;
      View vueDebrayageDroits = ViewBindings.findChildViewById(rootView, id);
      if (vueDebrayageDroits == null) {
        break missingId;
      }

      id = R.id.vue_debrayage_tpiacs;
      View vueDebrayageTpiacs = ViewBindings.findChildViewById(rootView, id);
      if (vueDebrayageTpiacs == null) {
        break missingId;
      }

      // Reached only when all eleven children were found. The root cast can still throw
      // ClassCastException if the given view is not a RelativeLayout.
      return new ChoixAttestationDroitsFragmentLayoutBinding((RelativeLayout) rootView,
          attDroitsSousTitre, attDroitsTitre, attTpiacsSousTitre, attTpiacsTitre,
          choixAttestationDroits, choixTpiacs, infoAttDroits, infoAttTpiacs, txtChoixTypeAttDroits,
          vueDebrayageDroits, vueDebrayageTpiacs);
    }
    // Example: if every view up to info_att_tpiacs is found but txt_choix_type_att_droits is not,
    // id holds R.id.txt_choix_type_att_droits. The message then ends with that name, in the
    // package:id/txt_choix_type_att_droits form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
