/*
 * Wraps the messagerie_lre_button layout, whose RelativeLayout root holds a single Button reached
 * through buttonLRE. Both inflate forms end in bind, which builds the binding only if that button
 * exists and otherwise throws a NullPointerException naming its id.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class MessagerieLreButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonLRE;

  private MessagerieLreButtonBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonLRE) {
    this.rootView = rootView;
    this.buttonLRE = buttonLRE;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagerieLreButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagerieLreButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.messagerie_lre_button, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagerieLreButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one required view, id can only be R.id.buttonLRE when the block is left by break.
    missingId: {
      id = R.id.buttonLRE;
      Button buttonLRE = ViewBindings.findChildViewById(rootView, id);
      if (buttonLRE == null) {
        break missingId;
      }

      return new MessagerieLreButtonBinding((RelativeLayout) rootView, buttonLRE);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
