/*
 * Binds the recycler_view_item_1 layout, whose root is a ConstraintLayout, to one
 * AppCompatImageView and two TextViews. Both inflate overloads end in bind, which requires all
 * three ids and otherwise throws a NullPointerException naming the first missing one. Each call
 * inflates a fresh tree, so each instance holds the views of its own copy of the layout.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class RecyclerViewItem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so bind's cast accepts that class or a subclass only; a plain
   * ImageView under imageView2 throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final TextView textViewBeneficiaire;

  @NonNull
  public final TextView textViewMois;

  /**
   * Private; instances come only from bind once all three views are found.
   */
  private RecyclerViewItem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView2, @NonNull TextView textViewBeneficiaire,
      @NonNull TextView textViewMois) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.textViewBeneficiaire = textViewBeneficiaire;
    this.textViewMois = textViewMois;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only so that the root's layout_* attributes become LayoutParams; because
    // attachToRoot is false, the return value is the row's own root.
    View root = inflater.inflate(R.layout.recycler_view_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.imageView2;
      // Lookups cover rootView's descendants only, in the order imageView2, textView_beneficiaire,
      // textView_mois.
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView_beneficiaire;
      TextView textViewBeneficiaire = ViewBindings.findChildViewById(rootView, id);
      if (textViewBeneficiaire == null) {
        break missingId;
      }

      id = R.id.textView_mois;
      TextView textViewMois = ViewBindings.findChildViewById(rootView, id);
      if (textViewMois == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens after the three lookups, so a wrong root type shows up
      // as ClassCastException, not as a missing view.
      return new RecyclerViewItem1Binding((ConstraintLayout) rootView, imageView2,
          textViewBeneficiaire, textViewMois);
    }
    // Example: if only textView_mois is missing, the first two lookups pass, id holds
    // R.id.textView_mois, and the message ends in id/textView_mois.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
