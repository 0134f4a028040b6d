/*
 * Binds the demande_double_rattachement_attestation_honneur_fragment layout, whose root is a
 * NestedScrollView, to typed view references. inflate builds the tree and passes its root to bind.
 * bind looks up five descendant views by id in a fixed order and builds the binding only when all
 * are found. The first missing id ends bind with a NullPointerException that names it.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class DemandeDoubleRattachementAttestationHonneurFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot as NestedScrollView; bind casts the root to this type after its lookups,
   * so a root of another class throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView attestationHonneurText1;

  @NonNull
  public final TextView attestationHonneurText2;

  @NonNull
  public final RadioButton btnDoubleRattachementDeclarationSurLHonneur;

  @NonNull
  public final FrameLayout frameCheckbox;

  @NonNull
  public final RadioGroup toggleGroup;

  private DemandeDoubleRattachementAttestationHonneurFragmentBinding(
      @NonNull NestedScrollView rootView, @NonNull TextView attestationHonneurText1,
      @NonNull TextView attestationHonneurText2,
      @NonNull RadioButton btnDoubleRattachementDeclarationSurLHonneur,
      @NonNull FrameLayout frameCheckbox, @NonNull RadioGroup toggleGroup) {
    this.rootView = rootView;
    this.attestationHonneurText1 = attestationHonneurText1;
    this.attestationHonneurText2 = attestationHonneurText2;
    this.btnDoubleRattachementDeclarationSurLHonneur = btnDoubleRattachementDeclarationSurLHonneur;
    this.frameCheckbox = frameCheckbox;
    this.toggleGroup = toggleGroup;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandeDoubleRattachementAttestationHonneurFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it directly;
   * attaching precedes bind, so a failing bind leaves root already attached.
   */
  @NonNull
  public static DemandeDoubleRattachementAttestationHonneurFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, and that
    // root is what bind casts.
    View root = inflater.inflate(R.layout.demande_double_rattachement_attestation_honneur_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandeDoubleRattachementAttestationHonneurFragmentBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id holding the failed lookup's id; for example, a missing frame_checkbox
    // stops after three found views, so the toggleGroup lookup never runs and the message names
    // frame_checkbox.
    missingId: {
      id = R.id.attestation_honneur_text_1;
      TextView attestationHonneurText1 = ViewBindings.findChildViewById(rootView, id);
      if (attestationHonneurText1 == null) {
        break missingId;
      }

      id = R.id.attestation_honneur_text_2;
      TextView attestationHonneurText2 = ViewBindings.findChildViewById(rootView, id);
      if (attestationHonneurText2 == null) {
        break missingId;
      }

      id = R.id.btn_double_rattachement_declaration_sur_l_honneur;
      RadioButton btnDoubleRattachementDeclarationSurLHonneur = ViewBindings.findChildViewById(rootView, id);
      if (btnDoubleRattachementDeclarationSurLHonneur == null) {
        break missingId;
      }

      id = R.id.frame_checkbox;
      FrameLayout frameCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (frameCheckbox == null) {
        break missingId;
      }

      id = R.id.toggleGroup;
      RadioGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      return new DemandeDoubleRattachementAttestationHonneurFragmentBinding((NestedScrollView) rootView,
          attestationHonneurText1, attestationHonneurText2,
          btnDoubleRattachementDeclarationSurLHonneur, frameCheckbox, toggleGroup);
    }
    // getResourceName expands the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
