/*
 * Binds the searchable autocomplete list layout to typed fields: an alphabetical index list, a
 * sticky-header result list, a search field, labels and a clear icon. Both inflate methods create
 * the layout from its resource and pass the root to bind, which callers may also use on a root
 * they inflated themselves. bind checks the seven views in a fixed order and throws a
 * NullPointerException naming the first absent ID. The root is cast to RelativeLayout, so the
 * layout's top element must be of that type.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class AutocompleteLayoutFragmentBinding implements ViewBinding {
  /**
   * Root of the hierarchy, given back by getRoot and never looked up by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView alphabeticalListView;

  @NonNull
  public final StickyListHeadersListView autocompleteListe;

  @NonNull
  public final EditText champRecherche;

  @NonNull
  public final TextView champSaisieLibre;

  @NonNull
  public final TextView labelRecherche;

  @NonNull
  public final LinearLayout layoutRecherche;

  @NonNull
  public final ImageView rechercueAutocompleteClear;

  /**
   * Private; reached only from bind, which guarantees all arguments are non-null.
   */
  private AutocompleteLayoutFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView alphabeticalListView,
      @NonNull StickyListHeadersListView autocompleteListe, @NonNull EditText champRecherche,
      @NonNull TextView champSaisieLibre, @NonNull TextView labelRecherche,
      @NonNull LinearLayout layoutRecherche, @NonNull ImageView rechercueAutocompleteClear) {
    this.rootView = rootView;
    this.alphabeticalListView = alphabeticalListView;
    this.autocompleteListe = autocompleteListe;
    this.champRecherche = champRecherche;
    this.champSaisieLibre = champSaisieLibre;
    this.labelRecherche = labelRecherche;
    this.layoutRecherche = layoutRecherche;
    this.rechercueAutocompleteClear = rechercueAutocompleteClear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocompleteLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutocompleteLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so the return value is the inflated root whatever
    // attachToParent is.
    View root = inflater.inflate(R.layout.autocomplete_layout_fragment, parent, false);
    // Calls addView on parent, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutocompleteLayoutFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID searched for, which
    // the lines after the block report.
    missingId: {
      // The lookup order sets which ID is reported when several are missing: with both this list
      // and champ_recherche absent, only alphabeticalListView is named.
      id = R.id.alphabeticalListView;
      ListView alphabeticalListView = ViewBindings.findChildViewById(rootView, id);
      if (alphabeticalListView == null) {
        break missingId;
      }

      id = R.id.autocomplete_liste;
      // The result list is a StickyListHeadersListView from its library; any other view under this
      // ID fails the assignment cast.
      StickyListHeadersListView autocompleteListe = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteListe == null) {
        break missingId;
      }

      id = R.id.champ_recherche;
      EditText champRecherche = ViewBindings.findChildViewById(rootView, id);
      if (champRecherche == null) {
        break missingId;
      }

      id = R.id.champ_saisie_libre;
      TextView champSaisieLibre = ViewBindings.findChildViewById(rootView, id);
      if (champSaisieLibre == null) {
        break missingId;
      }

      id = R.id.label_recherche;
      TextView labelRecherche = ViewBindings.findChildViewById(rootView, id);
      if (labelRecherche == null) {
        break missingId;
      }

      id = R.id.layout_recherche;
      LinearLayout layoutRecherche = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecherche == null) {
        break missingId;
      }

      id = R.id.rechercue_autocomplete_clear;
      ImageView rechercueAutocompleteClear = ViewBindings.findChildViewById(rootView, id);
      if (rechercueAutocompleteClear == null) {
        break missingId;
      }

      // Built only after every lookup above returned a view.
      return new AutocompleteLayoutFragmentBinding((RelativeLayout) rootView, alphabeticalListView,
          autocompleteListe, champRecherche, champSaisieLibre, labelRecherche, layoutRecherche,
          rechercueAutocompleteClear);
    }
    // Only one ID is ever reported, the first one found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
