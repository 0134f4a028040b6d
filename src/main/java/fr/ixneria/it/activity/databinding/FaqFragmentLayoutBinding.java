/*
 * Binds the FAQ fragment layout, rooted in a RelativeLayout, to typed fields for two buttons, a
 * title, an expandable list and a button zone. inflate creates the tree and passes its root to
 * bind, and bind can also wrap a tree that already exists. bind checks the five ids in a fixed
 * order and throws a NullPointerException naming the first that is missing, so callers get either
 * every view or no binding.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

@SuppressWarnings("checkstyle:MissingJavadocType")
public final class FaqFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAnnuler;

  @NonNull
  public final Button btnContinuer;

  @NonNull
  public final TextView faqTitre;

  @NonNull
  public final ExpandableListView listeCellulesFaq;

  /**
   * Looked up apart from the two buttons; bind does not check that the buttons sit inside this
   * layout.
   */
  @NonNull
  public final LinearLayout zoneBtn;

  private FaqFragmentLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAnnuler,
      @NonNull Button btnContinuer, @NonNull TextView faqTitre,
      @NonNull ExpandableListView listeCellulesFaq, @NonNull LinearLayout zoneBtn) {
    this.rootView = rootView;
    this.btnAnnuler = btnAnnuler;
    this.btnContinuer = btnContinuer;
    this.faqTitre = faqTitre;
    this.listeCellulesFaq = listeCellulesFaq;
    this.zoneBtn = zoneBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind casts; parent only shapes
    // layout parameters.
    View root = inflater.inflate(R.layout.faq_fragment_layout, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqFragmentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The order of the lookups decides which id is reported when more than one view is missing:
    // only the first failure is seen.
    missingId: {
      id = R.id.btn_annuler;
      Button btnAnnuler = ViewBindings.findChildViewById(rootView, id);
      if (btnAnnuler == null) {
        break missingId;
      }

      id = R.id.btn_continuer;
      Button btnContinuer = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuer == null) {
        break missingId;
      }

      id = R.id.faq_titre;
      TextView faqTitre = ViewBindings.findChildViewById(rootView, id);
      if (faqTitre == null) {
        break missingId;
      }

      id = R.id.listeCellulesFaq;
      ExpandableListView listeCellulesFaq = ViewBindings.findChildViewById(rootView, id);
      if (listeCellulesFaq == null) {
        break missingId;
      }

      id = R.id.zoneBtn;
      LinearLayout zoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (zoneBtn == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; another type throws ClassCastException after all
      // five lookups pass.
      return new FaqFragmentLayoutBinding((RelativeLayout) rootView, btnAnnuler, btnContinuer,
          faqTitre, listeCellulesFaq, zoneBtn);
    }
    // Converts the first missing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
