/*
 * Wraps a profile detail layout inflated from profil_detail_assure_benef. Its LinearLayout root
 * holds first-name and name TextViews and a ListView. inflate creates the tree and calls bind.
 * bind casts the root, then looks up the three children by id, and it returns a holder only if all
 * are found. The root is exposed both through getRoot and as layoutItemAssureBeneficiares.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ProfilDetailAssureBenefBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind reuses the root, so this is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutItemAssureBeneficiares;

  @NonNull
  public final TextView profileDetailFirstName;

  @NonNull
  public final ListView profileDetailList;

  @NonNull
  public final TextView profileDetailName;

  private ProfilDetailAssureBenefBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItemAssureBeneficiares,
      @NonNull TextView profileDetailFirstName, @NonNull ListView profileDetailList,
      @NonNull TextView profileDetailName) {
    this.rootView = rootView;
    this.layoutItemAssureBeneficiares = layoutItemAssureBeneficiares;
    this.profileDetailFirstName = profileDetailFirstName;
    this.profileDetailList = profileDetailList;
    this.profileDetailName = profileDetailName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilDetailAssureBenefBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilDetailAssureBenefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below, so a supplied parent only provides layout params.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.profil_detail_assure_benef, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilDetailAssureBenefBinding bind(@NonNull View rootView) {
    // Throws ClassCastException before any lookup if the root is not a LinearLayout.
    LinearLayout layoutItemAssureBeneficiares_ = (LinearLayout) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    TextView profileDetailFirstName;
    // Checks run first name, then list, then name. If the list is missing, id holds
    // R.id.profile_detail_list and the name lookup is skipped.
    missingId: {
      id = R.id.profile_detail_first_name;
      profileDetailFirstName = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailFirstName == null) {
        break missingId;
      }

      id = R.id.profile_detail_list;
      ListView profileDetailList = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailList == null) {
        break missingId;
      }

      id = R.id.profile_detail_name;
      TextView profileDetailName = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailName == null) {
        break missingId;
      }

      // The root appears twice: as the private rootView and as the public
      // layoutItemAssureBeneficiares.
      return new ProfilDetailAssureBenefBinding((LinearLayout) rootView,
          layoutItemAssureBeneficiares_, profileDetailFirstName, profileDetailList,
          profileDetailName);
    }
    // The id where the search stopped becomes its resource name in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
