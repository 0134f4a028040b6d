/*
 * Binds detail_bornes_fragment_layout, whose LinearLayout root holds a route button, text views
 * for address, distance, hours, extra info and type, logo and pin images, nested linear layouts
 * and a scroll view. bind resolves fifteen children by id in a fixed order and hands them, with
 * the root, to the private constructor, so a binding either has every field set or is never
 * created. Both inflate overloads route through bind, so the layout file and this class must agree
 * on every id and view type.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.ixneria.it.activity.R;

/**
 * Holds no state beyond the references captured at construction; every field is final, so
 * refreshing the screen means updating these views, not replacing the fields.
 */
public final class DetailBornesFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnItineraire;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView mapFicheBorneAdresse;

  @NonNull
  public final TextView mapFicheBorneDistance;

  /**
   * Typed as LinearLayout; bind's findViewById takes its type from the assignment, so a layout
   * declaring another view class under this id fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout mapFicheBorneDividerHoraireItineraire;

  @NonNull
  public final TextView mapFicheBorneHoraires;

  /**
   * Bound from R.id.map_fiche_borne_infoSupl, the one mixed-case id here; resource ids are
   * case-sensitive, so the lookup needs that exact spelling.
   */
  @NonNull
  public final TextView mapFicheBorneInfoSupl;

  @NonNull
  public final LinearLayout mapFicheBorneLayout;

  @NonNull
  public final LinearLayout mapFicheBorneLayoutItineraire;

  @NonNull
  public final ImageView mapFicheBorneLogo;

  @NonNull
  public final ImageView mapFicheBornePins;

  @NonNull
  public final LinearLayout mapFicheBornePinsView;

  @NonNull
  public final TextView mapFicheBorneType;

  @NonNull
  public final TextView mapFicheBorneTypeBorne;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor stores the references without further checks.
   */
  private DetailBornesFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnItineraire, @NonNull ImageView imageView3,
      @NonNull TextView mapFicheBorneAdresse, @NonNull TextView mapFicheBorneDistance,
      @NonNull LinearLayout mapFicheBorneDividerHoraireItineraire,
      @NonNull TextView mapFicheBorneHoraires, @NonNull TextView mapFicheBorneInfoSupl,
      @NonNull LinearLayout mapFicheBorneLayout,
      @NonNull LinearLayout mapFicheBorneLayoutItineraire, @NonNull ImageView mapFicheBorneLogo,
      @NonNull ImageView mapFicheBornePins, @NonNull LinearLayout mapFicheBornePinsView,
      @NonNull TextView mapFicheBorneType, @NonNull TextView mapFicheBorneTypeBorne,
      @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.btnItineraire = btnItineraire;
    this.imageView3 = imageView3;
    this.mapFicheBorneAdresse = mapFicheBorneAdresse;
    this.mapFicheBorneDistance = mapFicheBorneDistance;
    this.mapFicheBorneDividerHoraireItineraire = mapFicheBorneDividerHoraireItineraire;
    this.mapFicheBorneHoraires = mapFicheBorneHoraires;
    this.mapFicheBorneInfoSupl = mapFicheBorneInfoSupl;
    this.mapFicheBorneLayout = mapFicheBorneLayout;
    this.mapFicheBorneLayoutItineraire = mapFicheBorneLayoutItineraire;
    this.mapFicheBorneLogo = mapFicheBorneLogo;
    this.mapFicheBornePins = mapFicheBornePins;
    this.mapFicheBornePinsView = mapFicheBornePinsView;
    this.mapFicheBorneType = mapFicheBorneType;
    this.mapFicheBorneTypeBorne = mapFicheBorneTypeBorne;
    this.scrollView1 = scrollView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailBornesFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailBornesFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView; otherwise parent may be
    // null and only influences the root's LayoutParams.
    View root = inflater.inflate(R.layout.detail_bornes_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBornesFragmentLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the exception message.
    int id;
    // Fifteen lookups run top to bottom and the first null breaks out; a layout lacking both
    // map_fiche_borne_logo and scrollView1 throws for map_fiche_borne_logo, the tenth check, and
    // the scrollView1 check is never reached.
    missingId: {
      id = R.id.btn_itineraire;
      Button btnItineraire = rootView.findViewById(id);
      if (btnItineraire == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.map_fiche_borne_adresse;
      TextView mapFicheBorneAdresse = rootView.findViewById(id);
      if (mapFicheBorneAdresse == null) {
        break missingId;
      }

      id = R.id.map_fiche_borne_distance;
      TextView mapFicheBorneDistance = rootView.findViewById(id);
      if (mapFicheBorneDistance == null) {
        break missingId;
      }

      id = R.id.map_fiche_borne_divider_horaire_itineraire;
      LinearLayout mapFicheBorneDividerHoraireItineraire = rootView.findViewById(id);
      if (mapFicheBorneDividerHoraireItineraire == null) {
        break missingId;
      }

      id = R.id.map_fiche_borne_horaires;
      TextView mapFicheBorneHoraires = rootView.findViewById(id);
      if (mapFicheBorneHoraires == null) {
        break missingId;
      }

      id = R.id.map_fiche_borne_infoSupl;
      TextView mapFicheBorneInfoSupl = rootView.findViewById(id);
      if (mapFicheBorneInfoSupl == null) {
        break missingId;
      }

      id = R.id.map_fiche_borne_layout;
      LinearLayout mapFicheBorneLayout = rootView.findViewById(id);
      if (mapFicheBorneLayout == null) {
        break missingId;
      }

      id = R.id.map_fiche_borne_layout_itineraire;
      LinearLayout mapFicheBorneLayoutItineraire = rootView.findViewById(id);
      if (mapFicheBorneLayoutItineraire == null) {
        break missingId;
      }

      id = R.id.map_fiche_borne_logo;
      ImageView mapFicheBorneLogo = rootView.findViewById(id);
      if (mapFicheBorneLogo == null) {
        break missingId;
      }

      id = R.id.map_fiche_borne_pins;
      ImageView mapFicheBornePins = rootView.findViewById(id);
      if (mapFicheBornePins == null) {
        break missingId;
      }

      id = R.id.map_fiche_borne_pins_view;
      LinearLayout mapFicheBornePinsView = rootView.findViewById(id);
      if (mapFicheBornePinsView == null) {
        break missingId;
      }

      id = R.id.map_fiche_borne_type;
      TextView mapFicheBorneType = rootView.findViewById(id);
      if (mapFicheBorneType == null) {
        break missingId;
      }

      id = R.id.map_fiche_borne_type_borne;
      TextView mapFicheBorneTypeBorne = rootView.findViewById(id);
      if (mapFicheBorneTypeBorne == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root passes every lookup
      // and then throws ClassCastException here.
      return new DetailBornesFragmentLayoutBinding((LinearLayout) rootView, btnItineraire,
          imageView3, mapFicheBorneAdresse, mapFicheBorneDistance,
          mapFicheBorneDividerHoraireItineraire, mapFicheBorneHoraires, mapFicheBorneInfoSupl,
          mapFicheBorneLayout, mapFicheBorneLayoutItineraire, mapFicheBorneLogo, mapFicheBornePins,
          mapFicheBornePinsView, mapFicheBorneType, mapFicheBorneTypeBorne, scrollView1);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
