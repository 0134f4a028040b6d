/*
 * Binds the fragment_gluten_fragment_demo1 layout, exposing its ConstraintLayout root and 22
 * required child views: an image and text views, three ConstraintLayout pages, a classic ViewPager
 * and a SpringDotsIndicator. Both inflate methods build the tree from that layout and hand it to
 * bind. bind resolves every id in a fixed order and calls the private constructor only when all of
 * them are found; the first missing id stops it with a NullPointerException. All fields are final,
 * and getRoot returns the ConstraintLayout root.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import fr.ixneria.it.activity.R;

public final class FragmentGlutenFragmentDemo1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * Declared as TextView, so callers get only TextView methods even if the XML uses a subclass of
   * TextView for this view.
   */
  @NonNull
  public final TextView disabledMaterialButton;

  @NonNull
  public final TextView disabledMaterialButton2;

  @NonNull
  public final SpringDotsIndicator dotsIndicator;

  @NonNull
  public final TextView glutenDemoRetour;

  @NonNull
  public final AppCompatImageView image222;

  @NonNull
  public final AppCompatImageView imageView121;

  @NonNull
  public final AppCompatImageView imageView221;

  @NonNull
  public final AppCompatImageView imageView321;

  /**
   * The three page layouts are bound like any other child, so they must already be in the view
   * tree under the root when bind runs, not added later.
   */
  @NonNull
  public final ConstraintLayout pageOne;

  @NonNull
  public final ConstraintLayout pageThree;

  @NonNull
  public final ConstraintLayout pageTwo;

  /**
   * A ViewPager, not ViewPager2 as in the generic tutorial binding, so adapters and listeners
   * attached to it must use the older ViewPager API.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView spannableGluten;

  @NonNull
  public final TextView textView121;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView221;

  @NonNull
  public final TextView textView222;

  @NonNull
  public final TextView textView223;

  @NonNull
  public final TextView textView321;

  @NonNull
  public final TextView textView322;

  /**
   * The last id looked up, so if only this view is missing, all 21 other lookups have already run
   * before bind throws.
   */
  @NonNull
  public final LinearLayout toolbarInsets;

  /**
   * Performs no validation; bind is its only caller and passes the views only after checking each
   * one for null.
   */
  private FragmentGlutenFragmentDemo1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull TextView disabledMaterialButton,
      @NonNull TextView disabledMaterialButton2, @NonNull SpringDotsIndicator dotsIndicator,
      @NonNull TextView glutenDemoRetour, @NonNull AppCompatImageView image222,
      @NonNull AppCompatImageView imageView121, @NonNull AppCompatImageView imageView221,
      @NonNull AppCompatImageView imageView321, @NonNull ConstraintLayout pageOne,
      @NonNull ConstraintLayout pageThree, @NonNull ConstraintLayout pageTwo,
      @NonNull ViewPager pager, @NonNull TextView spannableGluten, @NonNull TextView textView121,
      @NonNull TextView textView18, @NonNull TextView textView221, @NonNull TextView textView222,
      @NonNull TextView textView223, @NonNull TextView textView321, @NonNull TextView textView322,
      @NonNull LinearLayout toolbarInsets) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.disabledMaterialButton = disabledMaterialButton;
    this.disabledMaterialButton2 = disabledMaterialButton2;
    this.dotsIndicator = dotsIndicator;
    this.glutenDemoRetour = glutenDemoRetour;
    this.image222 = image222;
    this.imageView121 = imageView121;
    this.imageView221 = imageView221;
    this.imageView321 = imageView321;
    this.pageOne = pageOne;
    this.pageThree = pageThree;
    this.pageTwo = pageTwo;
    this.pager = pager;
    this.spannableGluten = spannableGluten;
    this.textView121 = textView121;
    this.textView18 = textView18;
    this.textView221 = textView221;
    this.textView222 = textView222;
    this.textView223 = textView223;
    this.textView321 = textView321;
    this.textView322 = textView322;
    this.toolbarInsets = toolbarInsets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlutenFragmentDemo1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes from the XML are not applied; the caller
    // must place the returned root in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGlutenFragmentDemo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout's own root, which bind casts to
    // ConstraintLayout; a non-null parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.fragment_gluten_fragment_demo1, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlutenFragmentDemo1Binding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id, which is reported below.
    int id;
    // With the labelled block, the first failed lookup jumps past all remaining ones, so for
    // example a missing back_button is reported even if later views are missing too.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.disabled_material_button;
      // The lookup's result is cast to TextView when it is assigned, so a view with this id that
      // is not a TextView throws ClassCastException here rather than producing the missing-view
      // error.
      TextView disabledMaterialButton = ViewBindings.findChildViewById(rootView, id);
      if (disabledMaterialButton == null) {
        break missingId;
      }

      id = R.id.disabled_material_button2;
      TextView disabledMaterialButton2 = ViewBindings.findChildViewById(rootView, id);
      if (disabledMaterialButton2 == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      SpringDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.gluten_demo_retour;
      TextView glutenDemoRetour = ViewBindings.findChildViewById(rootView, id);
      if (glutenDemoRetour == null) {
        break missingId;
      }

      id = R.id.image222;
      AppCompatImageView image222 = ViewBindings.findChildViewById(rootView, id);
      if (image222 == null) {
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

      // The pages are looked up in alphabetical id order, one, three, two, so with several pages
      // missing, page_one or else page_three is the one reported.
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

      id = R.id.spannable_gluten;
      TextView spannableGluten = ViewBindings.findChildViewById(rootView, id);
      if (spannableGluten == null) {
        break missingId;
      }

      id = R.id.textView121;
      TextView textView121 = ViewBindings.findChildViewById(rootView, id);
      if (textView121 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView221;
      TextView textView221 = ViewBindings.findChildViewById(rootView, id);
      if (textView221 == null) {
        break missingId;
      }

      id = R.id.textView222;
      TextView textView222 = ViewBindings.findChildViewById(rootView, id);
      if (textView222 == null) {
        break missingId;
      }

      id = R.id.textView223;
      TextView textView223 = ViewBindings.findChildViewById(rootView, id);
      if (textView223 == null) {
        break missingId;
      }

      id = R.id.textView321;
      TextView textView321 = ViewBindings.findChildViewById(rootView, id);
      if (textView321 == null) {
        break missingId;
      }

      id = R.id.textView322;
      TextView textView322 = ViewBindings.findChildViewById(rootView, id);
      if (textView322 == null) {
        break missingId;
      }

      id = R.id.toolbarInsets;
      LinearLayout toolbarInsets = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInsets == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FragmentGlutenFragmentDemo1Binding((ConstraintLayout) rootView, backButton,
          disabledMaterialButton, disabledMaterialButton2, dotsIndicator, glutenDemoRetour, image222,
          imageView121, imageView221, imageView321, pageOne, pageThree, pageTwo, pager,
          spannableGluten, textView121, textView18, textView221, textView222, textView223,
          textView321, textView322, toolbarInsets);
    }
    // id was assigned just before the lookup that failed, so the name comes out in the
    // package:type/entry form for that view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is not caught here, so the fragment that asked for the binding fails right
    // away instead of holding a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
