/*
 * Shows the detail sheet of one terminal (borne) built from the fragment arguments. onCreateView
 * reads two coordinates and a serialized DetailsGaamTO, inflates the layout and passes it to
 * loadInformations. loadInformations fills the labels, colours, pin icon and distance, and adds
 * one row per opening-hours entry, each built by genereLayoutHoraire. The exact type string "BORNE
 * 24H/24" switches the text, colour, icon and empty-hours variants. The stored coordinates are
 * read only by clickItineraire, which opens a directions view, and the stored inflater must be set
 * before any hours row is built.
 */
package fr.ixneria.it.fragment.bornes;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.entityto.DetailsGaamTO;
import fr.ixneria.it.entityto.HoraireGaamTO;

import java.text.DecimalFormat;

@SuppressWarnings("deprecation")
public class DetailBornesFragment extends Fragment {

    private static final String VIRGULE = ",";

    /**
     * Fallback for a missing coordinate argument, so an absent latCpam or longCpam reads as 0
     * instead of failing.
     */
    private static final double DEFAULT_VALUE_GEOPOINT = 0;
    /**
     * Terminal shown by this fragment, read from the "ObjectGaam" argument; loadInformations and
     * genereLayoutHoraire dereference it without checks, so it must be present.
     */
    private DetailsGaamTO gaam;
    private double latCpam;
    private double longCpam;
    /**
     * Kept from onCreateView so genereLayoutHoraire can inflate hour rows; it is assigned before
     * loadInformations runs.
     */
    private LayoutInflater mInflater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout vue;

        // Chargement des données du gaam
        if (getArguments() != null) {
            // Arguments are read before loadInformations because the fill code uses gaam and the
            // click handler uses these coordinates.
            latCpam = getArguments().getDouble("latCpam", DEFAULT_VALUE_GEOPOINT);
            longCpam = getArguments().getDouble("longCpam", DEFAULT_VALUE_GEOPOINT);
            gaam = (DetailsGaamTO) getArguments().getSerializable("ObjectGaam");
        }
        mInflater = inflater;

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        vue = (LinearLayout) inflater.inflate(R.layout.detail_bornes_fragment_layout, container, false);

        loadInformations(vue);

        return vue;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The host is cast to ActionBarFragmentActivity to set the toolbar title, so this fragment
        // only works inside that activity type.
        super.onViewCreated(view, savedInstanceState);

