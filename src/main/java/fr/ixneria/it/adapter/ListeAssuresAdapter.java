/*
 * Binds ItemListeAssuresPO entries to recycled list cells, shows each one's selected state and
 * attaches a click listener that changes that state. getView calls three steps in turn:
 * ajouterInfos (texts, image, spoken description), comportementClick (listener chosen by item
 * kind, list size and single or multiple mode) and affichageEtatSelection (check mark or bold
 * text). An item whose first name is empty is treated as the "whole family" entry, and the click
 * logic expects it at position 0. Clicks change the items' mEstSelectionne flags and call
 * notifyDataSetChanged so every visible cell is rebound; callers read the result through the
 * items, isAuMoinsUnSelectionne, isToutSelectionne and getMdernierSelectionne.
 */
package fr.ixneria.it.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.entitypo.ItemListeAssuresPO;
import fr.ixneria.it.tools.UtilsAccessibility;

import java.util.List;

/**
 * Adapter qui en fonction de la liste d'objets infosPO, affiche les infos d'un assure dans une cellule
 *
 */
public class ListeAssuresAdapter extends ArrayAdapter<ItemListeAssuresPO> {

    private final LayoutInflater mInflater;
    /**
     * Becomes true the first time an item with an empty first name is bound and is never reset;
     * member cells bound after that show the left border, and the click handlers then treat
     * position 0 as the family item.
     */
    private boolean mPresenceItemTouteLaFamille = false;
    /**
     * Last item toggled by a click, returned by getMdernierSelectionne; null until the first
     * click.
     */
    private ItemListeAssuresPO mdernierSelectionne;
    /**
     * Position of the last clicked row in single-selection mode; it starts at 0, so the first
     * click on another row clears row 0 if it was selected.
     */
    private int mPosDerItemSelectionne;
    /**
     * Chooses between clickSelectionMultiple and clickSelectionUnique, but only for lists of two
     * or more items.
     */
    private final boolean mSelectionMultiple;

    // Constructeur
    public ListeAssuresAdapter(Context context, boolean pSelectionMultiple, List<ItemListeAssuresPO> pList) {
        super(context, R.layout.item_liste_assures_layout, pList);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mSelectionMultiple = pSelectionMultiple;
    }

    // Création d'une cellule
    @Override
    public View getView(int pPosition, View pView, ViewGroup pParent) {
        //Si la cellule n'a jamais été crée
        if (pView == null) {
            // Only new cells are inflated; a recycled pView already carries its
            // ItemAssureViewHolder tag, so the steps below must reset every view state they set
            // for another item.
            pView = creationCelluleListe(pParent);
        }

        ItemAssureViewHolder holder = (ItemAssureViewHolder) pView.getTag();
        ItemListeAssuresPO infos = getItem(pPosition);

        // All three steps run on every bind, new or recycled, because the item, its kind and its
        // selection may differ from what the cell showed before.
        ajouterInfos(holder, infos, pPosition);
        comportementClick(pView, pPosition, infos);
        affichageEtatSelection(holder, pPosition);

        return pView;
    }

    /**
     * Inflates one cell and keeps its subviews in a holder stored as the view tag, so recycled
     * cells skip findViewById. findViewById returns null for an id absent from the layout, which
     * is what the null checks on the profile image elsewhere handle.
     */
    private View creationCelluleListe(ViewGroup parent) {
        View convertView = mInflater.inflate(R.layout.item_liste_assures_layout, parent, false);
        ItemAssureViewHolder holder = new ItemAssureViewHolder();

        holder.setMImageProfile((ImageView) convertView.findViewById(R.id.livret_doc_scan_handler));
        holder.setMPrenom((TextView) convertView.findViewById(R.id.label_categorieDepenses));
        holder.setMDateNaissance((TextView) convertView.findViewById(R.id.label_devise));
        holder.setMCheckValider((ImageView) convertView.findViewById(R.id.checkbox_handler));
        holder.setMBordGauche(convertView.findViewById(R.id.assure_bord_gauche));
        holder.setMAssureLayout((LinearLayout) convertView.findViewById(R.id.assure_layout_handler));

        convertView.setTag(holder);
        return convertView;
    }

