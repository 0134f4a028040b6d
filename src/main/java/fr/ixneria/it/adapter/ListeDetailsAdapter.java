/*
 * Builds one expandable block per DetailItem: a header with the title and a French-formatted
 * amount, followed by one view per entry of the item's detail map, with the last entry using the
 * footer layout. Each block is a freshly inflated LinearLayout, tagged with its position, and
 * starts collapsed. Tapping a header switches the detail views between VISIBLE and GONE, swaps the
 * header background and icon, records the state on the DetailItem through setExpand, and asks the
 * owning activity to refresh through updateUI.
 */
package fr.ixneria.it.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.ixneria.it.activity.DetailsPaimentViewPagerIndicatorActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.item.details.DetailItem;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 *
 * Adaptateur de l'affichage de la liste
 *
 * @see ArrayAdapter
 */
public class ListeDetailsAdapter extends ArrayAdapter<Object> {

    /**
     * Application context of the owning activity; used only to obtain the LayoutInflater.
     */
    private Context context;
    /**
     * The same list handed to ArrayAdapter, so the row count comes from it and positions index it
     * directly.
     */
    private List<DetailItem> listeDetailsItem;
    /**
     * Owning activity; kept so updateUI can be called after every expand or collapse.
     */
    private DetailsPaimentViewPagerIndicatorActivity detailsPaimentViewPagerIndicatorActivity;
    /**
     * Set in each getView call and read by expand and collapse to load the header drawables. A
     * header click can only happen after getView has built the block, so it is set by then.
     */
    private Resources res;
    /**
     * Set to the last position passed to getView, not the tapped row; expand and collapse read the
     * position from the row view's tag instead.
     */
    private int currentPosition;