        ((ActionBarFragmentActivity) getActivity()).setToolbarTitle(getString(R.string.bornes_titre2));

    }


    /**
     * Method qui permet de charger les informations du GAAM
     */
    private void loadInformations(View pFragmentLayout) {

        // Views are looked up in the layout passed in rather than through getView(), since this
        // runs inside onCreateView before the view is returned.
        TextView mCommuneBorne = (TextView) pFragmentLayout.findViewById(R.id.map_fiche_borne_type_borne);
        ImageView mPinsBorne = (ImageView) pFragmentLayout.findViewById(R.id.map_fiche_borne_pins);
        TextView mLibelleBorne = (TextView) pFragmentLayout.findViewById(R.id.map_fiche_borne_adresse);
        TextView mDistanceBorne = (TextView) pFragmentLayout.findViewById(R.id.map_fiche_borne_distance);
        LinearLayout mLayoutHoraire = (LinearLayout) pFragmentLayout.findViewById(R.id.map_fiche_borne_layout);
        TextView mLabelHoraires = (TextView) pFragmentLayout.findViewById(R.id.map_fiche_borne_horaires);
        TextView mLabelInfosSupl = (TextView) pFragmentLayout.findViewById(R.id.map_fiche_borne_infoSupl);
        TextView mType = (TextView) pFragmentLayout.findViewById(R.id.map_fiche_borne_type);

        // CORE - Commune
        mCommuneBorne.setText(gaam.getLibelleCaisse());
        // CORE - Type
        mType.setText(getString(gaam.getTypeBorne().equals("BORNE 24H/24")?R.string.borne_facede:R.string.borne_accueil));
        // Any type other than exactly "BORNE 24H/24", including a different letter case, falls to
        // the reception colour.
        if (gaam.getTypeBorne().equals("BORNE 24H/24")) {
            mType.setTextColor(getResources().getColor(R.color.contenu));
        }
        else {
            mType.setTextColor(getResources().getColor(R.color.default_line_indicator_selected_color));
        }

        // Core - Pins
        if ("BORNE 24H/24".equals(gaam.getTypeBorne())) {
            mCommuneBorne.setTextColor(getResources().getColor(R.color.contenu));
            mPinsBorne.setImageResource(R.drawable.ic_pins_borne_24);
        }
        else {
            mCommuneBorne.setTextColor(getResources().getColor(R.color.default_line_indicator_selected_color));
            mPinsBorne.setImageResource(R.drawable.ic_pins_borne_facade);
        }
        // Libellé
        mLibelleBorne.setText(gaam.getAdresse());
        // The "0.00" pattern always prints two decimals using the default locale's separator: for
        // example, 1.5 shows as 1.50 and 0.126 as 0.13.
        DecimalFormat distanceDecimalFormat = new DecimalFormat("0.00");
        // Distance
        mDistanceBorne.setText(distanceDecimalFormat.format(Double.valueOf(gaam.getDistance())));

        // Horaires
        if ((gaam.getHoraires() != null) && !gaam.getHoraires().isEmpty()) {
            // cpt is 1-based so that the last row gets cpt equal to the list size, which
            // genereLayoutHoraire checks. For example, three entries get 1, 2 and 3, and only the
            // third row turns white.
            int cpt = 1;
            for (HoraireGaamTO horaire : gaam.getHoraires()) {
                mLayoutHoraire.addView(genereLayoutHoraire(horaire, cpt));
                cpt++;
            }

            // The extra-information label is made visible only on this branch, so a terminal
            // without hours never shows it.
            if (!TextUtils.isEmpty(gaam.getInfosSupl())) {
                mLabelInfosSupl.setVisibility(View.VISIBLE);
                mLabelInfosSupl.setText(gaam.getInfosSupl());
            }
        }
        else {
            // Si on a pas d'horaire mais qu'il s'agit d'une borne 24h
            if ("BORNE 24H/24".equals(gaam.getTypeBorne())) {
                // Without hours, a 24h terminal reuses the hours label for a fixed 24h text, while
                // any other type hides the label entirely.
                mLabelHoraires.setText(getString(R.string.borne_24_horaires));
            }
            else {
                mLabelHoraires.setVisibility(View.GONE);
            }
        }

        // Gestion du clic sur le bouton itineraire
        pFragmentLayout.findViewById(R.id.btn_itineraire).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItineraire();
            }
        });
    }

    /**
     * Method qui permet de générer le layout de l'horaire d'un gaam sous forme de layout afin de l'insérer dans la fenetre de d'information
     */
    private View genereLayoutHoraire(HoraireGaamTO pHoraire, int cpt) {
        LinearLayout layout;
        TextView jour;
        TextView am;
        TextView pm;

        // Inflated with a null parent, so the row takes its layout params from the addView call in
        // loadInformations rather than from the item root's XML attributes.
        layout = (LinearLayout) mInflater.inflate(R.layout.item_borne_horaire, null);
        jour = layout.findViewById(R.id.item_borne_horaire_jour);
        am = layout.findViewById(R.id.item_borne_horaire_am);
        pm = layout.findViewById(R.id.item_borne_horaire_pm);

        // On charge le jour
        jour.setText(pHoraire.getJour());
        // Puis les créneau
        if ((pHoraire.getListeCreneau() != null) && (pHoraire.getListeCreneau().length > 0)) {
            // Index 0 fills the morning column and index 1 the afternoon one; any further entries
            // are ignored, and a null or empty array leaves both columns as inflated.
            am.setText(pHoraire.getListeCreneau()[0]);
            if (pHoraire.getListeCreneau().length > 1) {
                pm.setText(pHoraire.getListeCreneau()[1]);
            }
        }

        // True only for the final entry, because the caller counts from 1.
        if (cpt == gaam.getHoraires().size()) {
            layout.setBackgroundColor(getResources().getColor(R.color.white));
        }

        return layout;
    }

    /**
     * Click sur le bouton itineraire
     */
    public void clickItineraire() {
        // The coordinates are joined with Double.toString, so unset arguments give "0.0,0.0" as
        // the destination; ACTION_VIEW lets the system choose an app that handles the URI.
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + latCpam + "," + longCpam));
        startActivity(intent);
    }
}