    /**
     * Two display modes depend on whether the cell has a profile image: with one, the check mark
     * replaces the image; without one, the check mark is shown by giving it the width of
     * R.dimen.icon_next and hidden by width 0, with name and birth date in bold while selected.
     * The width tests skip the change when the cell is already in the wanted state.
     */
    private void affichageEtatSelection(ItemAssureViewHolder pHolder, int pPosition) {
        if (getItem(pPosition).isMEstSelectionne()) {
            if (pHolder.getMImageProfile() != null) {
                pHolder.getMCheckValider().setVisibility(View.VISIBLE);
                pHolder.getMImageProfile().setVisibility(View.INVISIBLE);
            } else {
                if (pHolder.getMCheckValider().getLayoutParams().width == 0) {
                    pHolder.getMCheckValider().getLayoutParams().width = (int) getContext().getResources().getDimension(R.dimen.icon_next);
                    pHolder.getMPrenom().setTypeface(null, Typeface.BOLD);
                    pHolder.getMDateNaissance().setTypeface(null, Typeface.BOLD);
                }
            }
        } else {
            if (pHolder.getMImageProfile() != null) {
                pHolder.getMCheckValider().setVisibility(View.INVISIBLE);
                pHolder.getMImageProfile().setVisibility(View.VISIBLE);
            } else {
                if (pHolder.getMCheckValider().getLayoutParams().width != 0) {
                    pHolder.getMCheckValider().getLayoutParams().width = 0;
                    pHolder.getMPrenom().setTypeface(null, Typeface.NORMAL);
                    pHolder.getMDateNaissance().setTypeface(null, Typeface.NORMAL);
                }
            }
        }
    }

    /**
     * Builds the text read by screen readers: intro string, name, selected or not, then a 1-based
     * "x of n" (position 2 in a list of 5 gives 3 of 5). It then adds who the request concerns:
     * for the family item, the selected members when it or any item is selected; for a member, the
     * family label when every item is selected, otherwise the selected members if any. The text
     * depends on the whole list, which is why each click rebinds all cells.
     */
    private StringBuilder ajouterTexteAccessibilite(String pPrenom, boolean pEstSelected, boolean pEstLaFamille, int pPosition) {
        StringBuilder SB_description = new StringBuilder();

        SB_description.append(getContext().getResources().getString(R.string.faire_demande_attestation_droit));
        SB_description.append(pPrenom);
        if (pEstSelected) {
            SB_description.append(", " + getContext().getResources().getString(R.string.selectionner));
        } else {
            SB_description.append(", " + getContext().getResources().getString(R.string.non_selectionner));
        }
        SB_description.append(", " + getContext().getResources().getString(R.string.liste_choix_xy, pPosition + 1,getCount()));

        if (pEstLaFamille) {
            if (pEstSelected) {
                SB_description.append(getContext().getResources().getString(R.string.demande_concerne_attestation_droit));
                SB_description.append(parcourirMembreAccessibilite());
            } else {
                if (isAuMoinsUnSelectionne()) {
                    SB_description.append(getContext().getResources().getString(R.string.demande_concerne_attestation_droit));
                    SB_description.append(parcourirMembreAccessibilite());
                }
            }
        } else {
            if (isToutSelectionne()) {
                SB_description.append(getContext().getResources().getString(R.string.demande_concerne_attestation_droit));
                SB_description.append(getContext().getResources().getString(R.string.toute_la_famille_libelle));
            } else if (isAuMoinsUnSelectionne()) {
                SB_description.append(getContext().getResources().getString(R.string.demande_concerne_attestation_droit));
                SB_description.append(parcourirMembreAccessibilite());
            }
        }
        return SB_description;
    }

    /**
     * Joins "first name, spoken date" for each selected item with a non-empty first name and a
     * birth date, one per line; the name test skips the family item. Dates are read as dd/MM/yyyy.
     * Returns an empty string when no item matches.
     */
    private String parcourirMembreAccessibilite() {
        String membreSelectionne = "";
        for (int i = 0; i < getCount(); ++i) {
            if (getItem(i).isMEstSelectionne() && !TextUtils.isEmpty(getItem(i).getMPrenom())
                && getItem(i).getMDateNaissance() != null) {

                String membre = getItem(i).getMPrenom() + ", " +
                    UtilsAccessibility.Companion.formatDateToddMMMMyyyyFromFormat(getItem(i).getMDateNaissance(), "dd/MM/yyyy");

                membreSelectionne += membre;
                membreSelectionne += "\n";
            }
        }
        return membreSelectionne;
    }

