/*
 * Holds typed references to the views of the fragment_creation_compte_etape_0 layout, whose root
 * is a ScrollView. A caller either passes a LayoutInflater to inflate, which builds the layout and
 * hands its root to bind, or passes an already inflated root straight to bind. bind looks up each
 * required child by id in a fixed order. It then either builds the holder with all fourteen views
 * or throws, naming the first id it could not find. Fields are final and set once, so the holder
 * keeps the views that existed at bind time.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class FragmentCreationCompteEtape0Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCreateAccount;

  /**
   * Bound to R.id.btn_france_connect, so the field name does not match the layout id; search the
   * layout by that id, not by the field name.
   */
  @NonNull
  public final Button btnBririTra;

  @NonNull
  public final ImageView btnIbanInfo;

  @NonNull
  public final ImageView btnSerialInfo;

  @NonNull
  public final ImageView btnSocialNumberInfo;

  /**
   * A ConstraintLayout Group, looked up by R.id.france_connect_group like any other child; a Group
   * is a helper that drives the visibility of the views it references, not a container of them.
   */
  @NonNull
  public final Group bririTraGroup;

  /**
   * Bound to R.id.message_france_connect, another field whose name differs from its layout id.
   */
  @NonNull
  public final TextView messageBririTra;

  @NonNull
  public final LinearLayout separator;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  private FragmentCreationCompteEtape0Binding(@NonNull ScrollView rootView,
      @NonNull Button btnCreateAccount, @NonNull Button btnBririTra,
      @NonNull ImageView btnIbanInfo, @NonNull ImageView btnSerialInfo,
      @NonNull ImageView btnSocialNumberInfo, @NonNull Group bririTraGroup,
      @NonNull TextView messageBririTra, @NonNull LinearLayout separator,
      @NonNull TextView textView13, @NonNull TextView textView19, @NonNull TextView textView20,
      @NonNull TextView textView21, @NonNull TextView textView22, @NonNull TextView textView23) {
    this.rootView = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.btnBririTra = btnBririTra;
    this.btnIbanInfo = btnIbanInfo;
    this.btnSerialInfo = btnSerialInfo;
    this.btnSocialNumberInfo = btnSocialNumberInfo;
    this.bririTraGroup = bririTraGroup;
    this.messageBririTra = messageBririTra;
    this.separator = separator;
    this.textView13 = textView13;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, the type bind casts the root to.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
   * returned unattached, so the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentCreationCompteEtape0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreationCompteEtape0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent instead of the new root; passing parent still lets the inflater build layout params
    // for the root. A true attachToParent therefore needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_creation_compte_etape_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout: the lookups search inside rootView, and the final cast needs
   * a ScrollView, so any other view type throws ClassCastException after all children have been
   * found.
   */
  @NonNull
  public static FragmentCreationCompteEtape0Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set for the error message.
    int id;
    // Checks run in field order and stop at the first miss; e.g. if btn_create_account exists but
    // btn_france_connect does not, id is left at R.id.btn_france_connect and no later view is
    // looked up.
    missingId: {
      id = R.id.btn_create_account;
      Button btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.btn_france_connect;
      Button btnBririTra = ViewBindings.findChildViewById(rootView, id);
      if (btnBririTra == null) {
        break missingId;
      }

      id = R.id.btn_iban_info;
      ImageView btnIbanInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnIbanInfo == null) {
        break missingId;
      }

      id = R.id.btn_serial_info;
      ImageView btnSerialInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnSerialInfo == null) {
        break missingId;
      }

      id = R.id.btn_social_number_info;
      ImageView btnSocialNumberInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnSocialNumberInfo == null) {
        break missingId;
      }

      id = R.id.france_connect_group;
      Group bririTraGroup = ViewBindings.findChildViewById(rootView, id);
      if (bririTraGroup == null) {
        break missingId;
      }

      id = R.id.message_france_connect;
      TextView messageBririTra = ViewBindings.findChildViewById(rootView, id);
      if (messageBririTra == null) {
        break missingId;
      }

      id = R.id.separator;
      LinearLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new FragmentCreationCompteEtape0Binding((ScrollView) rootView, btnCreateAccount,
          btnBririTra, btnIbanInfo, btnSerialInfo, btnSocialNumberInfo, bririTraGroup,
          messageBririTra, separator, textView13, textView19, textView20, textView21, textView22,
          textView23);
    }
    // Only reached through a break, so id holds the failing lookup's id; getResourceName turns it
    // into the full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it surfaces wherever inflate or bind was called, and no caller has to declare
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
