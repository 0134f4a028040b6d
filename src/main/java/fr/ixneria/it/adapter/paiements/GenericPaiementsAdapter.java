package fr.ixneria.it.adapter.paiements;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entitypo.CellulePaiementPO;
import fr.ixneria.it.entityto.ContenuCelluleTO;
import fr.ixneria.it.tools.Utils;
import fr.ixneria.it.widget.CircularProgressWheel;

/**
 * Classe générique de l'adaptateur de la list des paiements
 */
public class GenericPaiementsAdapter {


	/*************** METHODES GENERIQUES **********************************/

	/**
	 * Inflate un header de cellule.
	 * @param pLayoutInflater le layout inflater (qui ne change pas du global)
	 * @param convertView la view précédente
	 * @param parent le parent view
	 * @return une view préinflatée
	 */
	public static View inflateCelluleHeader(LayoutInflater pLayoutInflater, View convertView, ViewGroup parent) {
		// inflate
		convertView = pLayoutInflater.inflate(R.layout.entete_mois_paiements, parent, false);
		// création du viewholder
		ViewHolderCellulePaiementPO holder = new ViewHolderCellulePaiementPO();
		// The header layout reuses the jourDate field for the month label, so
		// remplirViewHolderCellulePaiement can set the date text the same way for both cell kinds.
		holder.jourDate = (TextView) convertView.findViewById(R.id.mois_paiements);
		holder.typeHeader = true;
		// Only header cells bind releve; a payment cell leaves it null, and any code that touches
		// releve must first check typeHeader.
		holder.releve = (TextView) convertView.findViewById(R.id.telecharger_releve);
		// on set
		convertView.setTag(holder);
		return convertView;
	}

	/**
	 * Inflate une cellule pour un paiement.
	 * @param pLayoutInflater le layout inflater (qui ne change pas du global)
	 * @param convertView la view précédente
	 * @param parent le parent view
	 * @return une view préinflatée
	 */
	public static View inflateCellulePaiement(LayoutInflater pLayoutInflater, View convertView, ViewGroup parent) {
		// inflate
		convertView = pLayoutInflater.inflate(R.layout.item_paiement_layout, parent, false);

		// Payment cells leave releve, progressBar, expandablePicture and the other holder fields
		// null.
		ViewHolderCellulePaiementPO holder = new ViewHolderCellulePaiementPO();
		holder.jourDate = (TextView) convertView.findViewById(R.id.jour_paiement);
		holder.montant = (TextView) convertView.findViewById(R.id.montant_paiement);
		holder.typePaiement = (TextView) convertView.findViewById(R.id.type_paiement);
		// typeHeader records which layout was inflated, so a recycled view can be told apart from
		// the other kind.
		holder.typeHeader = false;
		// on set
		convertView.setTag(holder);
		return convertView;
	}


	/**
	 * Met à jour les données pour afficher.
	 * @param pContext le context (pour accéder aux ressources)
	 * @param pConvertView la view à mettre à jour
	 * @param infos les données de la cellule.
	 * @return une view mise à jour (idem que convertView)
	 */
	public static View remplirViewHolderCellulePaiement(Context pContext, View pConvertView, CellulePaiementPO infos) {
		// The tag must have been set by one of the inflate methods above; any other tag type
		// throws ClassCastException here.
		final ViewHolderCellulePaiementPO holder = (ViewHolderCellulePaiementPO) pConvertView.getTag();
		// le bouton de téléchargement
		if(holder.releve != null && View.VISIBLE != holder.releve.getVisibility()) {
			// releve is used before the type is checked, so a view from inflateCellulePaiement,
			// whose releve is null, is skipped here.
			holder.releve.setVisibility(View.VISIBLE);
		}
		// on regarde le type
		if (infos.isTypeHeader()) {
			// on set la couleur
			holder.releve.setTextColor(pContext.getResources().getColor(R.color.gray));
			// le texte
			holder.releve.setBackgroundDrawable(null);
			// A header cell always shows this fixed label with no background and no click
			// listener; montant and typePaiement are not touched.
			holder.releve.setText(pContext.getResources().getString(R.string.aucun_remboursement_libelle));
			// pas de téléchargement
			holder.releve.setOnClickListener(null);
		} else {
			// set des données
			holder.typePaiement.setText(infos.getTypePaiementFormatte());
			// getMontant is shown exactly as given, with no formatting applied here.
			holder.montant.setText(infos.getMontant());
		}
		// date du jour
		holder.jourDate.setText(infos.getDate());

		return pConvertView;
	}

