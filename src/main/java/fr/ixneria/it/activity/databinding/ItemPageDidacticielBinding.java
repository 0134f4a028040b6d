/*
 * Binds the item_page_didacticiel layout: it inflates or accepts its ConstraintLayout root and
 * resolves four descendants, a Guideline, an image, a WebView and a RelativeLayout, into final
 * fields. The two inflate overloads delegate to bind. bind either returns an instance with every
 * field set or throws naming the first view it could not find.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ItemPageDidacticielBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline only positions other views within the ConstraintLayout, yet bind still requires
   * it, so removing it from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final AppCompatImageView pictoDidacticiel;

  /**
   * Held as a WebView, so callers fill it through WebView methods rather than a TextView setter.
   */
  @NonNull
  public final WebView texteDidacticiel;

  @NonNull
  public final RelativeLayout viewDidacticiel;

  private ItemPageDidacticielBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull AppCompatImageView pictoDidacticiel,
      @NonNull WebView texteDidacticiel, @NonNull RelativeLayout viewDidacticiel) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.pictoDidacticiel = pictoDidacticiel;
    this.texteDidacticiel = texteDidacticiel;
    this.viewDidacticiel = viewDidacticiel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageDidacticielBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageDidacticielBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params for the root; inflate returns the page root, and
    // the manual addView below runs only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_page_didacticiel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageDidacticielBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being searched, so when the block is left early the message names
    // that view; with guideline1 and texteDidacticiel both absent, only guideline1 is reported.
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.picto_didacticiel;
      AppCompatImageView pictoDidacticiel = ViewBindings.findChildViewById(rootView, id);
      if (pictoDidacticiel == null) {
        break missingId;
      }

      id = R.id.texte_didacticiel;
      WebView texteDidacticiel = ViewBindings.findChildViewById(rootView, id);
      if (texteDidacticiel == null) {
        break missingId;
      }

      id = R.id.view_didacticiel;
      RelativeLayout viewDidacticiel = ViewBindings.findChildViewById(rootView, id);
      if (viewDidacticiel == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even if all
      // four children were found.
      return new ItemPageDidacticielBinding((ConstraintLayout) rootView, guideline1,
          pictoDidacticiel, texteDidacticiel, viewDidacticiel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
