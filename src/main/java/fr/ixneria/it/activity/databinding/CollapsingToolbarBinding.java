/*
 * Binds the collapsing_toolbar layout, whose views include an AppBarLayout, a
 * CollapsingToolbarLayout, a CoordinatorLayout, a ViewStub and several btValider variants. inflate
 * builds the tree and passes its root to bind. bind finds fourteen views by ID in a fixed order
 * and stops and throws at the first one missing; otherwise it gives them all to the private
 * constructor. Every public field is therefore non-null and refers to a view found under
 * getRoot().
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.tools.FrameLayoutLogin;

public final class CollapsingToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarImage;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * btValider and btValiderBackground, and their Material counterparts btValiderMaterial and
   * btValiderBackgroundMaterial, are four separate views, each with its own ID. All four must
   * remain in the layout for bind to succeed, whichever one is shown.
   */
  @NonNull
  public final Button btValider;

  @NonNull
  public final LinearLayout btValiderBackground;

  @NonNull
  public final ConstraintLayout btValiderBackgroundMaterial;

  @NonNull
  public final MaterialButton btValiderMaterial;

  /**
   * A further MaterialButton with its own ID, required by bind just like the other button
   * variants.
   */
  @NonNull
  public final MaterialButton btValiderMaterialGlutenFinScan;

  @NonNull
  public final TextView collapseToolbarTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayoutLogin conteneurFragments;

  @NonNull
  public final AppCompatImageView fabAddGluten;

  @NonNull
  public final ViewStub layoutStub;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ConstraintLayout relativeLayoutStubView;

  private CollapsingToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarImage, @NonNull AppBarLayout appBarLayout,
      @NonNull Button btValider, @NonNull LinearLayout btValiderBackground,
      @NonNull ConstraintLayout btValiderBackgroundMaterial,
      @NonNull MaterialButton btValiderMaterial,
      @NonNull MaterialButton btValiderMaterialGlutenFinScan,
      @NonNull TextView collapseToolbarTitle,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayoutLogin conteneurFragments, @NonNull AppCompatImageView fabAddGluten,
      @NonNull ViewStub layoutStub, @NonNull CoordinatorLayout mainContent,
      @NonNull ConstraintLayout relativeLayoutStubView) {
    this.rootView = rootView;
    this.actionbarImage = actionbarImage;
    this.appBarLayout = appBarLayout;
    this.btValider = btValider;
    this.btValiderBackground = btValiderBackground;
    this.btValiderBackgroundMaterial = btValiderBackgroundMaterial;
    this.btValiderMaterial = btValiderMaterial;
    this.btValiderMaterialGlutenFinScan = btValiderMaterialGlutenFinScan;
    this.collapseToolbarTitle = collapseToolbarTitle;
    this.collapsingToolbar = collapsingToolbar;
    this.conteneurFragments = conteneurFragments;
    this.fabAddGluten = fabAddGluten;
    this.layoutStub = layoutStub;
    this.mainContent = mainContent;
    this.relativeLayoutStubView = relativeLayoutStubView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsingToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout detached, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollapsingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself; the optional addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.collapsing_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollapsingToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id and then looks it up, so after a break id names the first absent view.
    // With fourteen lookups in this order, a missing fab_add_gluten means the first ten were
    // found, while layout_stub, main_content and relativeLayout_stubView were never checked.
    missingId: {
      id = R.id.actionbar_image;
      // The generic result is assigned to a typed local, so a view of the wrong class under one of
      // these IDs throws ClassCastException rather than taking the missing-ID path.
      ImageView actionbarImage = ViewBindings.findChildViewById(rootView, id);
      if (actionbarImage == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btValider;
      Button btValider = ViewBindings.findChildViewById(rootView, id);
      if (btValider == null) {
        break missingId;
      }

      id = R.id.btValiderBackground;
      LinearLayout btValiderBackground = ViewBindings.findChildViewById(rootView, id);
      if (btValiderBackground == null) {
        break missingId;
      }

      id = R.id.btValiderBackgroundMaterial;
      ConstraintLayout btValiderBackgroundMaterial = ViewBindings.findChildViewById(rootView, id);
      if (btValiderBackgroundMaterial == null) {
        break missingId;
      }

      id = R.id.btValiderMaterial;
      MaterialButton btValiderMaterial = ViewBindings.findChildViewById(rootView, id);
      if (btValiderMaterial == null) {
        break missingId;
      }

      id = R.id.btValiderMaterialGlutenFinScan;
      MaterialButton btValiderMaterialGlutenFinScan = ViewBindings.findChildViewById(rootView, id);
      if (btValiderMaterialGlutenFinScan == null) {
        break missingId;
      }

      id = R.id.collapseToolbarTitle;
      TextView collapseToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapseToolbarTitle == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.conteneur_fragments;
      FrameLayoutLogin conteneurFragments = ViewBindings.findChildViewById(rootView, id);
      if (conteneurFragments == null) {
        break missingId;
      }

      id = R.id.fab_add_gluten;
      AppCompatImageView fabAddGluten = ViewBindings.findChildViewById(rootView, id);
      if (fabAddGluten == null) {
        break missingId;
      }

      id = R.id.layout_stub;
      ViewStub layoutStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutStub == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.relativeLayout_stubView;
      ConstraintLayout relativeLayoutStubView = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutStubView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast requires a LinearLayout root.
      return new CollapsingToolbarBinding((LinearLayout) rootView, actionbarImage, appBarLayout,
          btValider, btValiderBackground, btValiderBackgroundMaterial, btValiderMaterial,
          btValiderMaterialGlutenFinScan, collapseToolbarTitle, collapsingToolbar,
          conteneurFragments, fabAddGluten, layoutStub, mainContent, relativeLayoutStubView);
    }
    // Turns the stored ID into its resource name for the message; the NullPointerException then
    // propagates to whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