	/**
	 * Remplit la view en question avec les détails de la cellule de paiement.
	 * @param pContext le contexte de l'application.
	 * @param pConvertView la view en question.
	 * @param pDetails le TO contenant les détails du remboursement.
	 * @param pTypePaiement le type du paiement
	 * @param pIsFirstCell if first Cell
	 * @param isLastChild last cell
	 * @return la view mise à jour.
	 */
	public static View remplirViewHolderCelluleDetail(Context pContext, View pConvertView, ContenuCelluleTO pDetails, String pTypePaiement,
			boolean pIsFirstCell, boolean isLastChild) {
		// The tag must be a ViewHolderDetailPaiement with every field bound, since each branch
		// dereferences them without checks.
		ViewHolderDetailPaiement holder =  (ViewHolderDetailPaiement) pConvertView.getTag();

		// on vérifie qu'il y a des cellules de détails à ajouter
		// ou que c'est la première cellule (intro)
		if(pDetails.isSeparateur() || pIsFirstCell) {
			// on ajoute ça comme le texte d'intro
			holder.getIntroBenef().setVisibility(View.VISIBLE);
			// The title is parsed as HTML in the intro branch only; in the table branch it is set
			// as plain text.
			final String texte = pDetails.getTitre();
			holder.getIntroBenef().setText(Html.fromHtml(texte));

			// The intro and the table are exclusive: each branch hides the view the other one
			// shows.
			holder.getTableDetail().setVisibility(View.GONE);
		} else {
			holder.getIntroBenef().setVisibility(View.GONE);

			// Recycled rows still hold the columns from their last use, so they are emptied before
			// new columns are added.
			holder.getDetailsHeaderRow().removeAllViews();
			holder.getDetailsValueRow().removeAllViews();

			holder.getTableDetail().setVisibility(View.VISIBLE);
			// On réaffiche les lignes de détails
			holder.getDetailsHeaderRow().setVisibility(View.VISIBLE);
			// The rows may have been hidden by an earlier binding with no detail columns, so they
			// are shown again before filling.
			holder.getDetailsValueRow().setVisibility(View.VISIBLE);

			// titre et valeur de la cellule
			holder.getTitre().setText(pDetails.getTitre());

			// An empty or null value hides the date view instead of leaving a blank gap.
			if (TextUtils.isEmpty(pDetails.getValeur())) {
				holder.getDate().setVisibility(View.GONE);
			} else {
				holder.getDate().setVisibility(View.VISIBLE);
				holder.getDate().setText(pDetails.getValeur());
			}

			// Ajout des autres colonnes.
			if (pDetails.getDetail() != null && pDetails.getDetail().size() > 0) {

				// This border view is built and styled but never added to any layout.
				TableLayout.LayoutParams ligneBorderParam = new TableLayout.LayoutParams();
				ligneBorderParam.height = Utils.dpToPx(pContext, 2);
				ligneBorderParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
				View sousLigneBorder = new View(pContext);
				sousLigneBorder.setLayoutParams(ligneBorderParam);
				sousLigneBorder.setBackgroundResource(R.color.tabletteGreyMedium);

				// Columns are 1-based. The first column takes its natural width unless it is the
				// only one, and the others share the remaining width equally. For example, with 3
				// columns, column 1 wraps its content and columns 2 and 3 each get weight 1 with
				// width 0.
				int nbColonnes = pDetails.getDetail().size();
				int compteurColonne = 1;
				for (ContenuCelluleTO colonne : pDetails.getDetail()) {
					int pad = Utils.dpToPx(pContext, 3);
					// The column index passed here places the cell at that column position in the
					// TableRow.
					TableRow.LayoutParams colParam = new TableRow.LayoutParams(compteurColonne);
					if (compteurColonne> 1 || nbColonnes == 1) {
						colParam.weight = 1;
						colParam.width = 0;
					}


					// A header cell is always added, even when the column title is empty.
					TextView hValue = new TextView(pContext);
					hValue.setGravity(Gravity.RIGHT);
					hValue.setPadding(pad, pad, pad, pad);
					hValue.setText(colonne.getTitre());
					hValue.setLayoutParams(colParam);
					holder.getDetailsHeaderRow().addView(hValue);

					// A value cell is skipped when its value is empty, so the value row can end up
					// with fewer cells than the header row. Later values then sit in the columns
					// given by their own colParam.
					if (!TextUtils.isEmpty(colonne.getValeur())) {
						TextView vValue = new TextView(pContext);
						vValue.setGravity(Gravity.RIGHT);
						vValue.setPadding(pad, pad, pad, pad);
						vValue.setText(colonne.getValeur());
						// The same LayoutParams object is shared by the header cell and the value
						// cell of a column.
						vValue.setLayoutParams(colParam);
						holder.getDetailsValueRow().addView(vValue);
					}

					compteurColonne += 1;
				}
			} else {
				holder.getDetailsHeaderRow().setVisibility(View.GONE);
				holder.getDetailsValueRow().setVisibility(View.GONE);
			}
			// The identification bar colour is set only in the table branch. Intro cells keep
			// whatever colour the view had when it was recycled.
			int colorTypePaiement = getColorTypePaiement(pTypePaiement);
			holder.getBarreIdentification().setBackgroundColor(colorTypePaiement);
		}

		//si dernier child
		if(isLastChild){
			// The last child gets a border that includes the bottom edge and a bottom margin,
			// which closes the group visually.
			holder.getLayoutDetailPaiement().setBackgroundResource(R.drawable.border_lbr_grey_dark_background_grey_light);
			//add margin bottom
			setMarginBottom(true, holder.getBarreIdentification());
		}else{
			holder.getLayoutDetailPaiement().setBackgroundResource(R.drawable.border_lr_grey_dark_background_grey_light);
			setMarginBottom(false, holder.getBarreIdentification());
		}
		return pConvertView;
	}

