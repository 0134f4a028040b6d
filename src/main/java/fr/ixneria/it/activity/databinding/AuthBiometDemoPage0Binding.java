/*
 * Binds the auth_biomet_demo_page0 layout to typed, non-null view fields so callers reach each
 * view without their own lookups. Both inflate overloads end in bind, and bind can also be called
 * on a view that is already inflated. bind looks up every listed id in a fixed order and throws at
 * the first one that is absent, so an instance exists only when all 26 views were found. The root
 * must be a ConstraintLayout, because bind casts it to that type.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import fr.ixneria.it.activity.R;

/**
 * Holds references only: nothing here registers listeners or changes a view, so all behavior comes
 * from whoever reads the public fields.
 */
public final class AuthBiometDemoPage0Binding implements ViewBinding {
  /**
   * The view that was passed to bind, kept private and exposed through getRoot; every other field
   * was found by searching beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authBioTitle;

  @NonNull
  public final ImageView didacticielRetour;

  @NonNull
  public final ImageView didacticielSuivant;

  @NonNull
  public final TextView disabledMaterialButton;

  @NonNull
  public final TextView disabledMaterialButton2;

  @NonNull
  public final SpringDotsIndicator dotsIndicator;

  @NonNull
  public final TextView glutenDemoRetour;

  /**
   * Guideline is a ConstraintLayout helper that places constraints and draws nothing, yet each of
   * the five guideline fields is required like any other view, so removing one from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final AppCompatImageView imageView121;

  @NonNull
  public final AppCompatImageView imageView221;

  @NonNull
  public final AppCompatImageView imageView321;

  @NonNull
  public final AppCompatImageView imageView421;

  @NonNull
  public final ImageView imageView5;

  /**
   * The four page containers are searched from the root when bind runs, so they must already be in
   * the inflated hierarchy at that moment.
   */
  @NonNull
  public final ConstraintLayout pageFoor;

  @NonNull
  public final ConstraintLayout pageOne;

  @NonNull
  public final ConstraintLayout pageThree;

  @NonNull
  public final ConstraintLayout pageTwo;