    private void ajouterInfos(ItemAssureViewHolder pHolder, ItemListeAssuresPO pInfos, int pPosition) {
        // Stays null for a member without a birth date, so that cell's content description is
        // cleared.
        StringBuilder SB_description = null;
        if (TextUtils.isEmpty(pInfos.getMPrenom())) {
            // Setting the flag here is what lets member cells bound afterwards show the left
            // border.
            mPresenceItemTouteLaFamille = true;
            pHolder.getMPrenom().setText(getContext().getResources().getString(R.string.toute_la_famille_libelle));

            SB_description = ajouterTexteAccessibilite((String) pHolder.getMPrenom().getText(), pInfos.isMEstSelectionne(), true, pPosition);

            if (pHolder.getMImageProfile() != null) {
                pHolder.getMImageProfile().setImageResource(pInfos.getMImageProfilDefault());
            }
            // The family cell never shows a birth date or the member border.
            if (pHolder.getMDateNaissance().getVisibility() == View.VISIBLE) {
                pHolder.getMDateNaissance().setVisibility(View.GONE);
            }
            if (pHolder.getMBordGauche().getVisibility() == View.VISIBLE) {
                pHolder.getMBordGauche().setVisibility(View.GONE);
            }
        } else {
            pHolder.getMPrenom().setText(pInfos.getMPrenom());

            if (pHolder.getMImageProfile() != null) {
                pHolder.getMImageProfile().setImageResource(pInfos.getMImageProfilDefault());
            }

            // A member without a birth date hides the date row and gets no spoken description.
            if (pInfos.getMDateNaissance() == null) {
                pHolder.getMDateNaissance().setVisibility(View.GONE);
            } else {
                if (pHolder.getMDateNaissance().getVisibility() != View.VISIBLE) {
                    pHolder.getMDateNaissance().setVisibility(View.VISIBLE);
                }
                pHolder.getMDateNaissance().setText(pInfos.getMDateNaissance());
                SB_description = ajouterTexteAccessibilite(
                    pHolder.getMPrenom().getText() + ", " + UtilsAccessibility.Companion.formatDateToddMMMMyyyyFromFormat(pInfos.getMDateNaissance(), "dd/MM/yyyy"),
                    pInfos.isMEstSelectionne(), false, pPosition);
            }
            // The border indents members only once the family item has been bound.
            if (mPresenceItemTouteLaFamille) {
                pHolder.getMBordGauche().setVisibility(View.VISIBLE);
            } else {
                pHolder.getMBordGauche().setVisibility(View.GONE);
            }
        }
        pHolder.getMAssureLayout().setContentDescription(SB_description);
    }

    /**
     * Picks the listener: the family item toggles everyone, a lone member is forced selected with
     * no listener, and larger lists use the single or multiple mode.
     */
    private void comportementClick(View pView, int pPosition, ItemListeAssuresPO infos) {
        /* L'item est "Toute le famille" */
        if (TextUtils.isEmpty(infos.getMPrenom())) {
            clickTouteLaFamille(pView, infos);
        }/* Traitement si l'on a qu'un seul membre */
        else if (getCount() == 1) {
            // With one item, position 0 is this item; it is marked selected during binding, and
            // affichageEtatSelection later in the same getView displays it, so a one-member list
            // always has its member selected.
            getItem(0).setMEstSelectionne(Boolean.TRUE);
            pView.setOnClickListener(null);
        }/* Traitement si l'on a deux membres ou plus*/
        else {
            if (mSelectionMultiple) {
                clickSelectionMultiple(pView, infos);
            } else {
                clickSelectionUnique(pView, pPosition, infos);
            }
        }
    }

    /**
     * A click first clears the family item at position 0 if it was selected, then flips the
     * member, and selects the family item again when tousBenefCoche reports every member selected.
     * Example: family, A, B with A selected; clicking B selects B and then the family item.
     */
    private void clickSelectionMultiple(View pView, final ItemListeAssuresPO pInfos) {
        pView.setOnClickListener(pView1 -> {
            /* Si l'item toute la famille est present et
            *  s'il à été coché et que l'on clique sur un autre item
            */
            if (mPresenceItemTouteLaFamille && getItem(0).isMEstSelectionne()) {
                //Décoche l'item "Toute la famille"
                getItem(0).setMEstSelectionne(Boolean.FALSE);
            }

            pInfos.setMEstSelectionne(!pInfos.isMEstSelectionne());
            mdernierSelectionne = pInfos;

            // When a family item is present and every member is selected, the family item is
            // selected too.
            if (mPresenceItemTouteLaFamille && tousBenefCoche()) {
                getItem(0).setMEstSelectionne(Boolean.TRUE);
            }

            notifyDataSetChanged();
        });
    }

    /**
     * When the family item at 0 is selected, a click clears every other item and leaves the
     * clicked one as it was. Otherwise the clicked item flips and the previously clicked position
     * is cleared. Example: click row 2, then row 3: row 3 is selected and row 2 cleared; clicking
     * row 3 again unselects it.
     */
    private void clickSelectionUnique(View pView, int pPosition, final ItemListeAssuresPO pInfos) {
        pView.setOnClickListener(view -> {
            /*Si il y a un item "Toute la famille" en position 0 et qu'il est coché,
             * décoche tous les autres items */
            if (mPresenceItemTouteLaFamille && getItem(0).isMEstSelectionne()) {
                changerEtatTous(false, pPosition);
            } else {
                pInfos.setMEstSelectionne(!pInfos.isMEstSelectionne());
                // Vérifie si un item à déjà été sélectionné
                if (mPosDerItemSelectionne != pPosition) {
                    if (getItem(mPosDerItemSelectionne).isMEstSelectionne()) {
                        getItem(mPosDerItemSelectionne).setMEstSelectionne(Boolean.FALSE);
                    }
                }
            }

            mdernierSelectionne = pInfos;
            // Recorded even when the click unselected the item.
            mPosDerItemSelectionne = pPosition;
            notifyDataSetChanged();
        });
    }

