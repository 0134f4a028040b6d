/*
 * Renders a list holding two kinds of elements: TitrePaiementItem entries become date headings,
 * and PaiementItem entries become payment rows with date, title, amount, id and position. Each
 * call inflates a fresh view for the element's type and fills it using Locale.FRANCE formatting,
 * with patterns taken from string resources. convertView is not reused for either type.
 */
package fr.ixneria.it.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.item.paiement.PaiementItem;
import fr.ixneria.it.item.paiement.TitrePaiementItem;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Adaptateur de l'affichage des items
 *
 * @see ArrayAdapter
 */
public class ListePaiementsAdapter extends ArrayAdapter<Object> {

    private Context context;
    /**
     * A list of TitrePaiementItem and PaiementItem objects; getView picks the layout from each
     * element's runtime type.
     */
    private List<Object> listePaiementItem;

    /**
     * Constructeur
     * @param context
     * @param listePaiementItem
     */
    public ListePaiementsAdapter(Context context, List<Object> listePaiementItem) {
        super(context, R.layout.liste_paiements, listePaiementItem);
        this.context = context;
        this.listePaiementItem = listePaiementItem;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView serves only as a fallback: an element of neither type gets it back
        // unchanged, while both known types replace it with a newly inflated view.
        View view = convertView;
        ViewHolder holder;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Resources res = inflater.getContext().getResources();

        if (listePaiementItem.get(position) instanceof TitrePaiementItem) {

            TitrePaiementItem titrePaiementItem =
                    (TitrePaiementItem) listePaiementItem.get(position);

            view = inflater.inflate(R.layout.item_titre_paiement, null);

            // A new holder is built on every call and is not stored as a tag, so it only groups
            // the lookups.
            holder = new ViewHolder();

            // recuperer des elements dans le layout inflate
            holder.date = (TextView) view.findViewById(R.id.itp_date);

            SimpleDateFormat sdfDate = new SimpleDateFormat(
                    res.getString(R.string.pattern_itp_date),
                    java.util.Locale.FRANCE);
            // mettre la premiere lettre en majuscule et le reste en minuscules
            String date = sdfDate.format(titrePaiementItem.getDate());
            // Capitalises the first character and lowercases the rest, so "LUNDI" and "lundi" both
            // become "Lundi". The formatted text must be non-empty, or substring(0, 1) throws.
            String newDate = date.substring(0, 1).toUpperCase()
                    .concat(date.substring(1, date.length()).toLowerCase());
            holder.date.setText(newDate);
        } else if (listePaiementItem.get(position) instanceof PaiementItem) {
            PaiementItem paiementItem = (PaiementItem) listePaiementItem.get(
                    position);

            // recuperer la liste à inflater
            view = inflater.inflate(R.layout.item_paiement, null);

            // recuperer les objets du layout inflate
            holder = new ViewHolder();
            holder.date = (TextView) view.findViewById(R.id.ip_date);
            holder.titre = (TextView) view.findViewById(R.id.ip_titre);
            holder.montant = (TextView) view.findViewById(R.id.ip_montant);
            holder.details = (ImageView) view.findViewById(R.id.ip_details);
            holder.position = (TextView) view.findViewById(R.id.ip_position);
            holder.idPaiement = (TextView) view.findViewById(R.id.ip_id_paiement);
            // formate le montant en local
            DecimalFormat dfMontant = (DecimalFormat) NumberFormat
                    .getNumberInstance(java.util.Locale.FRANCE);
            dfMontant.applyPattern(
                    res.getString(R.string.pattern_montant));

            // formatter la date
            SimpleDateFormat sdfJour = new SimpleDateFormat(
                    res.getString(R.string.pattern_ip_jour),
                    java.util.Locale.FRANCE);

            SimpleDateFormat sdfMois = new SimpleDateFormat(
                    res.getString(R.string.pattern_ip_mois),
                    java.util.Locale.FRANCE);

            // Day and month are formatted separately and uppercased. replaceAll removes every
            // period, so a month text such as "janv." shows as "JANV".
            String jour = sdfJour.format(paiementItem.getDate()).toUpperCase();
            String date = sdfMois.format(paiementItem.getDate()).toUpperCase()
                    .replaceAll("\\.", "");

            // The newline puts the day above the month in the single date view.
            holder.date.setText(jour.concat("\n").concat(date));
            holder.titre.setText(paiementItem.getTitre());
            holder.montant.setText(dfMontant.format(paiementItem.getMontant()));
            // The id and the position are written into the row's own text views, so they stay with
            // the view.
            holder.idPaiement.setText(paiementItem.getIdPaiement());
            // String.valueOf turns the numeric position into text; an int passed straight to
            // setText would select the resource-id overload instead.
            holder.position.setText(String
                    .valueOf(paiementItem.getPosition()));
        }

        return view;
    }

    /**
     * Classe de stockage des éléments d'un item
     *
     * @see View
     */
    static class ViewHolder {

        /**
         * Groups the row's views for one getView call; title rows fill only date.
         */
        TextView date;
        TextView titre;
        TextView montant;
        ImageView details;
        TextView idPaiement;
        TextView position;

    }
}
