/*
 * Binds the R.layout.chevauchement_oc_bandeau_fragment_layout resource, a ConstraintLayout root
 * with a close ImageView, a Button, and a TextView. inflate creates the tree and passes it to
 * bind. bind checks each child id in turn and either builds the binding or throws, naming the
 * first missing view.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ChevauchementOcBandeauFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnSelection;

  /**
   * The root view itself, assigned in bind by a cast rather than by a lookup. It is the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout partageLayout;

  @NonNull
  public final TextView txtChevauchementOc;

  private ChevauchementOcBandeauFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull Button btnSelection,
      @NonNull ConstraintLayout partageLayout, @NonNull TextView txtChevauchementOc) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSelection = btnSelection;
    this.partageLayout = partageLayout;
    this.txtChevauchementOc = txtChevauchementOc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChevauchementOcBandeauFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates the tree without a parent and without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChevauchementOcBandeauFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment, if requested, happens on the next
    // lines, and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.chevauchement_oc_bandeau_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChevauchementOcBandeauFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves in id the view that was not found.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_selection;
      Button btnSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnSelection == null) {
        break missingId;
      }

      // Placed between two lookups but changes no id, so a failure on txt_chevauchement_oc still
      // reports txt_chevauchement_oc.
      ConstraintLayout partageLayout = (ConstraintLayout) rootView;

      id = R.id.txt_chevauchement_oc;
      TextView txtChevauchementOc = ViewBindings.findChildViewById(rootView, id);
      if (txtChevauchementOc == null) {
        break missingId;
      }

      return new ChevauchementOcBandeauFragmentLayoutBinding((ConstraintLayout) rootView, btnClose,
          btnSelection, partageLayout, txtChevauchementOc);
    }
    // Converts the id into its resource name for the exception message. A missing btn_selection,
    // for example, gives a name of the form package:id/btn_selection.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