    /**
     * Constructeur
     * @param detailsPaimentViewPagerIndicatorActivity
     * @param listeDetailItem
     */
    public ListeDetailsAdapter(DetailsPaimentViewPagerIndicatorActivity detailsPaimentViewPagerIndicatorActivity,
            List<DetailItem> listeDetailItem) {
        // The double cast through the raw List lets the List<DetailItem> be passed where
        // ArrayAdapter<Object> expects a List<Object>; both refer to the same list.
        super(detailsPaimentViewPagerIndicatorActivity.getApplicationContext(),
              R.layout.liste_details_paiement_invalidite, (List<Object>) (List) listeDetailItem);
        this.detailsPaimentViewPagerIndicatorActivity = detailsPaimentViewPagerIndicatorActivity;
        this.context = detailsPaimentViewPagerIndicatorActivity.getApplicationContext();
        this.listeDetailsItem = listeDetailItem;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        this.currentPosition = position;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewDetailHeader;
        RelativeLayout viewDetailRow;
        // A recycled convertView is not reused, so each row is built with this position's
        // content.
        convertView = null;
        if (convertView == null) {
            convertView = (LinearLayout) inflater.inflate(R.layout.item_details, null);
            // The position tag is how expand and collapse find the DetailItem to update, since a
            // header click gives them only the view.
            convertView.setTag(Integer.valueOf(position));

            viewDetailHeader = inflater.inflate(R.layout.item_details_header, null);

            res = inflater.getContext().getResources();
            DetailItem detailItem = listeDetailsItem.get(position);
            ViewHolderHeader holderHeader = new ViewHolderHeader(
                    (RelativeLayout) viewDetailHeader);
            holderHeader.titre.setText(detailItem.getTitre());
            // Grouping and decimal symbols come from Locale.FRANCE, while the digit pattern comes
            // from the pattern_montant string resource.
            DecimalFormat dfMontant = (DecimalFormat) NumberFormat
                    .getNumberInstance(java.util.Locale.FRANCE);
            dfMontant.applyPattern(res.getString(R.string.pattern_montant));
            holderHeader.montant.setText(dfMontant.format(detailItem.getMontant()));

            // The listener sits on the header, child 0 of the block, so expandOrCollapse receives
            // the header and works on its parent LinearLayout.
            holderHeader.viewHeader.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    expandOrCollapse(v);
                }
            });

            ((ViewGroup) convertView).addView(viewDetailHeader);

            // Marks the footer entry. With 3 entries, lastLigne is 2, so entries 0 and 1 get
            // item_details_row and entry 2 gets item_details_footer. An empty map gives -1, and
            // the loop adds nothing beyond the header. Which entry counts as last follows the
            // map's iteration order.
            int lastLigne = detailItem.getListeLigneDetail().size() - 1, currentLigne = 0;

            for (Map.Entry<String, String> entry : detailItem.getListeLigneDetail().entrySet()) {
                String libelle = entry.getKey();
                String valeur = entry.getValue();

                if (currentLigne != lastLigne) {
                    // item details row
                    viewDetailRow = (RelativeLayout) inflater.inflate(R.layout.item_details_row,
                                                                      null);
                    ViewHolderRow holderRow = new ViewHolderRow(viewDetailRow);
                    holderRow.libelle.setText(libelle);
                    holderRow.valeur.setText(valeur);
                } else {
                    // item details footer
                    viewDetailRow = (RelativeLayout) inflater.inflate(R.layout.item_details_footer,
                                                                      null);
                    ViewHolderFooter holderFooter = new ViewHolderFooter(viewDetailRow);
                    holderFooter.libelle.setText(libelle);
                    holderFooter.valeur.setText(valeur);
                }

                currentLigne = currentLigne + 1;
                ((ViewGroup) convertView).addView(viewDetailRow);
            }

            // Every newly built block starts collapsed. collapse also writes FALSE to the item's
            // expand flag and calls updateUI, so each getView resets this item's state.
            collapse((LinearLayout) convertView);
            return convertView;
        }
        return convertView;
    }

    /**
     * Classe pour optimisé le rendu
     */
    class ViewHolderHeader {

        RelativeLayout viewHeader;
        TextView titre, montant;
        ImageView btnExpandCollapse;

        /**
         * Holders look up child views once so getView can fill them; they are used only while the
         * block is built and are not stored as view tags.
         */
        public ViewHolderHeader(RelativeLayout v) {
            this.viewHeader = v;
            this.titre = (TextView) v.findViewById(R.id.item_detail_titre);
            this.montant = (TextView) v.findViewById(R.id.item_detail_montant);
            this.btnExpandCollapse = (ImageView) v.findViewById(R.id.item_detail_expand_collapse);
        }
    }

    /**
     * Classe pour optimisé le rendu
     */
    class ViewHolderRow {

        RelativeLayout viewRow;
        TextView libelle, valeur;

        public ViewHolderRow(RelativeLayout v) {
            this.viewRow = v;
            this.libelle = (TextView) v.findViewById(R.id.item_detail_libelle);
            this.valeur = (TextView) v.findViewById(R.id.item_detail_valeur);
        }
    }

    /**
     * Classe pour optimisé le rendu
     */
    class ViewHolderFooter {

        RelativeLayout viewRow;
        TextView libelle, valeur;

        /**
         * Same lookups as ViewHolderRow, so the footer layout must use the same two ids.
         */
        public ViewHolderFooter(RelativeLayout v) {
            this.viewRow = v;
            this.libelle = (TextView) v.findViewById(R.id.item_detail_libelle);
            this.valeur = (TextView) v.findViewById(R.id.item_detail_valeur);
        }
    }

    /**
     * Child 0 is the header, children 1 and up are detail lines; visibility of child 1 decides the
     * toggle, and an item with no lines is treated as collapsed.
     */
    private void expandOrCollapse(View v) {
        LinearLayout viewParent = (LinearLayout) v.getParent();
        if (viewParent.getChildCount() > 1 && viewParent.getChildAt(1).isShown()) {
            collapse(viewParent);
        } else {
            expand(viewParent);
        }
    }

    private void expand(LinearLayout v) {
        // Index 0 is the header and is never hidden; only children from 1 up change visibility.
        for (int i = 1; i < v.getChildCount(); i++) {
            v.getChildAt(i).setVisibility(View.VISIBLE);
        }
        // Swapping the header background and the icon found by item_detail_expand_collapse marks
        // the block as expanded.
        v.getChildAt(0)
                .setBackgroundDrawable(res.getDrawable(R.drawable.bg_item_detail_header_expand));
        ((ImageView) v.getChildAt(0).findViewById(R.id.item_detail_expand_collapse))
                .setImageDrawable(res.getDrawable(R.drawable.expand));
        // Reads the position tag set in getView, so the expand flag lands on the DetailItem this
        // block was built from.
        listeDetailsItem.get((Integer) v.getTag()).setExpand(Boolean.TRUE);
        detailsPaimentViewPagerIndicatorActivity.updateUI();
    }

    private void collapse(LinearLayout v) {
        for (int i = 1; i < v.getChildCount(); i++) {
            // GONE, unlike INVISIBLE, removes the detail views from the layout, so the block
            // shrinks to the header alone.
            v.getChildAt(i).setVisibility(View.GONE);
        }
        v.getChildAt(0)
                .setBackgroundDrawable(res.getDrawable(R.drawable.bg_item_detail_header_collapse));
        ((ImageView) v.getChildAt(0).findViewById(R.id.item_detail_expand_collapse))
                .setImageDrawable(res.getDrawable(R.drawable.collapse));
        listeDetailsItem.get((Integer) v.getTag()).setExpand(Boolean.FALSE);
        detailsPaimentViewPagerIndicatorActivity.updateUI();
    }

}
