/*
 * Wraps the messagerie_redaction_fragment_layout layout: a RelativeLayout root holding a
 * LinearLayout and a TextView. Every inflate path ends in bind, which looks the two ids up in
 * order. bind returns a binding only if both views are present; otherwise it throws a
 * NullPointerException with the missing id's resource name.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class MessagerieRedactionFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout listeCellules;

  @NonNull
  public final TextView textFieldRequired;

  /**
   * Private; instances come only from bind.
   */
  private MessagerieRedactionFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout listeCellules, @NonNull TextView textFieldRequired) {
    this.rootView = rootView;
    this.listeCellules = listeCellules;
    this.textFieldRequired = textFieldRequired;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagerieRedactionFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagerieRedactionFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the layout params while bind
    // still receives the layout's own root.
    View root = inflater.inflate(R.layout.messagerie_redaction_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagerieRedactionFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving by break skips the return; id then holds R.id.listeCellules or
    // R.id.text_field_required, whichever was looked up last.
    missingId: {
      id = R.id.listeCellules;
      LinearLayout listeCellules = ViewBindings.findChildViewById(rootView, id);
      if (listeCellules == null) {
        break missingId;
      }

      id = R.id.text_field_required;
      TextView textFieldRequired = ViewBindings.findChildViewById(rootView, id);
      if (textFieldRequired == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new MessagerieRedactionFragmentLayoutBinding((RelativeLayout) rootView, listeCellules,
          textFieldRequired);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
