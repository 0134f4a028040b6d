/*
 * Holds final references to the views of a screen built on a CoordinatorLayout. These include an
 * app bar with a toolbar, five image views, three text views, a back button, and a nested scroll
 * area with a ListView. All sixteen references are set once in the constructor and never
 * reassigned. getRoot returns the CoordinatorLayout so the holder satisfies ViewBinding. No
 * inflate or bind method is declared, so callers must supply every view themselves.
 */
package app.binding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class DetailHeaderHolder implements ViewBinding {
   public final CoordinatorLayout rootLayout;
   public final AppBarLayout appBar;
   public final MaterialButton backButton;
   public final ConstraintLayout contentLayout;
   public final AppCompatImageView logoImage;
   public final AppCompatImageView avatarImage;
   public final TextView titleText;
   public final AppCompatImageView closeImage;
   public final NestedScrollView scrollView;
   public final ListView itemList;
   public final TextView subtitleText;
   public final TextView headerText;
   public final ConstraintLayout headerLayout;
   public final Toolbar toolbar;
   public final AppCompatImageView searchIcon;
   public final AppCompatImageView menuIcon;

   /**
    * Parameters follow the field declaration order exactly. Five share the AppCompatImageView type
    * and three share TextView, so two of the same type passed in each other's place would compile
    * and swap silently.
    */
   public DetailHeaderHolder(CoordinatorLayout rootLayout, AppBarLayout appBar, MaterialButton backButton, ConstraintLayout contentLayout, AppCompatImageView logoImage, AppCompatImageView avatarImage, TextView titleText, AppCompatImageView closeImage, NestedScrollView scrollView, ListView itemList, TextView subtitleText, TextView headerText, ConstraintLayout headerLayout, Toolbar toolbar, AppCompatImageView searchIcon, AppCompatImageView menuIcon) {
      this.rootLayout = rootLayout;
      this.appBar = appBar;
      this.backButton = backButton;
      this.contentLayout = contentLayout;
      this.logoImage = logoImage;
      this.avatarImage = avatarImage;
      this.titleText = titleText;
      this.closeImage = closeImage;
      this.scrollView = scrollView;
      this.itemList = itemList;
      this.subtitleText = subtitleText;
      this.headerText = headerText;
      this.headerLayout = headerLayout;
      this.toolbar = toolbar;
      this.searchIcon = searchIcon;
      this.menuIcon = menuIcon;
   }

   @Override
   public final View getRoot() {
      return this.rootLayout;
   }

}
