/*
 * Gives typed access to the single ViewPager in messagerie_detail_container_fragment_layout, whose
 * root must be a RelativeLayout. Both inflate overloads create the view detached and optionally
 * add it to the parent before handing it to bind, which performs the one lookup and either builds
 * the binding or throws.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import fr.ixneria.it.activity.R;

public final class MessagerieDetailContainerFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  private MessagerieDetailContainerFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagerieDetailContainerFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagerieDetailContainerFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true it must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.messagerie_detail_container_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagerieDetailContainerFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If no descendant has this id, id still holds it after the break and the exception below
      // reports its resource name.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new MessagerieDetailContainerFragmentLayoutBinding((RelativeLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