    /**
     * Flips the family item, then gives every item, itself included, the new state; -1 matches no
     * position, so none is skipped. The loop repeats the same change and refresh once per item,
     * and the first pass already gives the final state.
     */
    private void clickTouteLaFamille(View pView, ItemListeAssuresPO pInfos) {
        //Clic sur l'item "Toute la famille"
        pView.setOnClickListener(view -> {
            mdernierSelectionne = pInfos;
            pInfos.setMEstSelectionne(!pInfos.isMEstSelectionne());
            for (int i = 0; i < getCount(); i++) {
                changerEtatTous(pInfos.isMEstSelectionne(), -1);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns true when there is no family item or it is already selected; otherwise true only if
     * items 1 to n-1 are all selected. Starting at 1 leaves out the family item's own state.
     */
    private boolean tousBenefCoche() {
        if (mPresenceItemTouteLaFamille && !getItem(0).isMEstSelectionne()) {
            /*Vérifie que tous les membres de la famille sont cochés afin de pouvoir cocher l'item
             * "Toute la famille"*/
            for (int i = 1; i < getCount(); i++) {
                if (!getItem(i).isMEstSelectionne()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Items keep their state only at pPosition; pass -1 to change every item.
     */
    private void changerEtatTous(boolean pEtat, int pPosition) {
        //Tous les membres ont ou perdent l'état pEtat
        for (int i = 0; i < getCount(); i++) {
            if (i != pPosition) {
                getItem(i).setMEstSelectionne(pEtat);
            }
        }
    }

    /**
     * Clears every selection only when the list has more than one item, so a lone member keeps the
     * selection comportementClick forces on it.
     */
    public void initListe() {
        if (getCount() > 1) {
            for (int i = 0; i < getCount(); i++) {
                if (getItem(i).isMEstSelectionne()) {
                    getItem(i).setMEstSelectionne(Boolean.FALSE);
                }
            }
        }
    }

    /**
     * Returns false for an empty list.
     */
    public boolean isAuMoinsUnSelectionne() {
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).isMEstSelectionne()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The family item counts like any other; returns true for an empty list.
     */
    public boolean isToutSelectionne() {
        for (int i = 0; i < getCount(); i++) {
            if (!getItem(i).isMEstSelectionne()) {
                return false;
            }
        }
        return true;
    }

    public ItemListeAssuresPO getMdernierSelectionne() {
        return mdernierSelectionne;
    }

    /**
     * Mise en place du ViewHolder
     *
     * Lors de la création de la cellule, les objets (sa pView ainsi que les TextView et
     * ImageView contenus dans la cellule) ne seront crées qu'une fois et sauvegarder pour la
     * réutilisation.
     *
     */
    public static class ItemAssureViewHolder {

        /**
         * Null when the inflated layout has no profile image; affichageEtatSelection switches
         * display mode on this.
         */
        private ImageView mImageProfile;
        private ImageView mCheckValider;
        private TextView mPrenom;
        private TextView mDateNaissance;
        /**
         * Left indent shown on member cells once the family item is present.
         */
        private View mBordGauche;
        private LinearLayout mAssureLayout;

        public void setMImageProfile(ImageView pImageProfile) {
            this.mImageProfile = pImageProfile;
        }

        public void setMPrenom(TextView pPrenom) {
            this.mPrenom = pPrenom;
        }

        public void setMDateNaissance(TextView pDateNaissance) {
            this.mDateNaissance = pDateNaissance;
        }

        public void setMCheckValider(ImageView pCheckValider) {
            this.mCheckValider = pCheckValider;
        }

        public void setMBordGauche(View pBordGauche) {
            this.mBordGauche = pBordGauche;
        }

        public void setMAssureLayout(LinearLayout pAssureLayout) {
            this.mAssureLayout = pAssureLayout;
        }

        public ImageView getMImageProfile() {
            return mImageProfile;
        }

        public ImageView getMCheckValider() {
            return mCheckValider;
        }

        public TextView getMPrenom() {
            return mPrenom;
        }

        public TextView getMDateNaissance() {
            return mDateNaissance;
        }

        public View getMBordGauche() {
            return mBordGauche;
        }

        public LinearLayout getMAssureLayout() {
            return mAssureLayout;
        }
    }
}
