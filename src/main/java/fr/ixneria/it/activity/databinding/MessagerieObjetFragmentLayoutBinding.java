/*
 * Wraps the messagerie_objet_fragment_layout layout, keeping its RelativeLayout root and one
 * ListView. inflate creates the view tree and hands it to bind. bind returns a binding only when
 * the list is found and otherwise throws a NullPointerException carrying the id's resource name.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class MessagerieObjetFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listeObjets;

  /**
   * Reached only from bind, after the lookup has succeeded.
   */
  private MessagerieObjetFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listeObjets) {
    this.rootView = rootView;
    this.listeObjets = listeObjets;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagerieObjetFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagerieObjetFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.messagerie_objet_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagerieObjetFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.liste_objets;
      ListView listeObjets = ViewBindings.findChildViewById(rootView, id);
      if (listeObjets == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new MessagerieObjetFragmentLayoutBinding((RelativeLayout) rootView, listeObjets);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource entry in
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
