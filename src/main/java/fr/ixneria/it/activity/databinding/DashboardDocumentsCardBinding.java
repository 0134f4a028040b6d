/*
 * Gives typed access to the views of the dashboard_documents_card layout. inflate builds the view
 * tree and passes its root to bind. bind checks each required child in a fixed order and either
 * throws for the first absent one or returns a binding whose fields are all set. bind also accepts
 * a root inflated by other code.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class DashboardDocumentsCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final CardView cardDocuments;

  @NonNull
  public final ImageView cardDocumentsIcon;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView messageAlerte;

  private DashboardDocumentsCardBinding(@NonNull CardView rootView,
      @NonNull CardView cardDocuments, @NonNull ImageView cardDocumentsIcon,
      @NonNull TextView cardTitle, @NonNull TextView messageAlerte) {
    this.rootView = rootView;
    this.cardDocuments = cardDocuments;
    this.cardDocumentsIcon = cardDocumentsIcon;
    this.cardTitle = cardTitle;
    this.messageAlerte = messageAlerte;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardDocumentsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller owns placing getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardDocumentsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; parent is only used for layout params, and addView
    // below does the attaching, so attachToParent set to true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.dashboard_documents_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardDocumentsCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // The cast comes before the child lookups, so a root of another type fails with
      // ClassCastException even if a child is also absent.
      CardView cardDocuments = (CardView) rootView;

      id = R.id.card_documents_icon;
      // findChildViewById looks the id up among the root's children; its generic result is cast to
      // ImageView on assignment, so a view of the wrong type under this id throws
      // ClassCastException.
      ImageView cardDocumentsIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardDocumentsIcon == null) {
        break missingId;
      }

      // card_title and message_alerte are looked up after the icon, so when several children are
      // absent the icon is the one reported.
      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.message_alerte;
      TextView messageAlerte = ViewBindings.findChildViewById(rootView, id);
      if (messageAlerte == null) {
        break missingId;
      }

      return new DashboardDocumentsCardBinding((CardView) rootView, cardDocuments,
          cardDocumentsIcon, cardTitle, messageAlerte);
    }
    // id still holds the failed lookup's id, and getResourceName resolves it to a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
