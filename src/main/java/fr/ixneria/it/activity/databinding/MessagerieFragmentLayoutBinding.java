/*
 * Wraps the messagerie_fragment_layout layout, holding its RelativeLayout root and four child
 * views: a ListView, a MaterialButton and two TextViews. Inflation always goes through bind. bind
 * checks the ids in field order and builds the binding only if all four views exist; otherwise it
 * throws a NullPointerException that names the first absent one.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.activity.R;

public final class MessagerieFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listeMessages;

  @NonNull
  public final MaterialButton nouveauMsg;

  @NonNull
  public final TextView pasMsgRecus;

  @NonNull
  public final TextView txtInfo;

  /**
   * Only called from bind, once every view is known to be non-null.
   */
  private MessagerieFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listeMessages, @NonNull MaterialButton nouveauMsg,
      @NonNull TextView pasMsgRecus, @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.listeMessages = listeMessages;
    this.nouveauMsg = nouveauMsg;
    this.pasMsgRecus = pasMsgRecus;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagerieFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagerieFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it below, and only on
    // request.
    View root = inflater.inflate(R.layout.messagerie_fragment_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagerieFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break jumps past the return to the exception below, with the id that failed left in the id
    // variable.
    missingId: {
      id = R.id.liste_messages;
      ListView listeMessages = ViewBindings.findChildViewById(rootView, id);
      if (listeMessages == null) {
        break missingId;
      }

      id = R.id.nouveau_msg;
      MaterialButton nouveauMsg = ViewBindings.findChildViewById(rootView, id);
      if (nouveauMsg == null) {
        break missingId;
      }

      id = R.id.pas_msg_recus;
      TextView pasMsgRecus = ViewBindings.findChildViewById(rootView, id);
      if (pasMsgRecus == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // Casting to RelativeLayout fails with ClassCastException if the root is of another type.
      return new MessagerieFragmentLayoutBinding((RelativeLayout) rootView, listeMessages,
          nouveauMsg, pasMsgRecus, txtInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
