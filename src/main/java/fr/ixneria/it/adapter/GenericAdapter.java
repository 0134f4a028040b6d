package fr.ixneria.it.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.entitypo.CellulePO;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.tools.Constante.TYPES_CELLULES;
import fr.ixneria.it.tools.Constante.TYPE_ICONE_ES;
import fr.ixneria.it.widget.FlowLayout;

import java.util.List;

import static fr.ixneria.it.tools.Constante.CATEGORIE_MESSAGE.AMELI_DIRECT;
import static fr.ixneria.it.tools.Constante.TYPE_MESSAGE.AIDE;

/**
 * Adapteur générique servant à inflater et paramétrer les différents types de cellules d'une liste
 */
public class GenericAdapter {

    /**
     * Méthode permettant de désérialiser une cellule et son ItemDetailRechercheViewHolder
     *
     * @param pTypeCellule : type de cellule à désérialiser
     * @param pView        : vue existante à réutiliser (null si création de cellule) {@link View}
     * @param pParent      : Le parent de la vue (requis pour être inflatée au bon endroit) {@link ViewGroup}
     * @param pInflater    : Le layout inflater servant à inflater chaque cellule {@link LayoutInflater}
     */
    public static View deserialiserCellule(TYPES_CELLULES pTypeCellule,
                                           View pView, ViewGroup pParent, LayoutInflater pInflater) {
        // Reuses a recycled view only when it carries a holder of the same cell type; any other
        // case falls through and inflates a fresh layout, so a recycled view of another type is
        // never rebound.
        ItemDetailRechercheViewHolder holderReturn = null;

        /** On récupère la vue si elle existe, elle ressert à éviter de désérialiser à nouveau
         * L'objet viewholder attaché à la vue, si celle ci est déjà désérialisée et que l'objet contenu dans le tag de la vue est bien non null.  **/
        if (pView != null) {
            holderReturn = (ItemDetailRechercheViewHolder) pView.getTag();
            // The type check matters because each layout fills a different subset of holder
            // fields; rebinding a holder of another type would leave fields null or pointing at
            // the wrong children.
            if (holderReturn != null && pTypeCellule.equals(holderReturn.mTypeCellule)) {
                /* si le TextView de la cellule est non null, on remet son texte à vide et on supprime le filtre AllCaps comme si la cellule
                ne l'avait jamais eu. */
                if (holderReturn.mMainText != null) {
                    holderReturn.mMainText.setText("");
                    // An empty filter array removes the AllCaps filter getView may have added for
                    // a group cell; without it a recycled cell would keep upper-casing text it was
                    // never asked to.
                    holderReturn.mMainText.setFilters(new InputFilter[]{});
                    // si la vue main text est cachée, on la remet visible
                    if (holderReturn.mMainText.getVisibility() != View.VISIBLE) {
                        holderReturn.mMainText.setVisibility(View.VISIBLE);
                    }
                }

                // mMainTextMaxLines is captured only for HELP_CELL at inflation, so only that type
                // gets its original line limit back after getView overrode it from the data
                // object.
                if (holderReturn.mMainText != null && holderReturn.mMainTextMaxLines != null)
                    holderReturn.mMainText.setMaxLines(holderReturn.mMainTextMaxLines);

                /* si la TextView secondaire de la cellule est non null, on remet son texte à vide. */
                if (holderReturn.mSecondaryText != null) {
                    holderReturn.mSecondaryText.setText("");
                    // si la vue secondary text est cachée, on la remet visible
                    if (holderReturn.mSecondaryText.getVisibility() != View.VISIBLE) {
                        holderReturn.mSecondaryText.setVisibility(View.VISIBLE);
                    }
                }

                /* si la TextView Tertiaire de la cellule est non null, on remet son texte à vide. */
                if (holderReturn.mTertiaryText != null) {
                    holderReturn.mTertiaryText.setText("");
                    // si la vue tertiary text est cachée, on la remet visible
                    if (holderReturn.mTertiaryText.getVisibility() != View.VISIBLE) {
                        holderReturn.mTertiaryText.setVisibility(View.VISIBLE);
                    }
                }

                /* si l'image de la cellule n'est pas null, on remet son image à null */
                if (holderReturn.mIcon != null) {
                    // Resource id 0 clears the image, so a cell whose new data hides the icon
                    // never flashes the previous row's picture.
                    holderReturn.mIcon.setImageResource(0);
                    // si l'icône est cachée, on la remet visible
                    if (holderReturn.mIcon.getVisibility() != View.VISIBLE) {
                        holderReturn.mIcon.setVisibility(View.VISIBLE);
                    }
                }

                /* si l'imageAction de la cellule n'esy pa null, on remet son image en visible a visible */
                if (holderReturn.mIconAction != null && holderReturn.mIconAction.getVisibility() != View.VISIBLE) {
                    holderReturn.mIconAction.setVisibility(View.VISIBLE);
                }

                /* si la vue cliquable est cachée, on la remet visible */
                if (holderReturn.mFunctionToCall != null && holderReturn.mFunctionToCall.getVisibility() != View.VISIBLE) {
                    holderReturn.mFunctionToCall.setVisibility(View.VISIBLE);
                }

                /* Si le conteneur d'horaires est définit en tant que layout de transport en commun
                 je supprime toutes les vues qui s'y trouvent. */
                if (holderReturn.mLayoutHoraires != null)
                    holderReturn.mLayoutHoraires.removeAllViews();
                /* si l'élément de fond existe et est non null */
                if (holderReturn.mBackgroundCell != null && holderReturn.mDrawableCell != null) {
                    /* Si on s'apprête à remettre un background avec des états alors ils seront remis par la suite
                    Si on remet un vieux background clicable il faut remettre les anciens états qui sont stockés via
                    mDrawaableCell */
                    holderReturn.mBackgroundCell.setBackground(holderReturn.mDrawableCell);
                }
                /* Le padding est bien évidemment enlevé également, je dois le signaler afin que la vue revienne dans son état d'origine */
                if (holderReturn.mBackgroundCell != null && holderReturn.mPadding != null) {
                    // mPadding holds left, top, right, bottom in that order, as recorded after
                    // inflation; a later setBackgroundResource can replace the padding, so it is
                    // put back here.
                    holderReturn.mBackgroundCell.setPadding(holderReturn.mPadding[0], holderReturn.mPadding[1],
                            holderReturn.mPadding[2], holderReturn.mPadding[3]);
                }
                /* Enfin l'indicateur de groupe de la cellule revient également sur son état d'origine */
                if (holderReturn.mImageGroupIndicator != null) {
                    // getView may have set the indicator INVISIBLE for groups that cannot open or
                    // close; every reused group cell starts visible again.
                    if (holderReturn.mImageGroupIndicator.getVisibility() != View.VISIBLE) {
                        /* Cas où les anciens groupes avait le groupIndicator version flèche. On doit le signaler */
                        holderReturn.mImageGroupIndicator.setVisibility(View.VISIBLE);
                    }
                }
                /* Enfin l'indicateur de groupe de la cellule revient également sur son état d'origine */
                if (holderReturn.mImageGroupIndicator != null) {
                    /* Cas où les anciens groupes avait un groupindicator rouge qu'il faut supprimer */
                    holderReturn.mImageGroupIndicator.setColorFilter(null);
                }
                /* Il en va de même du background, on remet son niveau d'origine */
                if (holderReturn.mDrawableCell != null) {
                    // A drawable with a non-empty state set is treated as a clickable background;
                    // level 0 lets it draw its pressed states again after getView set level 1 for
                    // a non-clickable row.
                    if (holderReturn.mDrawableCell.getState() != null && holderReturn.mDrawableCell.getState().length != 0) {
                        /* Dans le cas d'une cellule ancienment clickable, on signale que le background n'est plus de niveau 1 (draw le background du state)
                         Le click listener entrera donc en jeu */
                        holderReturn.mDrawableCell.setLevel(0);
                    }
                }

                /* Cas où l'on réutilise une cellule contenant une liste d'icône il faut supprimer les icones contenues dans le flowlayout*/
                if (holderReturn.mListCell != null && TYPES_CELLULES.LIST_ICONS_CELL.equals(holderReturn.mTypeCellule)) {
                    // Icons are appended in getView on every bind, so without this clear a reused
                    // cell would keep adding icons row after row.
                    holderReturn.mListCell.removeAllViews();
                }

                // Si l'item contient un layout planning, je dois supprimer les vues
                if (holderReturn.mLayoutRowsHeure != null) {
                    // This clears mLayoutCreneau whenever mLayoutRowsHeure is set, so both must be
                    // set together.
                    holderReturn.mLayoutRowsHeure.removeAllViews();
                    holderReturn.mLayoutCreneau.removeAllViews();
                }
                // The early return skips the background and padding capture below, keeping the
                // values recorded at first inflation as the reference state.
                return pView;
            }
        }
        /* La vue n'existe pas ou cette vue ne contient pas d'ItemDetailRechercheViewHolder. Il faut la créer */
        switch (pTypeCellule) {
            case ACCESS_CELL: {
                pView = pInflater.inflate(R.layout.access_cell, pParent, false);
                holderReturn = new ItemDetailRechercheViewHolder(TYPES_CELLULES.ACCESS_CELL);
                holderReturn.mMainText = (TextView) pView.findViewById(R.id.mainTextAccessCell);
                holderReturn.mSecondaryText = (TextView) pView.findViewById(R.id.secondaryTextAccessCell);
                holderReturn.mIconAction = (ImageView) pView.findViewById(R.id.chevronTSTCell);
                // For access cells the whole row layout is the click target, the same view used as
                // the background.
                holderReturn.mFunctionToCall = pView.findViewById(R.id.layout_access_cell);
                // Cellule clickable
                holderReturn.mBackgroundCell = (RelativeLayout) pView.findViewById(R.id.layout_access_cell);
                pView.setTag(holderReturn);
            }
            break;
            case ADDRESS_CELL: {
                pView = pInflater.inflate(R.layout.address_cell, pParent, false);
                holderReturn = new ItemDetailRechercheViewHolder(TYPES_CELLULES.ADDRESS_CELL);
                holderReturn.mMainText = (TextView) pView.findViewById(R.id.adressAdressCell);
                holderReturn.mSecondaryText = (TextView) pView.findViewById(R.id.distanceAdressCell);
                // Cellule clickable
                holderReturn.mBackgroundCell = (RelativeLayout) pView.findViewById(R.id.layout_address_cell);
                pView.setTag(holderReturn);
            }
            break;
            case DELETE_CELL: {
                pView = pInflater.inflate(R.layout.delete_cell, pParent, false);
                holderReturn = new ItemDetailRechercheViewHolder(TYPES_CELLULES.DELETE_CELL);
                holderReturn.mMainText = (TextView) pView.findViewById(R.id.mainTextDeleteCell);
                holderReturn.mFunctionToCall = pView.findViewById(R.id.layout_delete_cell);
                // Cellule clickable
                holderReturn.mBackgroundCell = (RelativeLayout) pView.findViewById(R.id.layout_delete_cell);
                pView.setTag(holderReturn);
            }
            break;
            case GROUP_CELL: {
                pView = pInflater.inflate(R.layout.group_cell, pParent, false);
                holderReturn = new ItemDetailRechercheViewHolder(TYPES_CELLULES.GROUP_CELL);
                holderReturn.mMainText = (TextView) pView.findViewById(R.id.mainTextGroupCell);
                holderReturn.mSecondaryText = (TextView) pView.findViewById(R.id.secondaryTextGroupCell);
                holderReturn.mTertiaryText = (TextView) pView.findViewById(R.id.tertiaryTextGroupCell);
                holderReturn.mIcon = (ImageView) pView.findViewById(R.id.iconGroupCell);
                // For group cells the click target is the secondary text only, not the whole row.
                holderReturn.mFunctionToCall = pView.findViewById(R.id.secondaryTextGroupCell);
                holderReturn.mImageGroupIndicator = (ImageView) pView.findViewById(R.id.imageIsExtendedGroupCell);
                // Cellule clickable
                holderReturn.mBackgroundCell = (RelativeLayout) pView.findViewById(R.id.layout_group_cell);
                pView.setTag(holderReturn);
            }
            break;
            case HELP_CELL: {
                pView = pInflater.inflate(R.layout.help_cell, pParent, false);
                holderReturn = new ItemDetailRechercheViewHolder(TYPES_CELLULES.HELP_CELL);
                holderReturn.mMainText = (TextView) pView.findViewById(R.id.mainTextHelpCell);
                // Records the layout's own line limit so a later reuse can restore it after data
                // overrides it.
                holderReturn.mMainTextMaxLines = holderReturn.mMainText.getMaxLines();
                holderReturn.mIcon = (ImageView) pView.findViewById(R.id.iconHelpCell);
                // Help cells route clicks to their action icon, not the whole row.
                holderReturn.mFunctionToCall = pView.findViewById(R.id.iconActionHelpCell);
                // Cellule clickable
                holderReturn.mBackgroundCell = (RelativeLayout) pView.findViewById(R.id.layout_help_cell);
                pView.setTag(holderReturn);
            }
            break;
            case INFO_CELL: {
                pView = pInflater.inflate(R.layout.info_cell, pParent, false);
                holderReturn = new ItemDetailRechercheViewHolder(TYPES_CELLULES.INFO_CELL);
                holderReturn.mMainText = (TextView) pView.findViewById(R.id.mainTextInfoCell);
                holderReturn.mBackgroundCell = (RelativeLayout) pView.findViewById(R.id.layout_info_cell);
                pView.setTag(holderReturn);
            }
            break;
            case LIST_ICONS_CELL: {
                pView = pInflater.inflate(R.layout.list_icons_cell, pParent, false);
                holderReturn = new ItemDetailRechercheViewHolder(TYPES_CELLULES.LIST_ICONS_CELL);
                holderReturn.mListCell = (FlowLayout) pView.findViewById(R.id.list_icons_cell);
                holderReturn.mBackgroundCell = (RelativeLayout) pView.findViewById(R.id.layout_list_icons_cell);
                pView.setTag(holderReturn);
                // This case breaks inside its block; it behaves the same as the others that break
                // after the block.
                break;
            }
            case NORMAL_CELL: {
                pView = pInflater.inflate(R.layout.normal_cell, pParent, false);
                holderReturn = new ItemDetailRechercheViewHolder(TYPES_CELLULES.NORMAL_CELL);
                holderReturn.mMainText = (TextView) pView.findViewById(R.id.mainTextNormalCell);
                holderReturn.mFunctionToCall = pView.findViewById(R.id.layout_normal_cell);
                // Cellule clickable
                holderReturn.mBackgroundCell = (RelativeLayout) pView.findViewById(R.id.layout_normal_cell);
                pView.setTag(holderReturn);
            }
            break;
            case SECTION_CELL: {
                pView = pInflater.inflate(R.layout.section_cell, pParent, false);
                holderReturn = new ItemDetailRechercheViewHolder(TYPES_CELLULES.SECTION_CELL);
                holderReturn.mMainText = (TextView) pView.findViewById(R.id.mainTextSectionCell);
                holderReturn.mSecondaryText = (TextView) pView.findViewById(R.id.secondaryTextSectionCell);
                holderReturn.mFunctionToCall = pView.findViewById(R.id.actionIconSectionCell);
                // Cellule clickable
                holderReturn.mBackgroundCell = (RelativeLayout) pView.findViewById(R.id.layout_section_cell);
                pView.setTag(holderReturn);
            }
            break;
            case SEE_MORE_CELL: {
                pView = pInflater.inflate(R.layout.see_more_cell, pParent, false);
                holderReturn = new ItemDetailRechercheViewHolder(TYPES_CELLULES.SEE_MORE_CELL);
                holderReturn.mMainText = (TextView) pView.findViewById(R.id.mainTextSeeMoreCell);
                holderReturn.mFunctionToCall = pView.findViewById(R.id.layout_see_more_cell);
                // Cellule clickable
                holderReturn.mBackgroundCell = (RelativeLayout) pView.findViewById(R.id.layout_see_more_cell);
                pView.setTag(holderReturn);
            }
            break;
            case SELECT_CELL: {
                pView = pInflater.inflate(R.layout.select_cell, pParent, false);
                holderReturn = new ItemDetailRechercheViewHolder(TYPES_CELLULES.SELECT_CELL);
                holderReturn.mMainText = (TextView) pView.findViewById(R.id.mainTextSelectCell);
                holderReturn.mFunctionToCall = pView.findViewById(R.id.iconActionSelectCell);
                // Cellule clickable
                holderReturn.mBackgroundCell = (RelativeLayout) pView.findViewById(R.id.layout_select_cell);
                pView.setTag(holderReturn);
            }
            break;
            case SEPARATOR_CELL: {
                pView = pInflater.inflate(R.layout.separator_cell, pParent, false);
                holderReturn = new ItemDetailRechercheViewHolder(TYPES_CELLULES.SEPARATOR_CELL);
                // Separator cells only carry the type, so getView leaves them unchanged.
                pView.setTag(holderReturn);
            }
            break;
        }
        /* On récupère le background de la cellule non sélectionné. */
        if (holderReturn.mBackgroundCell != null) {
            // Captured once, before any binding, so this is the untouched layout background and
            // padding that later reuses restore.
            holderReturn.mDrawableCell = holderReturn.mBackgroundCell.getBackground();
            holderReturn.mPadding = new int[]{holderReturn.mBackgroundCell.getPaddingLeft(),
                    holderReturn.mBackgroundCell.getPaddingTop(), holderReturn.mBackgroundCell.getPaddingRight(),
                    holderReturn.mBackgroundCell.getPaddingBottom()};
        }
        return pView;
    }


