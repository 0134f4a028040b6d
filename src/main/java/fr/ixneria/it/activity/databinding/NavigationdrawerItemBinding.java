/*
 * Binds a list-item layout whose root RelativeLayout is exposed twice, as rootView and as
 * itemNavigation, alongside one TextView. Inflation ends in bind, which verifies the text view
 * exists before building the binding.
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

public final class NavigationdrawerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field act on one view.
   */
  @NonNull
  public final RelativeLayout itemNavigation;

  @NonNull
  public final TextView valueItemMenu;

  private NavigationdrawerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemNavigation, @NonNull TextView valueItemMenu) {
    this.rootView = rootView;
    this.itemNavigation = itemNavigation;
    this.valueItemMenu = valueItemMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationdrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationdrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so XML layout params apply while the item root is
    // still what bind receives.
    View root = inflater.inflate(R.layout.navigationdrawer_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationdrawerItemBinding bind(@NonNull View rootView) {
    // The root view is itself the item layout.
    RelativeLayout itemNavigation = (RelativeLayout) rootView;

    // The root is taken by casting rather than by id because findChildViewById searches only below
    // rootView; only the text view needs a lookup.
    int id;
    missingId: {
      id = R.id.value_item_menu;
      TextView valueItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (valueItemMenu == null) {
        break missingId;
      }

      // rootView appears twice in the call, once as the root and once, already cast, as
      // itemNavigation.
      return new NavigationdrawerItemBinding((RelativeLayout) rootView, itemNavigation,
          valueItemMenu);
    }
    // Reached only when value_item_menu is absent, so the message always names that single id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
