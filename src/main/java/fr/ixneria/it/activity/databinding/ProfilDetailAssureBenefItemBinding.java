/*
 * Gives typed access to one detail item inflated from profil_detail_assure_benef_item. Its
 * RelativeLayout root holds two ImageViews, a LinearLayout and two TextViews. inflate builds the
 * tree and delegates to bind. bind casts the root, then resolves the five children in a fixed
 * order, and it throws for the first one the layout lacks. The root is reachable both through
 * getRoot and through layoutItemAssureBeneficiares.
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

public final class ProfilDetailAssureBenefItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set from the root view itself rather than from an id lookup, so it equals getRoot.
   */
  @NonNull
  public final RelativeLayout layoutItemAssureBeneficiares;

  @NonNull
  public final ImageView profileDetailErrorImage;

  @NonNull
  public final LinearLayout profileDetailInfo;

  @NonNull
  public final TextView profileDetailLibelle;

  @NonNull
  public final ImageView profileDetailMore;

  @NonNull
  public final TextView profileDetailValue;

  private ProfilDetailAssureBenefItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutItemAssureBeneficiares,
      @NonNull ImageView profileDetailErrorImage, @NonNull LinearLayout profileDetailInfo,
      @NonNull TextView profileDetailLibelle, @NonNull ImageView profileDetailMore,
      @NonNull TextView profileDetailValue) {
    this.rootView = rootView;
    this.layoutItemAssureBeneficiares = layoutItemAssureBeneficiares;
    this.profileDetailErrorImage = profileDetailErrorImage;
    this.profileDetailInfo = profileDetailInfo;
    this.profileDetailLibelle = profileDetailLibelle;
    this.profileDetailMore = profileDetailMore;
    this.profileDetailValue = profileDetailValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilDetailAssureBenefItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply and the caller must attach the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilDetailAssureBenefItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The parent, if any, only shapes the layout params.
    // Attaching happens in the branch below, and it throws when attachToParent is true but parent
    // is null.
    View root = inflater.inflate(R.layout.profil_detail_assure_benef_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilDetailAssureBenefItemBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a non-RelativeLayout root throws ClassCastException even
    // when all children exist.
    RelativeLayout layoutItemAssureBeneficiares_ = (RelativeLayout) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    ImageView profileDetailErrorImage;
    // Order is error image, info layout, libelle, more, value. For example, with the first three
    // present and profile_detail_more missing, id stays R.id.profile_detail_more and
    // profile_detail_value is never searched.
    missingId: {
      id = R.id.profile_detail_error_image;
      profileDetailErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailErrorImage == null) {
        break missingId;
      }

      id = R.id.profile_detail_info;
      LinearLayout profileDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailInfo == null) {
        break missingId;
      }

      id = R.id.profile_detail_libelle;
      TextView profileDetailLibelle = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailLibelle == null) {
        break missingId;
      }

      id = R.id.profile_detail_more;
      ImageView profileDetailMore = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailMore == null) {
        break missingId;
      }

      id = R.id.profile_detail_value;
      TextView profileDetailValue = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailValue == null) {
        break missingId;
      }

      // Both the first and second arguments are the same root view, once as the root and once as
      // layoutItemAssureBeneficiares.
      return new ProfilDetailAssureBenefItemBinding((RelativeLayout) rootView,
          layoutItemAssureBeneficiares_, profileDetailErrorImage, profileDetailInfo,
          profileDetailLibelle, profileDetailMore, profileDetailValue);
    }
    // The recorded id is mapped to its resource name so the message names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