	/**
	 *
	 * @param pTypePaiement le type du paiement
	 * @return le Color du type de paiement
	 */
	private static int getColorTypePaiement(String pTypePaiement){
		// This needs a current activity from DataManager; if there is none, getResources throws.
		Context pContext = DataManager.getInstance().currentActivity;
		// Blue is the default for null, for unknown types, and for the three cases below that only
		// break.
		int color = pContext.getResources().getColor(R.color.tabletteBlue);
		if(pTypePaiement != null ){
			switch (pTypePaiement) {
				case "RENTE":
					//if RENTE COLOR = Mauve
					color = pContext.getResources().getColor(R.color.tabletteMauve);
					break;
				case "PENSION_INVALIDITE":
					//if PENSION_INVALIDITE COLOR = Green
					color = pContext.getResources().getColor(R.color.tabletteGreen);
					break;
				case "PAIEMENT_A_UN_TIERS":
					break;
				case "REMBOURSEMENT_SOINS":
					break;
				case "INDEMNITE_JOURNALIERE":
					break;
			}
		}
		return color;
	}

	/**
	 * Définit la marge basse de la view.
	 * @param pHasMarginBottom true pour ajouter une marge basse
	 * @param pView view
	 */
	private static void setMarginBottom(boolean pHasMarginBottom,View pView){
		//get layout
		LinearLayout.LayoutParams lpv = (LinearLayout.LayoutParams) pView.getLayoutParams();
		//get activity
		Context pContext = DataManager.getInstance().getActiviteCourante();
		// get border size
		int margin = (int) pContext.getResources().getDimension(R.dimen.borderSize);

		// The side margins are always borderSize. Only the last child also gets it as a bottom
		// margin.
		if (pHasMarginBottom) {
			lpv.setMargins(margin, 0, margin, margin);
		} else {
			lpv.setMargins(margin, 0, margin, 0);
		}

		// The LayoutParams are set back on the view so the changed margins are applied.
		pView.setLayoutParams(lpv);
	}

	/*************** DEFINITION DES VIEWHOLDERS ****************************/

	/**
	 * Le ViewHolder d'une cellule du fragment.
	 */
	public static class ViewHolderCellulePaiementPO {
		//ViewHolderCellulePaiementPO
		TextView jourDate;
		/**
		 * One holder type serves both header cells and payment cells; which fields are bound
		 * depends on typeHeader.
		 */
		TextView typePaiement;
		TextView montant;
		TextView releve;
		TextView mois;

		//ViewHolderHeaderPO
		boolean typeHeader;

		CircularProgressWheel progressBar;
		ImageView expandablePicture;
		ViewGroup layoutPaiement;

		View barreIdentification;
	}

	/**
	 * ViewHolder contenant la view de la liste des détails de la cellule de paiement
	 */
	public static class ViewHolderDetailPaiement {
		//l'intro du remboursement pour les assureA
		TextView introBenef;
		// Header de la table
		TextView titre;
		/**
		 * Only the getters and setters below are used in this file, so the fields must be set from
		 * outside through them.
		 */
		TextView date;
		ViewGroup layoutDetailPaiement;
		TableLayout tableDetail;
		TableRow detailsHeaderRow;
		TableRow detailsValueRow;
		View barreIdentification;

		public TextView getTitre() {
			return this.titre;
		}

		public void setTitre(final TextView titre) {
			this.titre = titre;
		}

		public TextView getDate() {
			return this.date;
		}

		public void setDate(final TextView date) {
			this.date = date;
		}

		public ViewGroup getLayoutDetailPaiement() {
			return this.layoutDetailPaiement;
		}

		public void setLayoutDetailPaiement(final ViewGroup layoutDetailPaiement) {
			this.layoutDetailPaiement = layoutDetailPaiement;
		}

		public TableLayout getTableDetail() {
			return this.tableDetail;
		}

		public void setTableDetail(final TableLayout tableDetail) {
			this.tableDetail = tableDetail;
		}

		public TableRow getDetailsHeaderRow() {
			return this.detailsHeaderRow;
		}

		public void setDetailsHeaderRow(final TableRow detailsHeaderRow) {
			this.detailsHeaderRow = detailsHeaderRow;
		}

		public TableRow getDetailsValueRow() {
			return this.detailsValueRow;
		}

		public void setDetailsValueRow(final TableRow detailsValueRow) {
			this.detailsValueRow = detailsValueRow;
		}

		public View getBarreIdentification() {
			return barreIdentification;
		}

		public void setBarreIdentification(final View barreIdentification) {
			this.barreIdentification = barreIdentification;
		}

		public TextView getIntroBenef() {
			return introBenef;
		}

		public void setIntroBenef(final TextView introBenef) {
			this.introBenef = introBenef;
		}
	}


}
