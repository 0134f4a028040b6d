/*
 * Gives typed access to five child views of the comp_sante_detail_fragment_layout layout: two
 * LinearLayout sections, a ListView and two TextViews. inflate builds the tree and hands the root
 * to bind. bind looks the children up by id in field order and keeps the last attempted id in a
 * local variable. On the first miss it throws a NullPointerException carrying that id's resource
 * name, and the private constructor runs only once all five views are found.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class CompSanteDetailFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout detailCompSante;

  /**
   * Filled from the view with id detail_demande_choix_oc. The field name and the id differ, so
   * searching the layout by the field name finds nothing.
   */
  @NonNull
  public final LinearLayout detailDemandeFennoVik;

  @NonNull
  public final ListView listViewCompSante;

  @NonNull
  public final TextView noteTeleTransText;

  @NonNull
  public final TextView textViewDateCompSante;

  private CompSanteDetailFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout detailCompSante, @NonNull LinearLayout detailDemandeFennoVik,
      @NonNull ListView listViewCompSante, @NonNull TextView noteTeleTransText,
      @NonNull TextView textViewDateCompSante) {
    this.rootView = rootView;
    this.detailCompSante = detailCompSante;
    this.detailDemandeFennoVik = detailDemandeFennoVik;
    this.listViewCompSante = listViewCompSante;
    this.noteTeleTransText = noteTeleTransText;
    this.textViewDateCompSante = textViewDateCompSante;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompSanteDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompSanteDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflater's return value; parent, if given, only supplies
    // layout params at this step.
    View root = inflater.inflate(R.layout.comp_sante_detail_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompSanteDetailFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detail_comp_sante;
      LinearLayout detailCompSante = ViewBindings.findChildViewById(rootView, id);
      if (detailCompSante == null) {
        break missingId;
      }

      // The id looked up is detail_demande_choix_oc, and that is the name the exception message
      // shows if the view is absent.
      id = R.id.detail_demande_choix_oc;
      LinearLayout detailDemandeFennoVik = ViewBindings.findChildViewById(rootView, id);
      if (detailDemandeFennoVik == null) {
        break missingId;
      }

      id = R.id.listViewCompSante;
      ListView listViewCompSante = ViewBindings.findChildViewById(rootView, id);
      if (listViewCompSante == null) {
        break missingId;
      }

      id = R.id.noteTeleTransText;
      TextView noteTeleTransText = ViewBindings.findChildViewById(rootView, id);
      if (noteTeleTransText == null) {
        break missingId;
      }

      id = R.id.textViewDateCompSante;
      TextView textViewDateCompSante = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateCompSante == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Two children are LinearLayout
      // and two are TextView, so swapping either pair would still compile and silently cross the
      // fields.
      return new CompSanteDetailFragmentLayoutBinding((RelativeLayout) rootView, detailCompSante,
          detailDemandeFennoVik, listViewCompSante, noteTeleTransText, textViewDateCompSante);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
