/*
 * Inflates or binds the fragment layout whose root is a RelativeLayout, and exposes two buttons, a
 * RelativeLayout that holds them, a content LinearLayout and a NestedScrollView. inflate creates
 * the view tree and hands it to bind, which resolves the five children by id in a fixed order and
 * throws on the first one absent, so every public field of a built binding is non-null.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class DemandeCmucChoixOrganismeFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSuivant;

  @NonNull
  public final Button btValider;

  @NonNull
  public final RelativeLayout buttons;

  @NonNull
  public final LinearLayout cmucFormulaireContenu;

  @NonNull
  public final NestedScrollView cmucFormulaireScroll;

  private DemandeCmucChoixOrganismeFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btSuivant, @NonNull Button btValider, @NonNull RelativeLayout buttons,
      @NonNull LinearLayout cmucFormulaireContenu, @NonNull NestedScrollView cmucFormulaireScroll) {
    this.rootView = rootView;
    this.btSuivant = btSuivant;
    this.btValider = btValider;
    this.buttons = buttons;
    this.cmucFormulaireContenu = cmucFormulaireContenu;
    this.cmucFormulaireScroll = cmucFormulaireScroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandeCmucChoixOrganismeFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemandeCmucChoixOrganismeFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false, so a non-null parent only lends layout params; attaching
    // happens just below, and passing attachToParent true with a null parent fails there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.demande_cmuc_choix_organisme_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandeCmucChoixOrganismeFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btSuivant, btValider, buttons, cmuc_formulaire_contenu, cmuc_formulaire_scroll;
    // any null breaks to the throw with id still set, so if only the scroll view is absent the
    // message names cmuc_formulaire_scroll.
    missingId: {
      id = R.id.btSuivant;
      Button btSuivant = ViewBindings.findChildViewById(rootView, id);
      if (btSuivant == null) {
        break missingId;
      }

      id = R.id.btValider;
      Button btValider = ViewBindings.findChildViewById(rootView, id);
      if (btValider == null) {
        break missingId;
      }

      id = R.id.buttons;
      RelativeLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.cmuc_formulaire_contenu;
      LinearLayout cmucFormulaireContenu = ViewBindings.findChildViewById(rootView, id);
      if (cmucFormulaireContenu == null) {
        break missingId;
      }

      id = R.id.cmuc_formulaire_scroll;
      NestedScrollView cmucFormulaireScroll = ViewBindings.findChildViewById(rootView, id);
      if (cmucFormulaireScroll == null) {
        break missingId;
      }

      // Casting requires the bound root to be a RelativeLayout; a different root type throws
      // ClassCastException.
      return new DemandeCmucChoixOrganismeFragmentLayoutBinding((RelativeLayout) rootView, btSuivant,
          btValider, buttons, cmucFormulaireContenu, cmucFormulaireScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers handling a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
