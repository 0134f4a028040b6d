/*
 * Wraps rendezvous_cpam_fragment_layout, rooted in a RelativeLayout, and exposes fifteen of its
 * descendants: three LinearLayout frames, two Buttons, a ScrollView and nine TextViews. inflate
 * creates the tree and delegates to bind. bind finds each view under the root in a fixed order and
 * either builds the binding with every field set or throws, naming the first id that is absent.
 * Because every field is final and set once, a binding keeps referring to the same view objects
 * for as long as it lives.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class RendezvousCpamFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three cadre fields are LinearLayout containers. bind checks only that a view with each id
   * exists and can be assigned to LinearLayout, not what it contains.
   */
  @NonNull
  public final LinearLayout cadreRdVAdresse;

  @NonNull
  public final LinearLayout cadreRdVDateHoraire;

  @NonNull
  public final LinearLayout cadreRdVSite;

  @NonNull
  public final TextView rendezvousCPAMAdressePointaccueil;

  @NonNull
  public final TextView rendezvousCPAMAdresseTitle;

  @NonNull
  public final Button rendezvousCPAMAgenda;

  @NonNull
  public final TextView rendezvousCPAMDate;

  @NonNull
  public final TextView rendezvousCPAMDateTitle;

  @NonNull
  public final TextView rendezvousCPAMInformation;

  @NonNull
  public final Button rendezvousCPAMItineraire;

  @NonNull
  public final TextView rendezvousCPAMMotif;

  @NonNull
  public final TextView rendezvousCPAMMotifTitle;

  @NonNull
  public final TextView rendezvousCPAMNomPointaccueil;

  /**
   * The ScrollView is found like any other child. The lookup descends through the root's children,
   * so the views listed after it are found whether they sit inside the ScrollView or beside it.
   */
  @NonNull
  public final ScrollView rendezvousCPAMScroll;

  @NonNull
  public final TextView rendezvousCPAMSiteTitle;

  /**
   * The parameter order must match the argument order in bind. Nine parameters share the type
   * TextView, so swapping two would still compile but would bind the wrong views to the fields.
   */
  private RendezvousCpamFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cadreRdVAdresse, @NonNull LinearLayout cadreRdVDateHoraire,
      @NonNull LinearLayout cadreRdVSite, @NonNull TextView rendezvousCPAMAdressePointaccueil,
      @NonNull TextView rendezvousCPAMAdresseTitle, @NonNull Button rendezvousCPAMAgenda,
      @NonNull TextView rendezvousCPAMDate, @NonNull TextView rendezvousCPAMDateTitle,
      @NonNull TextView rendezvousCPAMInformation, @NonNull Button rendezvousCPAMItineraire,
      @NonNull TextView rendezvousCPAMMotif, @NonNull TextView rendezvousCPAMMotifTitle,
      @NonNull TextView rendezvousCPAMNomPointaccueil, @NonNull ScrollView rendezvousCPAMScroll,
      @NonNull TextView rendezvousCPAMSiteTitle) {
    this.rootView = rootView;
    this.cadreRdVAdresse = cadreRdVAdresse;
    this.cadreRdVDateHoraire = cadreRdVDateHoraire;
    this.cadreRdVSite = cadreRdVSite;
    this.rendezvousCPAMAdressePointaccueil = rendezvousCPAMAdressePointaccueil;
    this.rendezvousCPAMAdresseTitle = rendezvousCPAMAdresseTitle;
    this.rendezvousCPAMAgenda = rendezvousCPAMAgenda;
    this.rendezvousCPAMDate = rendezvousCPAMDate;
    this.rendezvousCPAMDateTitle = rendezvousCPAMDateTitle;
    this.rendezvousCPAMInformation = rendezvousCPAMInformation;
    this.rendezvousCPAMItineraire = rendezvousCPAMItineraire;
    this.rendezvousCPAMMotif = rendezvousCPAMMotif;
    this.rendezvousCPAMMotifTitle = rendezvousCPAMMotifTitle;
    this.rendezvousCPAMNomPointaccueil = rendezvousCPAMNomPointaccueil;
    this.rendezvousCPAMScroll = rendezvousCPAMScroll;
    this.rendezvousCPAMSiteTitle = rendezvousCPAMSiteTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind, so changes made through it show in
    // the live view tree.
    return rootView;
  }

  @NonNull
  public static RendezvousCpamFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The returned root is detached, and its layout_
    // attributes that need a parent's params are not applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RendezvousCpamFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout param creation here. Attaching is done by addView below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rendezvous_cpam_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RendezvousCpamFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with one break,
    // instead of nesting fifteen ifs. id is set before each lookup, so it always names the view
    // being sought.
    missingId: {
      id = R.id.cadreRdVAdresse;
      LinearLayout cadreRdVAdresse = ViewBindings.findChildViewById(rootView, id);
      if (cadreRdVAdresse == null) {
        break missingId;
      }

      id = R.id.cadreRdVDateHoraire;
      LinearLayout cadreRdVDateHoraire = ViewBindings.findChildViewById(rootView, id);
      if (cadreRdVDateHoraire == null) {
        break missingId;
      }

      id = R.id.cadreRdVSite;
      LinearLayout cadreRdVSite = ViewBindings.findChildViewById(rootView, id);
      if (cadreRdVSite == null) {
        break missingId;
      }

      // The ids mix letter case, for example rendezvous_CPAM_Adresse_title beside
      // rendezvous_CPAM_adresse_pointaccueil. A missing R.id constant stops compilation, while an
      // id that exists but is absent from this layout fails here at run time.
      id = R.id.rendezvous_CPAM_adresse_pointaccueil;
      TextView rendezvousCPAMAdressePointaccueil = ViewBindings.findChildViewById(rootView, id);
      if (rendezvousCPAMAdressePointaccueil == null) {
        break missingId;
      }

      id = R.id.rendezvous_CPAM_Adresse_title;
      TextView rendezvousCPAMAdresseTitle = ViewBindings.findChildViewById(rootView, id);
      if (rendezvousCPAMAdresseTitle == null) {
        break missingId;
      }

      id = R.id.rendezvous_CPAM_agenda;
      Button rendezvousCPAMAgenda = ViewBindings.findChildViewById(rootView, id);
      if (rendezvousCPAMAgenda == null) {
        break missingId;
      }

      id = R.id.rendezvous_CPAM_date;
      TextView rendezvousCPAMDate = ViewBindings.findChildViewById(rootView, id);
      if (rendezvousCPAMDate == null) {
        break missingId;
      }

      id = R.id.rendezvous_CPAM_Date_title;
      TextView rendezvousCPAMDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rendezvousCPAMDateTitle == null) {
        break missingId;
      }

      id = R.id.rendezvous_CPAM_Information;
      TextView rendezvousCPAMInformation = ViewBindings.findChildViewById(rootView, id);
      if (rendezvousCPAMInformation == null) {
        break missingId;
      }

      id = R.id.rendezvous_CPAM_itineraire;
      Button rendezvousCPAMItineraire = ViewBindings.findChildViewById(rootView, id);
      if (rendezvousCPAMItineraire == null) {
        break missingId;
      }

      id = R.id.rendezvous_CPAM_motif;
      TextView rendezvousCPAMMotif = ViewBindings.findChildViewById(rootView, id);
      if (rendezvousCPAMMotif == null) {
        break missingId;
      }

      id = R.id.rendezvous_CPAM_motif_title;
      TextView rendezvousCPAMMotifTitle = ViewBindings.findChildViewById(rootView, id);
      if (rendezvousCPAMMotifTitle == null) {
        break missingId;
      }

      id = R.id.rendezvous_CPAM_nom_pointaccueil;
      TextView rendezvousCPAMNomPointaccueil = ViewBindings.findChildViewById(rootView, id);
      if (rendezvousCPAMNomPointaccueil == null) {
        break missingId;
      }

      id = R.id.rendezvous_CPAM_scroll;
      ScrollView rendezvousCPAMScroll = ViewBindings.findChildViewById(rootView, id);
      if (rendezvousCPAMScroll == null) {
        break missingId;
      }

      id = R.id.rendezvous_CPAM_Site_title;
      TextView rendezvousCPAMSiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (rendezvousCPAMSiteTitle == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than as a missing view.
      return new RendezvousCpamFragmentLayoutBinding((RelativeLayout) rootView, cadreRdVAdresse,
          cadreRdVDateHoraire, cadreRdVSite, rendezvousCPAMAdressePointaccueil,
          rendezvousCPAMAdresseTitle, rendezvousCPAMAgenda, rendezvousCPAMDate,
          rendezvousCPAMDateTitle, rendezvousCPAMInformation, rendezvousCPAMItineraire,
          rendezvousCPAMMotif, rendezvousCPAMMotifTitle, rendezvousCPAMNomPointaccueil,
          rendezvousCPAMScroll, rendezvousCPAMSiteTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name. For example, if
    // rendezvous_CPAM_motif is missing, the message ends with id/rendezvous_CPAM_motif.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
