/*
 * Binds the address_cell layout, a RelativeLayout holding the adressAdressCell and
 * distanceAdressCell TextViews. inflate builds the view tree and hands it to bind. bind looks up
 * the two text views by id, throws on the first missing one, and uses the root itself as
 * layoutAddressCell.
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

public final class AddressCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adressAdressCell;

  @NonNull
  public final TextView distanceAdressCell;

  /**
   * Refers to the same object as rootView: the root fills this field, with no id lookup.
   */
  @NonNull
  public final RelativeLayout layoutAddressCell;

  private AddressCellBinding(@NonNull RelativeLayout rootView, @NonNull TextView adressAdressCell,
      @NonNull TextView distanceAdressCell, @NonNull RelativeLayout layoutAddressCell) {
    this.rootView = rootView;
    this.adressAdressCell = adressAdressCell;
    this.distanceAdressCell = distanceAdressCell;
    this.layoutAddressCell = layoutAddressCell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the cell take layout params from it without being
    // added; addView below attaches it only on request.
    View root = inflater.inflate(R.layout.address_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.adressAdressCell;
      TextView adressAdressCell = ViewBindings.findChildViewById(rootView, id);
      if (adressAdressCell == null) {
        break missingId;
      }

      id = R.id.distanceAdressCell;
      TextView distanceAdressCell = ViewBindings.findChildViewById(rootView, id);
      if (distanceAdressCell == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root view, so it can never be reported
      // missing; the cast fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layoutAddressCell = (RelativeLayout) rootView;

      return new AddressCellBinding((RelativeLayout) rootView, adressAdressCell, distanceAdressCell,
          layoutAddressCell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
