/*
 * Binds the fragment_mot_de_passe_oublie layout, whose LinearLayout root holds a single required
 * TextView, motDePasseOublieTextLink. Both inflate methods pass the inflated root to bind, which
 * returns a binding only if that view is found and otherwise throws a NullPointerException naming
 * its id.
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

public final class FragmentMotDePasseOublieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView motDePasseOublieTextLink;

  private FragmentMotDePasseOublieBinding(@NonNull LinearLayout rootView,
      @NonNull TextView motDePasseOublieTextLink) {
    this.rootView = rootView;
    this.motDePasseOublieTextLink = motDePasseOublieTextLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMotDePasseOublieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMotDePasseOublieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if there is one, only supplies layout parameters; it must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_mot_de_passe_oublie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMotDePasseOublieBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id, which is reported below.
    int id;
    // With only one lookup, a break here can only report mot_de_passe_oublie_text_link.
    missingId: {
      id = R.id.mot_de_passe_oublie_text_link;
      TextView motDePasseOublieTextLink = ViewBindings.findChildViewById(rootView, id);
      if (motDePasseOublieTextLink == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the link
      // view has been found.
      return new FragmentMotDePasseOublieBinding((LinearLayout) rootView,
          motDePasseOublieTextLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