    /**
     * Méthode permettant de renvoyer la vue de la cellule demandée, remplie à partir de l'objet CellulePO
     * contenant les informations à mettre dans la cellule
     *
     * @param pPO          : L'objet CellulePO dans lequel il y a les donné pour créer la vue / la cellule / le viewholder {@link CellulePO}
     * @param pViewHolder  : Le viewholder désérialisé au préalable, contenant toutes les vues nécessaires selon le type de cellule à afficher {@link ItemDetailRechercheViewHolder}
     * @param pVueExistant : La vue déjà existante {@link View}
     * @param pContext     : Le contexte de l'application {@link Context}
     * @param pHandler     : Le handler utilisé lors du clic sur une icône {@link Handler}
     * @return la vue avec les données insérées dans les différentes vues {@link View}
     */
    public static View getView(CellulePO pPO, ItemDetailRechercheViewHolder pViewHolder, View pVueExistant, Context pContext, Handler pHandler) {
        // Si c'est une cellule de type GROUP_CELL on doit verifier si le texte doit être mis en AllCaps.
        if (TYPES_CELLULES.GROUP_CELL.equals(pPO.getMTypeCellule()) && pViewHolder.mMainText != null) {
            // The filter is only ever added here; clearing it is left to deserialiserCellule on
            // reuse.
            if (pPO.isAllCapsForGroup()) {
                pViewHolder.mMainText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            }
        }
        /* Pour chaque type de vue existant, j'ai une condition qui me permet si ma vue contient cet élément et que cet élément
        n'a pas été null lors de la deserialisation d'y mettre le texte ou de remplacer l'image par l'image de mon CellulePO */
        if (pViewHolder.mMainText != null && !TextUtils.isEmpty(pPO.getMMainText())) {
            /* On test s'il faut afficher du texte contenu html ou non */
            switch (pPO.getMTypeCellule()) {
                // Only access cells parse the main text as HTML; other types show it literally, so
                // markup in their text appears as typed.
                case ACCESS_CELL:
                    pViewHolder.mMainText.setText(Html.fromHtml(pPO.getMMainText()));
                    break;
                default:
                    pViewHolder.mMainText.setText(pPO.getMMainText());
            }
        } else if (pViewHolder.mMainText != null && !TextUtils.isEmpty(pPO.getMMainTextSpannable())) {
            pViewHolder.mMainText.setText(pPO.getMMainTextSpannable());
        } else if (pViewHolder.mMainText != null) {
            // With no text at all the main line is removed from layout rather than shown empty.
            pViewHolder.mMainText.setVisibility(View.GONE);
        }

        // The data limit is applied after the text and overrides the layout value, which
        // deserialiserCellule restores on reuse.
        if (pViewHolder.mMainText != null && pPO.getMMaintTextMaxLines() != null) {
            pViewHolder.mMainText.setMaxLines(pPO.getMMaintTextMaxLines());
        }

        if (pViewHolder.mSecondaryText != null && !TextUtils.isEmpty(pPO.getMSecondaryText())) {
            pViewHolder.mSecondaryText.setText(pPO.getMSecondaryText());
        } else if (pViewHolder.mSecondaryText != null && !TextUtils.isEmpty(pPO.getMSecondaryTextSpannable())) {
            pViewHolder.mSecondaryText.setText(pPO.getMSecondaryTextSpannable());
        } else if (pViewHolder.mSecondaryText != null) {
            // Only these three types hide an empty secondary text; for group cells it stays
            // visible and empty, since it is also the click target there.
            switch (pPO.getMTypeCellule()) {
                case ACCESS_CELL:
                    pViewHolder.mSecondaryText.setVisibility(View.GONE);
                    break;
                case ADDRESS_CELL:
                    pViewHolder.mSecondaryText.setVisibility(View.GONE);
                    break;
                case SECTION_CELL:
                    pViewHolder.mSecondaryText.setVisibility(View.GONE);
                    break;
            }
        }

        if (pViewHolder.mTertiaryText != null && !TextUtils.isEmpty(pPO.getMTertiaryText())) {
            pViewHolder.mTertiaryText.setText(pPO.getMTertiaryText());
        } else if (pViewHolder.mTertiaryText != null && !TextUtils.isEmpty(pPO.getMTertiaryTextSpannable())) {
            pViewHolder.mTertiaryText.setText(pPO.getMTertiaryTextSpannable());
        } else if (pViewHolder.mTertiaryText != null) {
            pViewHolder.mTertiaryText.setVisibility(View.GONE);
        }

        // On remet l'image si besoin
        if (pViewHolder.mIcon != null && pPO.isMDisplayIcon()) {
            pViewHolder.mIcon.setImageResource(pPO.getMIcon());
            pViewHolder.mIcon.setVisibility(View.VISIBLE);
        } else if (pViewHolder.mIcon != null) {
            pViewHolder.mIcon.setVisibility(View.GONE);
        }

        // On cache l'icône d'action si la cellule n'est pas cliquable
        if (pViewHolder.mIconAction != null && (!pPO.isMIsClickableCell()) && pViewHolder.mIconAction.getVisibility() == View.VISIBLE)
            pViewHolder.mIconAction.setVisibility(View.GONE);

        /* Remet le background de la cellule si il est nécessité de changer/remettre des filtres de couleurs */
        if (pViewHolder.mDrawableCell != null) {
            // Level 1 selects the non-selectable drawing for rows that are not clickable;
            // deserialiserCellule sets it back to 0 on reuse.
            if (pViewHolder.mDrawableCell.getState() != null && pViewHolder.mDrawableCell.getState().length != 0 && !pPO.isMIsClickableCell()) {
                /* Si l'élément n'est pas cliquable alors je dois signaler que l'élément background ne doit pas afficher le background
                de type selection mais celui de type level_list */
                pViewHolder.mDrawableCell.setLevel(1);

            }
        }

        /* Si l'utilisateur utilise un viewholder contenant une vue cliquable et qu'il aimerait que la vue soit cliquable, il lui
         suffit de créer une activité implémentant View.OnClickListener et d'y ajouter le listener sur la vue désignée cliquable
         celle ci est contenue dans pViewHolder.mFunctionToCall */
        if (pViewHolder.mFunctionToCall != null && pPO.getMClickListener() != null) {
            pViewHolder.mFunctionToCall.setOnClickListener(pPO.getMClickListener());
        } else if (pViewHolder.mFunctionToCall != null && pPO.isMIsClickableCell() && pPO.getMClickListener() == null) {
            pViewHolder.mFunctionToCall.setOnClickListener(null);
            pViewHolder.mFunctionToCall.setVisibility(View.GONE);
        } else if (pViewHolder.mFunctionToCall != null && pViewHolder.mFunctionToCall.hasOnClickListeners()) {
            pViewHolder.mFunctionToCall.setOnClickListener(null);
        }

        // On place l'indicateur si besoin
        if (pViewHolder.mImageGroupIndicator != null && !pPO.isMCanChangeOpenCloseState()) {
            pViewHolder.mImageGroupIndicator.setVisibility(View.INVISIBLE);
        }

        /* Permet de spécifier une couleur à l'indicateur de groupe (version rond rouge) ou la fleche du groupIndicator (si non null) */
        if (pViewHolder.mImageGroupIndicator != null && pPO.getMIdResourceColorExpandableGroup() != null) {
            // getColor expects a color resource id; the filter is cleared again when the cell is
            // reused.
            pViewHolder.mImageGroupIndicator.setColorFilter(pContext.getResources().getColor(pPO.getMIdResourceColorExpandableGroup()));
        }

        // On détermine si la cellule contient ou doit une barre de séparation ou remplir le fond en blanc
        if (pViewHolder.mBackgroundCell != null && !pPO.isMIsDisplaySeparator()) {
            // Replaces the layout background with plain white when no separator is wanted; the
            // original drawable is put back on reuse.
            pViewHolder.mBackgroundCell.setBackgroundColor(pContext.getResources().getColor(R.color.white));
        }

        // Cas où une image doit être en background de la cellule
        if (pViewHolder.mBackgroundCell != null && pPO.getMBackground() != null) {
            // The drawable is loaded once only to check that the id exists; a missing resource
            // throws NotFoundException here and the current background is kept.
            try {
                // The two-argument getDrawable with a theme exists from API 22; older versions use
                // the one-argument form.
                if (Build.VERSION.SDK_INT >= 22) {
                    pContext.getResources().getDrawable(pPO.getMBackground(), null);
                } else {
                    pContext.getResources().getDrawable(pPO.getMBackground());
                }
                pViewHolder.mBackgroundCell.setBackgroundResource(pPO.getMBackground());
            } catch (Resources.NotFoundException e) {
                Log.i("GenericAdapter", e.getMessage());
            }
        }
        /* Cas où la cellule est une cellule remplie par une liste d'icone.
        Il faut remplir le FlowLayout par autant d'imageView que d'icons ajoutées */
        if (pViewHolder.mListCell != null && pPO.getMListIcons() != null && !pPO.getMListIcons().isEmpty()) {
            // One ImageView per non-null icon is added in list order; null entries are skipped
            // without a gap.
            for (final TYPE_ICONE_ES cellIcon : pPO.getMListIcons()) {
                if (cellIcon != null) {
                    ImageView view = new ImageView(pContext);
                    view.setImageResource(cellIcon.getDrawable());
                    // Pour ajuster la taille du padding à celle du layout des autres cellules, on récupère sa taille
                    int leftpadding = (int) pContext.getResources().getDimension(R.dimen.annuairesanteDetailESPaddingIcon);
                    view.setPadding(leftpadding, leftpadding, leftpadding, leftpadding);

                    //S'il y a un code message, je gère le clique
                    if (cellIcon.getCodeMessage() != null && pHandler != null) {
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View pView) {
                                ((ActionBarFragmentActivity) pContext).showProgressBar();
                                ServiceCnam.recupererFichierHtmlGenerique(AMELI_DIRECT, AIDE, cellIcon.getCodeMessage(), pHandler, (ActionBarFragmentActivity) pContext);
                            }
                        });
                    }
                    pViewHolder.mListCell.addView(view);
                }
            }
        }
        // The returned view is pVueExistant as passed; this method only fills the views in the
        // holder.
        return pVueExistant;
    }

    /**
     * Classe static intenral permettant d'accéder plus facilement aux différents objets View contenu dans une vue.
     */
    public static class ItemDetailRechercheViewHolder {

        // Type de cellule du view holder
        public TYPES_CELLULES mTypeCellule;

        // Fond d'écran de la cellule
        public Drawable mDrawableCell;

        // Padding de la cellule si besoin
        public int[] mPadding;

        // Premier TextView de la cellule (le principal)
        public TextView mMainText;

        // Max lignes pour le main text
        public Integer mMainTextMaxLines;

        // Second TextView de la cellule
        public TextView mSecondaryText;

        // Third TextView de la cellule
        public TextView mTertiaryText;

        // Image de la cellule
        public ImageView mIcon;

        // Vue attachée au click
        public View mFunctionToCall;

        // Élément de fond de la cellule
        public ViewGroup mBackgroundCell;

        // Indicateur d'ouverture/fermeture du groupe
        public ImageView mImageGroupIndicator;

        // l'image qui informe l'utilisateur qu'il peut cliquer
        public ImageView mIconAction;

        // La liste des horaires
        public FlowLayout mLayoutHoraires;

        //Liste créées pour les cellules contenant des boutons les actions
        public List<Button> mListButtonAction;

        //Layout dans lequel on ajoute les icônes de la cellule
        public ViewGroup mListCell;

        /* COMMUN AU LAYOUT ESS */
        public LinearLayout mLayoutColumnsJour;
        public LinearLayout mLayoutRowsHeure;
        public RelativeLayout mLayoutCreneau;

        /**
         * The type is set once at creation and is what deserialiserCellule compares to allow
         * reuse.
         */
        public ItemDetailRechercheViewHolder(TYPES_CELLULES pTypeCellule) {
            this.mTypeCellule = pTypeCellule;
        }
    }
}
