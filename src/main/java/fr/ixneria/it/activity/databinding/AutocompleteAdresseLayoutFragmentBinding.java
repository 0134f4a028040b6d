/*
 * Binds the address autocomplete layout, whose root is a RelativeLayout, to typed fields for its
 * list, input field, error text and progress views. The inflate methods inflate the layout and
 * then call bind, and bind can also be called on a root that is already inflated. bind resolves
 * the seven child views one after another and stops at the first ID with no matching descendant,
 * throwing a NullPointerException that names it. Because every field is set only after all lookups
 * succeed, a caller holding an instance can use any field without null checks.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.ChampSaisie;
import fr.ixneria.it.widget.CircularProgressWheel;

public final class AutocompleteAdresseLayoutFragmentBinding implements ViewBinding {
  /**
   * The inflated root, returned as a RelativeLayout by getRoot; bind fails with ClassCastException
   * if the root has another type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView autocompleteListe;

  @NonNull
  public final TextView champAdresseSaisie;

  @NonNull
  public final ChampSaisie champRechercheAdresse;

  @NonNull
  public final LinearLayout layoutRechercheAdresse;

  @NonNull
  public final TextView msgErrorChgAdresse;

  @NonNull
  public final CircularProgressWheel progressRechercheAdresse;

  @NonNull
  public final LinearLayout viewProgress;

  /**
   * Private, so the only way to get an instance is through bind, after all seven lookups have
   * succeeded.
   */
  private AutocompleteAdresseLayoutFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView autocompleteListe, @NonNull TextView champAdresseSaisie,
      @NonNull ChampSaisie champRechercheAdresse, @NonNull LinearLayout layoutRechercheAdresse,
      @NonNull TextView msgErrorChgAdresse, @NonNull CircularProgressWheel progressRechercheAdresse,
      @NonNull LinearLayout viewProgress) {
    this.rootView = rootView;
    this.autocompleteListe = autocompleteListe;
    this.champAdresseSaisie = champAdresseSaisie;
    this.champRechercheAdresse = champRechercheAdresse;
    this.layoutRechercheAdresse = layoutRechercheAdresse;
    this.msgErrorChgAdresse = msgErrorChgAdresse;
    this.progressRechercheAdresse = progressRechercheAdresse;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocompleteAdresseLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutocompleteAdresseLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that parent only supplies layout params; the view is attached below when
    // asked, so this method always returns the layout's own root.
    View root = inflater.inflate(R.layout.autocomplete_adresse_layout_fragment, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutocompleteAdresseLayoutFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a break leaves this block, id names the view that was not
    // found.
    missingId: {
      id = R.id.autocomplete_liste;
      // The view is cast to the declared type on assignment, so a view with this ID but a
      // different class fails with ClassCastException rather than returning null.
      RecyclerView autocompleteListe = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteListe == null) {
        break missingId;
      }

      id = R.id.champ_adresse_saisie;
      TextView champAdresseSaisie = ViewBindings.findChildViewById(rootView, id);
      if (champAdresseSaisie == null) {
        break missingId;
      }

      id = R.id.champ_recherche_adresse;
      ChampSaisie champRechercheAdresse = ViewBindings.findChildViewById(rootView, id);
      if (champRechercheAdresse == null) {
        break missingId;
      }

      id = R.id.layout_recherche_adresse;
      LinearLayout layoutRechercheAdresse = ViewBindings.findChildViewById(rootView, id);
      if (layoutRechercheAdresse == null) {
        break missingId;
      }

      id = R.id.msg_error_chg_adresse;
      TextView msgErrorChgAdresse = ViewBindings.findChildViewById(rootView, id);
      if (msgErrorChgAdresse == null) {
        break missingId;
      }

      id = R.id.progress_recherche_adresse;
      CircularProgressWheel progressRechercheAdresse = ViewBindings.findChildViewById(rootView, id);
      if (progressRechercheAdresse == null) {
        break missingId;
      }

      id = R.id.view_progress;
      LinearLayout viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // Only reached once all seven views were found.
      return new AutocompleteAdresseLayoutFragmentBinding((RelativeLayout) rootView, autocompleteListe,
          champAdresseSaisie, champRechercheAdresse, layoutRechercheAdresse, msgErrorChgAdresse,
          progressRechercheAdresse, viewProgress);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
