/*
 * Gives typed access to the single text view of the droits detail fragment layout, whose root is a
 * RelativeLayout. Both inflate methods end in bind, which throws a NullPointerException naming the
 * id when the text view is absent.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

@SuppressWarnings("checkstyle:MissingJavadocType")
public final class DroitsDetailFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textViewDroits;

  private DroitsDetailFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textViewDroits) {
    this.rootView = rootView;
    this.textViewDroits = textViewDroits;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DroitsDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DroitsDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind works on; parent only
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.droits_detail_fragment_layout, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DroitsDetailFragmentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.textViewDroits;
      TextView textViewDroits = ViewBindings.findChildViewById(rootView, id);
      if (textViewDroits == null) {
        break missingId;
      }

      // The only lookup succeeded here, so the remaining requirement is that the root be a
      // RelativeLayout for this cast to pass.
      return new DroitsDetailFragmentLayoutBinding((RelativeLayout) rootView, textViewDroits);
    }
    // Reached only when the text view lookup returned null, so id is always that view's id at this
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
