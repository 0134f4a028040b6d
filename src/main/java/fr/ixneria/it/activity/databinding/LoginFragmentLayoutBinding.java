/*
 * Binds login_fragment_layout, a RelativeLayout root, to nineteen required descendant views
 * exposed as typed public fields. inflate builds the tree and hands it to bind. bind looks up
 * every id from the root in a fixed order and stops at the first one missing, throwing with that
 * id's resource name. Only when all nineteen are found does bind call the private constructor. A
 * returned holder therefore has every field set, and none of them is null.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class LoginFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnConditionsConfidentialite;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final TextView infosVersion;

  @NonNull
  public final LinearLayout layoutAutresServices;

  @NonNull
  public final ImageView loginAddUser;

  @NonNull
  public final ImageView loginInvitedUser;

  @NonNull
  public final RecyclerView loginRecyclerView;

  @NonNull
  public final ImageView logoAmeli;

  @NonNull
  public final ConstraintLayout logoTopView;

  @NonNull
  public final RelativeLayout logoTopViewBackground;

  /**
   * Found by searching from the root like every other field. bind does not check that
   * scrollViewChild actually sits inside this scroll view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout scrollViewChild;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final RelativeLayout viewAddUser;

  @NonNull
  public final TextView viewAmeli;

  @NonNull
  public final TextView viewAnnuaireSante;

  @NonNull
  public final RelativeLayout viewInvitedUser;

  @NonNull
  public final RelativeLayout viewRecyclerView;

  /**
   * Typed as plain View, so any view carrying the view_separator id satisfies this lookup without
   * a cast failure.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after all
   * nineteen lookups succeed.
   */
  private LoginFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnConditionsConfidentialite, @NonNull ImageView imageBackground,
      @NonNull TextView infosVersion, @NonNull LinearLayout layoutAutresServices,
      @NonNull ImageView loginAddUser, @NonNull ImageView loginInvitedUser,
      @NonNull RecyclerView loginRecyclerView, @NonNull ImageView logoAmeli,
      @NonNull ConstraintLayout logoTopView, @NonNull RelativeLayout logoTopViewBackground,
      @NonNull ScrollView scrollView, @NonNull RelativeLayout scrollViewChild,
      @NonNull TextView textView5, @NonNull RelativeLayout viewAddUser, @NonNull TextView viewAmeli,
      @NonNull TextView viewAnnuaireSante, @NonNull RelativeLayout viewInvitedUser,
      @NonNull RelativeLayout viewRecyclerView, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.btnConditionsConfidentialite = btnConditionsConfidentialite;
    this.imageBackground = imageBackground;
    this.infosVersion = infosVersion;
    this.layoutAutresServices = layoutAutresServices;
    this.loginAddUser = loginAddUser;
    this.loginInvitedUser = loginInvitedUser;
    this.loginRecyclerView = loginRecyclerView;
    this.logoAmeli = logoAmeli;
    this.logoTopView = logoTopView;
    this.logoTopViewBackground = logoTopViewBackground;
    this.scrollView = scrollView;
    this.scrollViewChild = scrollViewChild;
    this.textView5 = textView5;
    this.viewAddUser = viewAddUser;
    this.viewAmeli = viewAmeli;
    this.viewAnnuaireSante = viewAnnuaireSante;
    this.viewInvitedUser = viewInvitedUser;
    this.viewRecyclerView = viewRecyclerView;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the RelativeLayout itself rather than the parent.
    View root = inflater.inflate(R.layout.login_fragment_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentLayoutBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when the block breaks it holds the id that failed.
    int id;
    missingId: {
      // Lookups run in field order. For example, if both image_background and view_separator are
      // missing, the block exits at the second lookup and the message names image_background.
      id = R.id.btn_conditions_confidentialite;
      ImageView btnConditionsConfidentialite = ViewBindings.findChildViewById(rootView, id);
      if (btnConditionsConfidentialite == null) {
        break missingId;
      }

      id = R.id.image_background;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.infos_version;
      TextView infosVersion = ViewBindings.findChildViewById(rootView, id);
      if (infosVersion == null) {
        break missingId;
      }

      id = R.id.layout_autres_services;
      LinearLayout layoutAutresServices = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutresServices == null) {
        break missingId;
      }

      id = R.id.login_add_user;
      ImageView loginAddUser = ViewBindings.findChildViewById(rootView, id);
      if (loginAddUser == null) {
        break missingId;
      }

      id = R.id.login_invited_user;
      ImageView loginInvitedUser = ViewBindings.findChildViewById(rootView, id);
      if (loginInvitedUser == null) {
        break missingId;
      }

      id = R.id.login_recycler_view;
      // A view with this id of a type other than RecyclerView throws ClassCastException on
      // assignment rather than falling through to the missing-view error.
      RecyclerView loginRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (loginRecyclerView == null) {
        break missingId;
      }

      id = R.id.logo_ameli;
      ImageView logoAmeli = ViewBindings.findChildViewById(rootView, id);
      if (logoAmeli == null) {
        break missingId;
      }

      id = R.id.logo_top_view;
      ConstraintLayout logoTopView = ViewBindings.findChildViewById(rootView, id);
      if (logoTopView == null) {
        break missingId;
      }

      id = R.id.logo_top_view_background;
      RelativeLayout logoTopViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (logoTopViewBackground == null) {
        break missingId;
      }

      // The ids scrollView, scrollViewChild and textView5 keep camel case, unlike most ids here,
      // so renaming them in the layout changes these R.id names.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scrollViewChild;
      RelativeLayout scrollViewChild = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewChild == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.view_addUser;
      RelativeLayout viewAddUser = ViewBindings.findChildViewById(rootView, id);
      if (viewAddUser == null) {
        break missingId;
      }

      id = R.id.view_ameli;
      TextView viewAmeli = ViewBindings.findChildViewById(rootView, id);
      if (viewAmeli == null) {
        break missingId;
      }

      id = R.id.view_annuaireSante;
      TextView viewAnnuaireSante = ViewBindings.findChildViewById(rootView, id);
      if (viewAnnuaireSante == null) {
        break missingId;
      }

      id = R.id.view_invitedUser;
      RelativeLayout viewInvitedUser = ViewBindings.findChildViewById(rootView, id);
      if (viewInvitedUser == null) {
        break missingId;
      }

      id = R.id.view_recycler_view;
      RelativeLayout viewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root cast runs last. A non-RelativeLayout root with all children present throws
      // ClassCastException here, not the missing-view exception.
      return new LoginFragmentLayoutBinding((RelativeLayout) rootView, btnConditionsConfidentialite,
          imageBackground, infosVersion, layoutAutresServices, loginAddUser, loginInvitedUser,
          loginRecyclerView, logoAmeli, logoTopView, logoTopViewBackground, scrollView,
          scrollViewChild, textView5, viewAddUser, viewAmeli, viewAnnuaireSante, viewInvitedUser,
          viewRecyclerView, viewSeparator);
    }
    // Reached only through a break. It converts the failed numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a holder with some
    // views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
