/*
 * Inflates the demande_gluten_list layout and wraps it in an object that holds its
 * CoordinatorLayout root and twenty-one descendant views as public final fields, so callers reach
 * them without their own lookups. Control runs from either inflate overload into bind, and bind is
 * the only caller of the private constructor. As a result, an instance exists only once every
 * listed view has been found. If any lookup fails, bind throws a NullPointerException naming the
 * first missing id, and no partially filled binding ever escapes.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.NestedListViewInsideNestedScroll;

public final class DemandeGlutenListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as CoordinatorLayout
   * rather than plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarGluten;

  @NonNull
  public final MaterialButton btValiderMaterial;

  /**
   * Typed as the app's own NestedListViewInsideNestedScroll, so the view with this id must be that
   * class (or a subclass) or the assignment in bind fails.
   */
  @NonNull
  public final NestedListViewInsideNestedScroll checkboxesAssuresGluten;

  @NonNull
  public final ConstraintLayout collapsingToolbarContents;

  @NonNull
  public final AppCompatImageView collapsingtoolbarlayoutBackButton;

  @NonNull
  public final AppCompatImageView collapsingtoolbarlayoutHelpButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingtoolbarlayoutNote;

  @NonNull
  public final TextView collapsingtoolbarlayoutTitle;

  @NonNull
  public final AppCompatImageView gluteLeftArrow;

  @NonNull
  public final AppCompatImageView gluteRightArrow;

  @NonNull
  public final TextView glutenMonthSelectTextview;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout separator;

  @NonNull
  public final TextView textIndication;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final Toolbar toolbarGluten;

  @NonNull
  public final ConstraintLayout toolbarGlutenLayout;

  @NonNull
  public final AppCompatImageView toolbarlayoutBackButton;

  @NonNull
  public final AppCompatImageView toolbarlayoutHelpButton;

  @NonNull
  public final TextView toolbarlayoutTitle;

  private DemandeGlutenListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarGluten, @NonNull MaterialButton btValiderMaterial,
      @NonNull NestedListViewInsideNestedScroll checkboxesAssuresGluten,
      @NonNull ConstraintLayout collapsingToolbarContents,
      @NonNull AppCompatImageView collapsingtoolbarlayoutBackButton,
      @NonNull AppCompatImageView collapsingtoolbarlayoutHelpButton,
      @NonNull CollapsingToolbarLayout collapsingtoolbarlayoutNote,
      @NonNull TextView collapsingtoolbarlayoutTitle, @NonNull AppCompatImageView gluteLeftArrow,
      @NonNull AppCompatImageView gluteRightArrow, @NonNull TextView glutenMonthSelectTextview,
      @NonNull ImageView imageView4, @NonNull LinearLayout separator,
      @NonNull TextView textIndication, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull Toolbar toolbarGluten, @NonNull ConstraintLayout toolbarGlutenLayout,
      @NonNull AppCompatImageView toolbarlayoutBackButton,
      @NonNull AppCompatImageView toolbarlayoutHelpButton,
      @NonNull TextView toolbarlayoutTitle) {
    // Plain field-by-field copies of the views bind located; no view is created, re-parented or
    // altered here.
    this.rootView = rootView;
    this.appbarGluten = appbarGluten;
    this.btValiderMaterial = btValiderMaterial;
    this.checkboxesAssuresGluten = checkboxesAssuresGluten;
    this.collapsingToolbarContents = collapsingToolbarContents;
    this.collapsingtoolbarlayoutBackButton = collapsingtoolbarlayoutBackButton;
    this.collapsingtoolbarlayoutHelpButton = collapsingtoolbarlayoutHelpButton;
    this.collapsingtoolbarlayoutNote = collapsingtoolbarlayoutNote;
    this.collapsingtoolbarlayoutTitle = collapsingtoolbarlayoutTitle;
    this.gluteLeftArrow = gluteLeftArrow;
    this.gluteRightArrow = gluteRightArrow;
    this.glutenMonthSelectTextview = glutenMonthSelectTextview;
    this.imageView4 = imageView4;
    this.separator = separator;
    this.textIndication = textIndication;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.toolbarGluten = toolbarGluten;
    this.toolbarGlutenLayout = toolbarGlutenLayout;
    this.toolbarlayoutBackButton = toolbarlayoutBackButton;
    this.toolbarlayoutHelpButton = toolbarlayoutHelpButton;
    this.toolbarlayoutTitle = toolbarlayoutTitle;
  }

  /**
   * Returns the same view object that bind received, so a caller can pass it to setContentView or
   * return it from a fragment's view callback.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters from the XML
   * are not resolved against any container.
   */
  @NonNull
  public static DemandeGlutenListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Used when a container is known. Passing attachToParent as true with a null parent throws a
   * NullPointerException at the addView call, because parent is dereferenced there.
   */
  @NonNull
  public static DemandeGlutenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false so the inflater uses parent only to build the root's
    // layout parameters; attaching, if wanted, is done explicitly on the next lines.
    View root = inflater.inflate(R.layout.demande_gluten_list, parent, false);
    // Attaching happens before bind, which is harmless because the lookups search the inflated
    // subtree rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes an already inflated view, such as one produced by inflate. Every id below must exist
   * under rootView, and rootView itself must be a CoordinatorLayout, or the cast in the return
   * statement throws ClassCastException.
   */
  @NonNull
  public static DemandeGlutenListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block turns each null check into a jump to the error path, with id still holding
    // the id that failed. For example, if the app bar is found but btValiderMaterial is not, id
    // holds the btValiderMaterial id when the break runs.
    missingId: {
      id = R.id.appbar_gluten;
      // findChildViewById searches the descendants of rootView, so an id set on the root itself
      // would not satisfy this lookup.
      AppBarLayout appbarGluten = ViewBindings.findChildViewById(rootView, id);
      if (appbarGluten == null) {
        break missingId;
      }

      id = R.id.btValiderMaterial;
      MaterialButton btValiderMaterial = ViewBindings.findChildViewById(rootView, id);
      if (btValiderMaterial == null) {
        break missingId;
      }

      id = R.id.checkboxes_assures_gluten;
      NestedListViewInsideNestedScroll checkboxesAssuresGluten = ViewBindings.findChildViewById(rootView, id);
      if (checkboxesAssuresGluten == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_contents;
      ConstraintLayout collapsingToolbarContents = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarContents == null) {
        break missingId;
      }

      // The layout carries two parallel header sets, one inside the collapsing toolbar and one
      // inside the plain toolbar layout; both back buttons, help buttons and titles are required
      // independently.
      id = R.id.collapsingtoolbarlayout_back_button;
      AppCompatImageView collapsingtoolbarlayoutBackButton = ViewBindings.findChildViewById(rootView, id);
      if (collapsingtoolbarlayoutBackButton == null) {
        break missingId;
      }

      id = R.id.collapsingtoolbarlayout_help_button;
      AppCompatImageView collapsingtoolbarlayoutHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (collapsingtoolbarlayoutHelpButton == null) {
        break missingId;
      }

      id = R.id.collapsingtoolbarlayout_note;
      CollapsingToolbarLayout collapsingtoolbarlayoutNote = ViewBindings.findChildViewById(rootView, id);
      if (collapsingtoolbarlayoutNote == null) {
        break missingId;
      }

      id = R.id.collapsingtoolbarlayout_title;
      TextView collapsingtoolbarlayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsingtoolbarlayoutTitle == null) {
        break missingId;
      }

      id = R.id.glute_left_arrow;
      AppCompatImageView gluteLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (gluteLeftArrow == null) {
        break missingId;
      }

      id = R.id.glute_right_arrow;
      AppCompatImageView gluteRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (gluteRightArrow == null) {
        break missingId;
      }

      id = R.id.gluten_month_select_textview;
      TextView glutenMonthSelectTextview = ViewBindings.findChildViewById(rootView, id);
      if (glutenMonthSelectTextview == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.separator;
      LinearLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.text_indication;
      TextView textIndication = ViewBindings.findChildViewById(rootView, id);
      if (textIndication == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // This is the AppCompat Toolbar class, so the XML element must be that widget for the typed
      // assignment to hold.
      id = R.id.toolbar_gluten;
      Toolbar toolbarGluten = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGluten == null) {
        break missingId;
      }

      id = R.id.toolbar_gluten_layout;
      ConstraintLayout toolbarGlutenLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGlutenLayout == null) {
        break missingId;
      }

      id = R.id.toolbarlayout_back_button;
      AppCompatImageView toolbarlayoutBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarlayoutBackButton == null) {
        break missingId;
      }

      id = R.id.toolbarlayout_help_button;
      AppCompatImageView toolbarlayoutHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarlayoutHelpButton == null) {
        break missingId;
      }

      id = R.id.toolbarlayout_title;
      TextView toolbarlayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarlayoutTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null, so the constructor never
      // receives a null view.
      return new DemandeGlutenListBinding((CoordinatorLayout) rootView, appbarGluten,
          btValiderMaterial, checkboxesAssuresGluten, collapsingToolbarContents,
          collapsingtoolbarlayoutBackButton, collapsingtoolbarlayoutHelpButton,
          collapsingtoolbarlayoutNote, collapsingtoolbarlayoutTitle, gluteLeftArrow,
          gluteRightArrow, glutenMonthSelectTextview, imageView4, separator, textIndication,
          textView6, textView7, toolbarGluten, toolbarGlutenLayout, toolbarlayoutBackButton,
          toolbarlayoutHelpButton, toolbarlayoutTitle);
    }
    // getResourceName turns the failing numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so callers that catch only inflation
    // exceptions will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
