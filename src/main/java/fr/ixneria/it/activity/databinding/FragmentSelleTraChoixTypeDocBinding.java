/*
 * Binds the fragment_depot_doc_choix_type_doc layout, rooted in a ScrollView, to six typed fields:
 * a radio group with two choices, an image, a label and a MaterialButton. The inflate overloads
 * build the view tree and pass it to bind. bind looks each id up in turn and throws on the first
 * one missing, so a returned binding never has a null field.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.activity.R;

public final class FragmentSelleTraChoixTypeDocBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnSuivant;

  @NonNull
  public final RadioButton choixCertificatMedical;

  @NonNull
  public final RadioButton choixFeuilleSoins;

  /**
   * The two RadioButtons are bound separately from this group, so callers can test either button
   * directly or read the group's checked id.
   */
  @NonNull
  public final RadioGroup groupTypeDoc;

  @NonNull
  public final ImageView imageContact;

  @NonNull
  public final TextView labelAutresDocs;

  private FragmentSelleTraChoixTypeDocBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnSuivant, @NonNull RadioButton choixCertificatMedical,
      @NonNull RadioButton choixFeuilleSoins, @NonNull RadioGroup groupTypeDoc,
      @NonNull ImageView imageContact, @NonNull TextView labelAutresDocs) {
    this.rootView = rootView;
    this.btnSuivant = btnSuivant;
    this.choixCertificatMedical = choixCertificatMedical;
    this.choixFeuilleSoins = choixFeuilleSoins;
    this.groupTypeDoc = groupTypeDoc;
    this.imageContact = imageContact;
    this.labelAutresDocs = labelAutresDocs;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelleTraChoixTypeDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelleTraChoixTypeDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource inflated here is fragment_depot_doc_choix_type_doc. The root it yields
    // must be a ScrollView for the cast in bind to succeed.
    View root = inflater.inflate(R.layout.fragment_depot_doc_choix_type_doc, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView. Attaching
    // happens before bind, so a failed bind leaves the view in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelleTraChoixTypeDocBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id set, for the error message below.
    int id;
    missingId: {
      // The id resource is spelled btnSuivant, unlike the snake_case ids below. Lookups match ids
      // exactly, so the layout must declare that spelling.
      id = R.id.btnSuivant;
      MaterialButton btnSuivant = ViewBindings.findChildViewById(rootView, id);
      if (btnSuivant == null) {
        break missingId;
      }

      id = R.id.choix_certificat_medical;
      RadioButton choixCertificatMedical = ViewBindings.findChildViewById(rootView, id);
      if (choixCertificatMedical == null) {
        break missingId;
      }

      id = R.id.choix_feuille_soins;
      RadioButton choixFeuilleSoins = ViewBindings.findChildViewById(rootView, id);
      if (choixFeuilleSoins == null) {
        break missingId;
      }

      id = R.id.group_type_doc;
      RadioGroup groupTypeDoc = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeDoc == null) {
        break missingId;
      }

      id = R.id.image_contact;
      ImageView imageContact = ViewBindings.findChildViewById(rootView, id);
      if (imageContact == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the five earlier views were all found.
      id = R.id.label_autres_docs;
      TextView labelAutresDocs = ViewBindings.findChildViewById(rootView, id);
      if (labelAutresDocs == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ScrollView, even though
      // every child was found.
      return new FragmentSelleTraChoixTypeDocBinding((ScrollView) rootView, btnSuivant,
          choixCertificatMedical, choixFeuilleSoins, groupTypeDoc, imageContact, labelAutresDocs);
    }
    // Reachable only from a break, with id set to the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
