/*
 * Binds the dashboard_promotion_card layout. inflate loads the layout, then bind checks that the
 * promotion ImageView and the CircularProgressWheel exist under the card root and stores them,
 * with the root, in final fields. bind either returns a complete instance or throws, so the fields
 * are never null after construction. getRoot gives back the card so the caller can place it in a
 * hierarchy.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.CircularProgressWheel;

public final class DashboardPromotionCardBinding implements ViewBinding {
  /**
   * This is held twice, here and as cardPromotion, because the root card is also a named view of
   * the layout.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardPromotion;

  @NonNull
  public final ImageView imagePromotion;

  @NonNull
  public final CircularProgressWheel progressPromotion;

  private DashboardPromotionCardBinding(@NonNull CardView rootView,
      @NonNull CardView cardPromotion, @NonNull ImageView imagePromotion,
      @NonNull CircularProgressWheel progressPromotion) {
    this.rootView = rootView;
    this.cardPromotion = cardPromotion;
    this.imagePromotion = imagePromotion;
    this.progressPromotion = progressPromotion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardPromotionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardPromotionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent generate the root's layout
    // params. The optional addView then attaches the view exactly once.
    View root = inflater.inflate(R.layout.dashboard_promotion_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardPromotionCardBinding bind(@NonNull View rootView) {
    // The root is cast instead of looked up, because findChildViewById never matches the root
    // itself.
    CardView cardPromotion = (CardView) rootView;

    int id;
    // Each failed lookup breaks out of this block with id left at the failing id. Only a full pass
    // reaches the return.
    missingId: {
      id = R.id.image_promotion;
      ImageView imagePromotion = ViewBindings.findChildViewById(rootView, id);
      if (imagePromotion == null) {
        break missingId;
      }

      id = R.id.progress_promotion;
      CircularProgressWheel progressPromotion = ViewBindings.findChildViewById(rootView, id);
      if (progressPromotion == null) {
        break missingId;
      }

      return new DashboardPromotionCardBinding((CardView) rootView, cardPromotion, imagePromotion,
          progressPromotion);
    }
    // If image_promotion is missing, the second lookup never runs, so only the first missing id is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
