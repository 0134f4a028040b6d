/*
 * Wraps the recycler_view_item layout, whose root is a ConstraintLayout, and gives typed access to
 * its nested RecyclerView and year TextView. Callers either use inflate, which builds the view
 * tree from the layout and hands its root to bind, or call bind directly on a tree built
 * elsewhere. bind resolves each child by id and throws on the first one it cannot find, so every
 * returned binding has both fields set.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class RecyclerViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView glutenDemandesRecyclerviewMois;

  @NonNull
  public final TextView glutenYearTextView;

  /**
   * Private, so instances come only from bind, which passes in views it has already found and
   * checked for null.
   */
  private RecyclerViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView glutenDemandesRecyclerviewMois, @NonNull TextView glutenYearTextView) {
    this.rootView = rootView;
    this.glutenDemandesRecyclerviewMois = glutenDemandesRecyclerviewMois;
    this.glutenYearTextView = glutenYearTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from its XML
    // attributes, but attaching is left to the next step. When attachToParent is true, the parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the last lookup, so breaking out on the first null leaves it
    // pointing at the missing view, and the code after the block names that view in the exception.
    missingId: {
      id = R.id.gluten_demandes_recyclerview_mois;
      RecyclerView glutenDemandesRecyclerviewMois = ViewBindings.findChildViewById(rootView, id);
      if (glutenDemandesRecyclerviewMois == null) {
        break missingId;
      }

      id = R.id.gluten_year_textView;
      TextView glutenYearTextView = ViewBindings.findChildViewById(rootView, id);
      if (glutenYearTextView == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root of another type fails with
      // ClassCastException rather than with the missing-view message.
      return new RecyclerViewItemBinding((ConstraintLayout) rootView,
          glutenDemandesRecyclerviewMois, glutenYearTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
