/*
 * Binds a notification row: a RelativeLayout root, also exposed as layoutItemAssureBeneficiares,
 * three TextViews, two ImageViews and a LinearLayout. Both inflate overloads end in bind, which
 * looks up the six child views in a fixed order and constructs the binding only when all are
 * present. The first missing view stops the lookups and is reported by resource name in a
 * NullPointerException. All fields are final references set once and never reassigned.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; the root is cast rather than looked up because findChildViewById
   * does not match rootView's own id.
   */
  @NonNull
  public final RelativeLayout layoutItemAssureBeneficiares;

  @NonNull
  public final TextView notificationDate;

  @NonNull
  public final TextView notificationDetail;

  /**
   * This and notificationIcone are plain ImageViews; a layout using another class at these ids
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView notificationFleche;

  @NonNull
  public final ImageView notificationIcone;

  @NonNull
  public final TextView notificationTitre;

  @NonNull
  public final LinearLayout profileDetailInfo;

  /**
   * Private, so the only way to obtain an instance is bind, after all six lookups succeed.
   */
  private NotificationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutItemAssureBeneficiares, @NonNull TextView notificationDate,
      @NonNull TextView notificationDetail, @NonNull ImageView notificationFleche,
      @NonNull ImageView notificationIcone, @NonNull TextView notificationTitre,
      @NonNull LinearLayout profileDetailInfo) {
    this.rootView = rootView;
    this.layoutItemAssureBeneficiares = layoutItemAssureBeneficiares;
    this.notificationDate = notificationDate;
    this.notificationDetail = notificationDetail;
    this.notificationFleche = notificationFleche;
    this.notificationIcone = notificationIcone;
    this.notificationTitre = notificationTitre;
    this.profileDetailInfo = profileDetailInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies the row's XML layout params while still
    // returning the row root; attaching here would return parent instead.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // The root view is itself the item layout.
    RelativeLayout layoutItemAssureBeneficiares = (RelativeLayout) rootView;

    // Lookups run date, detail, fleche, icone, titre, then profile_detail_info; the first failure
    // leaves its id here and skips to the throw.
    int id;
    missingId: {
      id = R.id.notification_date;
      TextView notificationDate = ViewBindings.findChildViewById(rootView, id);
      if (notificationDate == null) {
        break missingId;
      }

      id = R.id.notification_detail;
      TextView notificationDetail = ViewBindings.findChildViewById(rootView, id);
      if (notificationDetail == null) {
        break missingId;
      }

      // Example: if date and detail are found but this image is absent, the break runs with id set
      // to R.id.notification_fleche and the later three are never looked up.
      id = R.id.notification_fleche;
      ImageView notificationFleche = ViewBindings.findChildViewById(rootView, id);
      if (notificationFleche == null) {
        break missingId;
      }

      id = R.id.notification_icone;
      ImageView notificationIcone = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcone == null) {
        break missingId;
      }

      id = R.id.notification_titre;
      TextView notificationTitre = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitre == null) {
        break missingId;
      }

      id = R.id.profile_detail_info;
      LinearLayout profileDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailInfo == null) {
        break missingId;
      }

      // The cast succeeds only if the root is a RelativeLayout; both the root and
      // layoutItemAssureBeneficiares arguments are that same view.
      return new NotificationItemBinding((RelativeLayout) rootView, layoutItemAssureBeneficiares,
          notificationDate, notificationDetail, notificationFleche, notificationIcone,
          notificationTitre, profileDetailInfo);
    }
    // The full package:type/entry name of the missing view is used, so the message shows which id
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
