/*
 * One-shot global-layout callbacks that adjust the fragment's views once real sizes are known.
 * Each case first removes itself from its observer, so it acts on a single layout pass. Type 0
 * requests another layout of rootLayout. Type 1 stretches views.form to the container's measured
 * height. Other types make the scroll view fill its parent with a bottom margin equal to the
 * footer height.
 */
package app.evvovex;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

public final class LayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
   // Selects which layout adjustment this listener performs once
   public final int type;
   public final IdentityDocumentFragment fragment;

   public LayoutListener2(IdentityDocumentFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onGlobalLayout() {
      switch(this.type) {
      case 0: {
         IdentityDocumentFragment fragment = this.fragment;
         fragment.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
         fragment.rootLayout.requestLayout();
         break;
      }
      case 1: {
         IdentityDocumentFragment fragment = this.fragment;
         fragment.requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
         RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)fragment.views.form.getLayoutParams();
         // Reading getHeight here works because the container has already been measured by the
         // time a global layout fires.
         layoutParams.height = ((RelativeLayout)fragment.views.container).getHeight();
         fragment.views.form.setLayoutParams(layoutParams);
         break;
      }
      default: {
         IdentityDocumentFragment fragment = this.fragment;
         fragment.requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
         // -1 is MATCH_PARENT for width and height; a footer height of 120 leaves the scroll view
         // ending 120 pixels above the parent's bottom.
         ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
         params.setMargins(0, 0, 0, fragment.getFooterHeight());
         ((NestedScrollView)fragment.views.rootFrame).setLayoutParams(params);
      }
      }

   }
}
