/*
 * Binds the single ChampSaisie input inside a FrameLayout root inflated from
 * preference_username_widget_layout. inflate creates the tree and hands it to bind, which checks
 * that the child with id preferenceUserNameView exists before building the holder. A missing child
 * raises a NullPointerException that names the id.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.ChampSaisie;

public final class PreferenceUsernameWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChampSaisie preferenceUserNameView;

  private PreferenceUsernameWidgetLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ChampSaisie preferenceUserNameView) {
    this.rootView = rootView;
    this.preferenceUserNameView = preferenceUserNameView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceUsernameWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceUsernameWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false here means a non-null parent affects only the layout params. With
    // attachToParent true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.preference_username_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceUsernameWidgetLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only one lookup exists, so any failure leaves id as R.id.preferenceUserNameView.
    missingId: {
      id = R.id.preferenceUserNameView;
      ChampSaisie preferenceUserNameView = ViewBindings.findChildViewById(rootView, id);
      if (preferenceUserNameView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the lookup succeeds and throws ClassCastException for
      // another root type.
      return new PreferenceUsernameWidgetLayoutBinding((FrameLayout) rootView,
          preferenceUserNameView);
    }
    // Resolves the id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
