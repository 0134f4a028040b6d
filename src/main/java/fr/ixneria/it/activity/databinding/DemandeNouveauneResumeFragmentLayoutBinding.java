/*
 * Inflates the demande_nouveaune_resume_fragment_layout layout and binds its RelativeLayout root,
 * a Button and a LinearLayout into final fields. Both inflate overloads funnel into bind, which
 * finds the two views and then calls the private constructor. If either view is missing, bind
 * throws a NullPointerException naming it, and a root that is not a RelativeLayout fails at the
 * cast.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class DemandeNouveauneResumeFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btValider;

  @NonNull
  public final LinearLayout nouveauneResumeEnfants;

  /**
   * Private, so only bind can create an instance, and only after both views are found.
   */
  private DemandeNouveauneResumeFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btValider, @NonNull LinearLayout nouveauneResumeEnfants) {
    this.rootView = rootView;
    this.btValider = btValider;
    this.nouveauneResumeEnfants = nouveauneResumeEnfants;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandeNouveauneResumeFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root to parent only when asked; asking with a
   * null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static DemandeNouveauneResumeFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.demande_nouveaune_resume_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btValider first, so when both views are missing, the error names btValider.
   */
  @NonNull
  public static DemandeNouveauneResumeFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btValider;
      Button btValider = ViewBindings.findChildViewById(rootView, id);
      if (btValider == null) {
        break missingId;
      }

      id = R.id.nouveaune_resume_enfants;
      LinearLayout nouveauneResumeEnfants = ViewBindings.findChildViewById(rootView, id);
      if (nouveauneResumeEnfants == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new DemandeNouveauneResumeFragmentLayoutBinding((RelativeLayout) rootView, btValider,
          nouveauneResumeEnfants);
    }
    // Translates the failing id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
