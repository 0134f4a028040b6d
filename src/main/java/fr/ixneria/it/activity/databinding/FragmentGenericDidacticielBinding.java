/*
 * Binds the fragment_generic_didacticiel layout, which has a ConstraintLayout root and nine
 * required child views, among them the ViewPager2 pager and a SpringDotsIndicator. Both inflate
 * methods build the view tree and pass it to bind. bind resolves each id in order and builds the
 * binding only when all nine are present; otherwise it throws a NullPointerException that carries
 * the name of the first missing id.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import fr.ixneria.it.activity.R;

public final class FragmentGenericDidacticielBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView didacticielEnd;

  @NonNull
  public final ImageView didacticielFond;

  @NonNull
  public final TextView didacticielPlusTard;

  @NonNull
  public final ImageView didacticielRetour;

  @NonNull
  public final ImageView didacticielSuivant;

  @NonNull
  public final TextView didacticielTitle;

  @NonNull
  public final SpringDotsIndicator dotsIndicator;

  /**
   * A Guideline only helps position other views inside a ConstraintLayout, yet bind requires it
   * like any visible view, so taking it out of the XML makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * A ViewPager2, unlike the ViewPager in the gluten demo binding, so code that sets up its
   * adapter or page callbacks must use the ViewPager2 API.
   */
  @NonNull
  public final ViewPager2 pager;

  private FragmentGenericDidacticielBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView didacticielEnd, @NonNull ImageView didacticielFond,
      @NonNull TextView didacticielPlusTard, @NonNull ImageView didacticielRetour,
      @NonNull ImageView didacticielSuivant, @NonNull TextView didacticielTitle,
      @NonNull SpringDotsIndicator dotsIndicator, @NonNull Guideline guideline,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.didacticielEnd = didacticielEnd;
    this.didacticielFond = didacticielFond;
    this.didacticielPlusTard = didacticielPlusTard;
    this.didacticielRetour = didacticielRetour;
    this.didacticielSuivant = didacticielSuivant;
    this.didacticielTitle = didacticielTitle;
    this.dotsIndicator = dotsIndicator;
    this.guideline = guideline;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenericDidacticielBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes from the XML are not applied and the
    // caller has to attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenericDidacticielBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters here; when attachToParent is true it must
    // be non-null, since addView is called on it below.
    View root = inflater.inflate(R.layout.fragment_generic_didacticiel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenericDidacticielBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id, which is reported below.
    int id;
    // The lookups run in this fixed order, and a break leaves id set to the first missing view,
    // which is the only one reported.
    missingId: {
      id = R.id.didacticiel_end;
      TextView didacticielEnd = ViewBindings.findChildViewById(rootView, id);
      if (didacticielEnd == null) {
        break missingId;
      }

      id = R.id.didacticiel_fond;
      ImageView didacticielFond = ViewBindings.findChildViewById(rootView, id);
      if (didacticielFond == null) {
        break missingId;
      }

      id = R.id.didacticiel_plus_tard;
      TextView didacticielPlusTard = ViewBindings.findChildViewById(rootView, id);
      if (didacticielPlusTard == null) {
        break missingId;
      }

      id = R.id.didacticiel_retour;
      ImageView didacticielRetour = ViewBindings.findChildViewById(rootView, id);
      if (didacticielRetour == null) {
        break missingId;
      }

      id = R.id.didacticiel_suivant;
      ImageView didacticielSuivant = ViewBindings.findChildViewById(rootView, id);
      if (didacticielSuivant == null) {
        break missingId;
      }

      id = R.id.didacticiel_title;
      TextView didacticielTitle = ViewBindings.findChildViewById(rootView, id);
      if (didacticielTitle == null) {
        break missingId;
      }

      // R.id.dots_indicator is the same constant used by the gluten demo binding, because R.id
      // holds one value per id name, whichever layout declares it.
      id = R.id.dots_indicator;
      SpringDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new FragmentGenericDidacticielBinding((ConstraintLayout) rootView, didacticielEnd,
          didacticielFond, didacticielPlusTard, didacticielRetour, didacticielSuivant,
          didacticielTitle, dotsIndicator, guideline, pager);
    }
    // Turns the numeric id into its full resource name for the message, so the error points at the
    // XML entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
