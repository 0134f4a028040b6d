/*
 * Binds login_dialog_delete, a LinearLayout root holding one required TextView with id
 * tv_login_delete_msg. inflate creates the tree and bind resolves the text view. If that view is
 * absent, bind throws with the resource name instead of returning a holder.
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

public final class LoginDialogDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLoginDeleteMsg;

  private LoginDialogDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLoginDeleteMsg) {
    this.rootView = rootView;
    this.tvLoginDeleteMsg = tvLoginDeleteMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Attaching is deferred so that the returned view is
    // the root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.login_dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogDeleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Being the only lookup, this is always the id named when bind fails.
      id = R.id.tv_login_delete_msg;
      TextView tvLoginDeleteMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDeleteMsg == null) {
        break missingId;
      }

      // A root of a type other than LinearLayout throws ClassCastException after the child is
      // found.
      return new LoginDialogDeleteBinding((LinearLayout) rootView, tvLoginDeleteMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