  /**
   * Only found here; nothing in this class sets an adapter or links the pager to dotsIndicator, so
   * that is left to the caller.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView48;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor itself checks nothing.
   */
  private AuthBiometDemoPage0Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authBioTitle, @NonNull ImageView didacticielRetour,
      @NonNull ImageView didacticielSuivant, @NonNull TextView disabledMaterialButton,
      @NonNull TextView disabledMaterialButton2, @NonNull SpringDotsIndicator dotsIndicator,
      @NonNull TextView glutenDemoRetour, @NonNull Guideline guideline,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull AppCompatImageView imageView121,
      @NonNull AppCompatImageView imageView221, @NonNull AppCompatImageView imageView321,
      @NonNull AppCompatImageView imageView421, @NonNull ImageView imageView5,
      @NonNull ConstraintLayout pageFoor, @NonNull ConstraintLayout pageOne,
      @NonNull ConstraintLayout pageThree, @NonNull ConstraintLayout pageTwo,
      @NonNull ViewPager pager, @NonNull TextView textView18, @NonNull TextView textView28,
      @NonNull TextView textView38, @NonNull TextView textView48) {
    this.rootView = rootView;
    this.authBioTitle = authBioTitle;
    this.didacticielRetour = didacticielRetour;
    this.didacticielSuivant = didacticielSuivant;
    this.disabledMaterialButton = disabledMaterialButton;
    this.disabledMaterialButton2 = disabledMaterialButton2;
    this.dotsIndicator = dotsIndicator;
    this.glutenDemoRetour = glutenDemoRetour;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.imageView121 = imageView121;
    this.imageView221 = imageView221;
    this.imageView321 = imageView321;
    this.imageView421 = imageView421;
    this.imageView5 = imageView5;
    this.pageFoor = pageFoor;
    this.pageOne = pageOne;
    this.pageThree = pageThree;
    this.pageTwo = pageTwo;
    this.pager = pager;
    this.textView18 = textView18;
    this.textView28 = textView28;
    this.textView38 = textView38;
    this.textView48 = textView48;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is attached nowhere;
   * the caller must place getRoot itself.
   */
  @NonNull
  public static AuthBiometDemoPage0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthBiometDemoPage0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true: the parent is passed
    // only so that the root receives layout params created by that parent, and attaching is done
    // in the next step.
    View root = inflater.inflate(R.layout.auth_biomet_demo_page0, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null; addView places
      // the root after the parent's existing children.
      parent.addView(root);
    }
    // The lookups run after any attach, so if bind throws, the root has already been added to
    // parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static AuthBiometDemoPage0Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so when a break leaves the block, id names the
    // view that was missing. For example, if authBioTitle and didacticielRetour are present but
    // didacticielSuivant is not, the break leaves id equal to R.id.didacticielSuivant and the
    // later ids are never searched.
    missingId: {
      id = R.id.authBioTitle;
      // The generic return type is inferred from the local variable, so a view with this id but of
      // another class fails with ClassCastException here instead of reaching the null check.
      TextView authBioTitle = ViewBindings.findChildViewById(rootView, id);
      if (authBioTitle == null) {
        break missingId;
      }

      id = R.id.didacticielRetour;
      ImageView didacticielRetour = ViewBindings.findChildViewById(rootView, id);
      if (didacticielRetour == null) {
        break missingId;
      }

      id = R.id.didacticielSuivant;
      ImageView didacticielSuivant = ViewBindings.findChildViewById(rootView, id);
      if (didacticielSuivant == null) {
        break missingId;
      }

      id = R.id.disabledMaterialButton;
      TextView disabledMaterialButton = ViewBindings.findChildViewById(rootView, id);
      if (disabledMaterialButton == null) {
        break missingId;
      }

      id = R.id.disabledMaterialButton2;
      TextView disabledMaterialButton2 = ViewBindings.findChildViewById(rootView, id);
      if (disabledMaterialButton2 == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      SpringDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.glutenDemoRetour;
      TextView glutenDemoRetour = ViewBindings.findChildViewById(rootView, id);
      if (glutenDemoRetour == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.imageView121;
      AppCompatImageView imageView121 = ViewBindings.findChildViewById(rootView, id);
      if (imageView121 == null) {
        break missingId;
      }

      id = R.id.imageView221;
      AppCompatImageView imageView221 = ViewBindings.findChildViewById(rootView, id);
      if (imageView221 == null) {
        break missingId;
      }

      id = R.id.imageView321;
      AppCompatImageView imageView321 = ViewBindings.findChildViewById(rootView, id);
      if (imageView321 == null) {
        break missingId;
      }

      id = R.id.imageView421;
      AppCompatImageView imageView421 = ViewBindings.findChildViewById(rootView, id);
      if (imageView421 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.page_foor;
      // The resource id is page_foor; the field uses its camelCase form pageFoor.
      ConstraintLayout pageFoor = ViewBindings.findChildViewById(rootView, id);
      if (pageFoor == null) {
        break missingId;
      }

      id = R.id.page_one;
      ConstraintLayout pageOne = ViewBindings.findChildViewById(rootView, id);
      if (pageOne == null) {
        break missingId;
      }

      id = R.id.page_three;
      ConstraintLayout pageThree = ViewBindings.findChildViewById(rootView, id);
      if (pageThree == null) {
        break missingId;
      }

      id = R.id.page_two;
      ConstraintLayout pageTwo = ViewBindings.findChildViewById(rootView, id);
      if (pageTwo == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      // Reached only after all 26 lookups returned non-null. The root cast happens here, after the
      // lookups, so a root that is not a ConstraintLayout fails only once every child has been
      // found.
      return new AuthBiometDemoPage0Binding((ConstraintLayout) rootView, authBioTitle,
          didacticielRetour, didacticielSuivant, disabledMaterialButton, disabledMaterialButton2,
          dotsIndicator, glutenDemoRetour, guideline, guideline1, guideline2, guideline3, guideline4,
          imageView121, imageView221, imageView321, imageView421, imageView5, pageFoor, pageOne,
          pageThree, pageTwo, pager, textView18, textView28, textView38, textView48);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, such as one
    // ending in id/didacticielSuivant, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as this exception and never as a null field, which keeps every
    // public field non-null for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
