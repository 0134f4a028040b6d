/*
 * Gives typed access to the single TextView of the css_info_header layout, under its
 * RelativeLayout root. inflate loads the layout and hands it to bind, which either finds
 * textViewInfoCompSante or throws an exception naming that id.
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

public final class CssInfoHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textViewInfoCompSante;

  private CssInfoHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textViewInfoCompSante) {
    this.rootView = rootView;
    this.textViewInfoCompSante = textViewInfoCompSante;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation. When attachToParent is true, the parent must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.css_info_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssInfoHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With only one lookup, a break here can only report this one id.
      id = R.id.textViewInfoCompSante;
      TextView textViewInfoCompSante = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoCompSante == null) {
        break missingId;
      }

      // Reached only after the lookup succeeds. The root must also be a RelativeLayout, or the
      // cast throws.
      return new CssInfoHeaderBinding((RelativeLayout) rootView, textViewInfoCompSante);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
