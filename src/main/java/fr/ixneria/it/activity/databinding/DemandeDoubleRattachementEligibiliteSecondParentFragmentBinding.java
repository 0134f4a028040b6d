/*
 * Binds the demande_double_rattachement_eligibilite_second_parent_fragment layout to typed
 * references for four descendant views under a NestedScrollView root. inflate builds the tree and
 * passes its root to bind. bind finds each view by id in a fixed order and builds the binding only
 * when all four are present; otherwise it throws a NullPointerException naming the first id not
 * found.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.ChampSaisieDateNew;
import fr.ixneria.it.widget.ChampSaisieNir15New;

/**
 * Instances exist only through bind, so each field refers to a view already found in the tree that
 * getRoot returns.
 */
public final class DemandeDoubleRattachementEligibiliteSecondParentFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as ChampSaisieDateNew, just as nirField is typed as ChampSaisieNir15New; bind's lookups
   * cast to these types, so a view of another class with the same id fails with ClassCastException
   * rather than the missing-id error.
   */
  @NonNull
  public final ChampSaisieDateNew datenaissanceField;

  @NonNull
  public final TextView eligibiliteSecondParentTitre;

  @NonNull
  public final Spinner listeLienParente;

  @NonNull
  public final ChampSaisieNir15New nirField;

  private DemandeDoubleRattachementEligibiliteSecondParentFragmentBinding(
      @NonNull NestedScrollView rootView, @NonNull ChampSaisieDateNew datenaissanceField,
      @NonNull TextView eligibiliteSecondParentTitre, @NonNull Spinner listeLienParente,
      @NonNull ChampSaisieNir15New nirField) {
    this.rootView = rootView;
    this.datenaissanceField = datenaissanceField;
    this.eligibiliteSecondParentTitre = eligibiliteSecondParentTitre;
    this.listeLienParente = listeLienParente;
    this.nirField = nirField;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandeDoubleRattachementEligibiliteSecondParentFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; the inflater never attaches, so it
   * returns the layout root that bind casts to NestedScrollView.
   */
  @NonNull
  public static DemandeDoubleRattachementEligibiliteSecondParentFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.demande_double_rattachement_eligibilite_second_parent_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandeDoubleRattachementEligibiliteSecondParentFragmentBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id stays readable after the block; a failed liste_lien_parente lookup, for example, leaves
    // id set to that id after two found views, and nir_field is never looked up.
    missingId: {
      id = R.id.datenaissance_field;
      ChampSaisieDateNew datenaissanceField = ViewBindings.findChildViewById(rootView, id);
      if (datenaissanceField == null) {
        break missingId;
      }

      id = R.id.eligibilite_secondParent_titre;
      TextView eligibiliteSecondParentTitre = ViewBindings.findChildViewById(rootView, id);
      if (eligibiliteSecondParentTitre == null) {
        break missingId;
      }

      id = R.id.liste_lien_parente;
      Spinner listeLienParente = ViewBindings.findChildViewById(rootView, id);
      if (listeLienParente == null) {
        break missingId;
      }

      id = R.id.nir_field;
      ChampSaisieNir15New nirField = ViewBindings.findChildViewById(rootView, id);
      if (nirField == null) {
        break missingId;
      }

      return new DemandeDoubleRattachementEligibiliteSecondParentFragmentBinding((NestedScrollView) rootView,
          datenaissanceField, eligibiliteSecondParentTitre, listeLienParente, nirField);
    }
    // The numeric id becomes its package:id/entry name, so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
