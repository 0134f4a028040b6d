/*
 * Builds typed access to the profile fragment layout, whose only looked-up child is an expandable
 * list. Both inflate overloads create the view tree and hand it to bind. bind finds the list by ID
 * and passes it, with the root, to the private constructor, so callers get the list without their
 * own lookups.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ProfilFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView listeCellulesProfil;

  private ProfilFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView listeCellulesProfil) {
    this.rootView = rootView;
    this.listeCellulesProfil = listeCellulesProfil;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets parent shape the root's layout parameters
    // without attaching it; the manual addView below then needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.profil_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilFragmentLayoutBinding bind(@NonNull View rootView) {
    // Lookup is by ID under rootView; a missing ID throws NullPointerException naming the ID's
    // full resource name rather than leaving a null field.
    ExpandableListView listeCellulesProfil = ViewBindings.findChildViewById(rootView, R.id.listeCellulesProfil);
    if (listeCellulesProfil == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.listeCellulesProfil)));
    }

    // The layout's root element must be a RelativeLayout, or this cast throws ClassCastException
    // after the list was already found.
    return new ProfilFragmentLayoutBinding((RelativeLayout) rootView, listeCellulesProfil);
  }
}
