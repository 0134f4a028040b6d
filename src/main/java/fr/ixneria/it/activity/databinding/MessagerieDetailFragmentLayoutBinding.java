/*
 * Wraps messagerie_detail_fragment_layout, exposing its scroll view and a linear layout as typed
 * fields. Inflation through either overload ends in bind, which resolves both children in order
 * and constructs the binding only when both exist; otherwise it throws, naming the first absent
 * id.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class MessagerieDetailFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout detailMsgList;

  @NonNull
  public final ScrollView scrollViewMessage;

  private MessagerieDetailFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout detailMsgList, @NonNull ScrollView scrollViewMessage) {
    this.rootView = rootView;
    this.detailMsgList = detailMsgList;
    this.scrollViewMessage = scrollViewMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagerieDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagerieDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params that fit parent
    // without attaching it; the explicit addView then attaches it only on request.
    View root = inflater.inflate(R.layout.messagerie_detail_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagerieDetailFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, so if both views are missing the message names
      // detail_msg_list, and scrollViewMessage is never searched.
      id = R.id.detail_msg_list;
      LinearLayout detailMsgList = ViewBindings.findChildViewById(rootView, id);
      if (detailMsgList == null) {
        break missingId;
      }

      id = R.id.scrollViewMessage;
      ScrollView scrollViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new MessagerieDetailFragmentLayoutBinding((RelativeLayout) rootView, detailMsgList,
          scrollViewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
