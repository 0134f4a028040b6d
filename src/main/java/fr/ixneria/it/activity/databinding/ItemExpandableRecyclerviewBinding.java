/*
 * Holds references to the item_expandable_recyclerview layout: an arrow image, a line view, a
 * RecyclerView and two title texts under a ConstraintLayout root. inflate builds the tree from
 * resources and passes it to bind. bind resolves the five children by id in order, breaking out at
 * the first one not found and turning that id into the exception message. The class only stores
 * references and sets no state on any view, such as the RecyclerView's adapter or layout manager.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ItemExpandableRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitlePagination;

  private ItemExpandableRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull View lineView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle,
      @NonNull TextView tvTitlePagination) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.lineView = lineView;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvTitlePagination = tvTitlePagination;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandableRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandableRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters for the root; attachment waits for the addView below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_expandable_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandableRecyclerviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Lookups run in field order; for example, if recyclerView is missing, ivArrow and lineView
    // are found, the third lookup breaks, and the error names recyclerView.
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitlePagination;
      TextView tvTitlePagination = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePagination == null) {
        break missingId;
      }

      // Reached only when all five children exist; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ItemExpandableRecyclerviewBinding((ConstraintLayout) rootView, ivArrow, lineView,
          recyclerView, tvTitle, tvTitlePagination);
    }
    // id holds the last identifier assigned before the break, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
