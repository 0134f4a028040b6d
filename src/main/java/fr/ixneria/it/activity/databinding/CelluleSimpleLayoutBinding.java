/*
 * Binds the cellule_simple_layout layout, whose only required child is the text view titre, into
 * an object that holds that view and the RelativeLayout root. inflate creates the view tree and
 * then calls bind, which checks for the child and throws if it is missing.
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

public final class CelluleSimpleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titre;

  private CelluleSimpleLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView titre) {
    this.rootView = rootView;
    this.titre = titre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CelluleSimpleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelluleSimpleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because the attach step calls addView
    // on it.
    View root = inflater.inflate(R.layout.cellule_simple_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelluleSimpleLayoutBinding bind(@NonNull View rootView) {
    // With only one view to check, a single if replaces the labelled block. A missing titre throws
    // NullPointerException that carries its full resource name.
    int id = R.id.titre;
    TextView titre = ViewBindings.findChildViewById(rootView, id);
    if (titre == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast throws ClassCastException if the root is not a RelativeLayout.
    return new CelluleSimpleLayoutBinding((RelativeLayout) rootView, titre);
  }
}
