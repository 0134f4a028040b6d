/*
 * Binds the code_perso_renforce_aide_layout layout, whose root is a LinearLayout that is also
 * exposed as layoutAideSaisie. inflate builds the tree and gives its root to bind. bind casts the
 * root, looks up six TextViews by ID and hands them to the private constructor; any missing ID
 * makes bind throw.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class CodePersoRenforceAideLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAideSaisie;

  @NonNull
  public final TextView rg1Alpha;

  @NonNull
  public final TextView rg2Alpha;

  @NonNull
  public final TextView rg3Alpha;

  @NonNull
  public final TextView rg4Alpha;

  @NonNull
  public final TextView textAideSaisie;

  @NonNull
  public final TextView textNiveauSecurite;

  private CodePersoRenforceAideLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAideSaisie, @NonNull TextView rg1Alpha,
      @NonNull TextView rg2Alpha, @NonNull TextView rg3Alpha, @NonNull TextView rg4Alpha,
      @NonNull TextView textAideSaisie, @NonNull TextView textNiveauSecurite) {
    this.rootView = rootView;
    this.layoutAideSaisie = layoutAideSaisie;
    this.rg1Alpha = rg1Alpha;
    this.rg2Alpha = rg2Alpha;
    this.rg3Alpha = rg3Alpha;
    this.rg4Alpha = rg4Alpha;
    this.textAideSaisie = textAideSaisie;
    this.textNiveauSecurite = textNiveauSecurite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodePersoRenforceAideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodePersoRenforceAideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here. The layout root is what bind receives, and the addView
    // below attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.code_perso_renforce_aide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodePersoRenforceAideLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is taken as layoutAideSaisie without any ID lookup, before id is ever assigned. A
      // root that is not a LinearLayout throws ClassCastException here rather than reaching the
      // missing-ID path.
      LinearLayout layoutAideSaisie = (LinearLayout) rootView;

      // From here each ID is stored in id before its lookup, so a break leaves id set to the first
      // absent view. For example, a missing rg3_alpha means rg1 and rg2 were found, while rg4,
      // textAideSaisie and text_niveau_securite were never looked up.
      id = R.id.rg1_alpha;
      TextView rg1Alpha = ViewBindings.findChildViewById(rootView, id);
      if (rg1Alpha == null) {
        break missingId;
      }

      id = R.id.rg2_alpha;
      TextView rg2Alpha = ViewBindings.findChildViewById(rootView, id);
      if (rg2Alpha == null) {
        break missingId;
      }

      id = R.id.rg3_alpha;
      TextView rg3Alpha = ViewBindings.findChildViewById(rootView, id);
      if (rg3Alpha == null) {
        break missingId;
      }

      id = R.id.rg4_alpha;
      TextView rg4Alpha = ViewBindings.findChildViewById(rootView, id);
      if (rg4Alpha == null) {
        break missingId;
      }

      id = R.id.textAideSaisie;
      TextView textAideSaisie = ViewBindings.findChildViewById(rootView, id);
      if (textAideSaisie == null) {
        break missingId;
      }

      id = R.id.text_niveau_securite;
      TextView textNiveauSecurite = ViewBindings.findChildViewById(rootView, id);
      if (textNiveauSecurite == null) {
        break missingId;
      }

      return new CodePersoRenforceAideLayoutBinding((LinearLayout) rootView, layoutAideSaisie,
          rg1Alpha, rg2Alpha, rg3Alpha, rg4Alpha, textAideSaisie, textNiveauSecurite);
    }
    // Only reached through a break, so id has been set by one of the six lookups above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
