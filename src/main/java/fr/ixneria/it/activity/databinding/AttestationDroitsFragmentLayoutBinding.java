/*
 * Binds attestation_droits_fragment_layout to typed fields for its RelativeLayout root and seven
 * child views, among them a Button, a RecyclerView, a NestedScrollView and a
 * VueMentionsComplementaires. inflate builds the view tree and passes its root to bind. bind
 * resolves every child by id before constructing the binding, so a returned instance has all
 * fields set. The first id that cannot be found stops bind with a NullPointerException carrying
 * that id's resource name.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.VueMentionsComplementaires;

public final class AttestationDroitsFragmentLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so a layout with a root of another type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Here blocAssures is a LinearLayout, while AttestationCeamFragmentLayoutBinding types the id of
   * the same name as a RelativeLayout. Each binding follows its own layout file.
   */
  @NonNull
  public final LinearLayout blocAssures;

  @NonNull
  public final Button btnValiderDemandeA2D;

  /**
   * Looked up under checkboxes_assures and cast to RecyclerView when assigned in bind.
   */
  @NonNull
  public final RecyclerView checkboxesAssures;

  @NonNull
  public final RelativeLayout conteneurTitreAssures;

  @NonNull
  public final VueMentionsComplementaires mentionsComplementaires;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView textChoixAssure;

  /**
   * Called only from bind, after every argument has been checked for null.
   */
  private AttestationDroitsFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout blocAssures, @NonNull Button btnValiderDemandeA2D,
      @NonNull RecyclerView checkboxesAssures,
      @NonNull RelativeLayout conteneurTitreAssures,
      @NonNull VueMentionsComplementaires mentionsComplementaires,
      @NonNull NestedScrollView scrollview, @NonNull TextView textChoixAssure) {
    this.rootView = rootView;
    this.blocAssures = blocAssures;
    this.btnValiderDemandeA2D = btnValiderDemandeA2D;
    this.checkboxesAssures = checkboxesAssures;
    this.conteneurTitreAssures = conteneurTitreAssures;
    this.mentionsComplementaires = mentionsComplementaires;
    this.scrollview = scrollview;
    this.textChoixAssure = textChoixAssure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static AttestationDroitsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttestationDroitsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater derive layout params from it. The
    // optional addView below does the attaching.
    View root = inflater.inflate(R.layout.attestation_droits_fragment_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttestationDroitsFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Ids are checked in this order, and the first absent one decides the error. For example, if
    // btnValiderDemandeA2D and scrollview are both missing, only btnValiderDemandeA2D is reported.
    missingId: {
      id = R.id.blocAssures;
      LinearLayout blocAssures = ViewBindings.findChildViewById(rootView, id);
      if (blocAssures == null) {
        break missingId;
      }

      id = R.id.btnValiderDemandeA2D;
      Button btnValiderDemandeA2D = ViewBindings.findChildViewById(rootView, id);
      if (btnValiderDemandeA2D == null) {
        break missingId;
      }

      id = R.id.checkboxes_assures;
      RecyclerView checkboxesAssures = ViewBindings.findChildViewById(rootView, id);
      if (checkboxesAssures == null) {
        break missingId;
      }

      id = R.id.conteneurTitreAssures;
      RelativeLayout conteneurTitreAssures = ViewBindings.findChildViewById(rootView, id);
      if (conteneurTitreAssures == null) {
        break missingId;
      }

      id = R.id.mentionsComplementaires;
      // The same id and widget type appear in AttestationIjFragmentLayoutBinding, but each lookup
      // searches only below the root passed to this bind.
      VueMentionsComplementaires mentionsComplementaires = ViewBindings.findChildViewById(rootView, id);
      if (mentionsComplementaires == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.text_choix_assure;
      TextView textChoixAssure = ViewBindings.findChildViewById(rootView, id);
      if (textChoixAssure == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new AttestationDroitsFragmentLayoutBinding((RelativeLayout) rootView, blocAssures,
          btnValiderDemandeA2D, checkboxesAssures, conteneurTitreAssures, mentionsComplementaires,
          scrollview, textChoixAssure);
    }
    // getResourceName resolves the int id kept from the failed lookup into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
