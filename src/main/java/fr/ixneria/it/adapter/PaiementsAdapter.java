package fr.ixneria.it.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.entitypo.CellulePaiementPO;

import java.util.List;

/**
 * Adapter permettant d'afficher les cellules Paiements
 *
 */
public class PaiementsAdapter extends BaseAdapter {

	Context mContext;

	// Layout Inflater
	private final LayoutInflater mInflater;

	// Creation de la liste
	List<CellulePaiementPO> mListeInfos;

	/**
	 * Constructeur de la PaiementsAdapter
	 *
	 * @param pContext
	 *            Le contexte courant de l'application
	 * @param pListeInfos
	 *            Liste des cellules de paiement a afficher
	 */
	public PaiementsAdapter(final Context pContext, final List<CellulePaiementPO> pListeInfos) {
		this.mListeInfos = pListeInfos;
		this.mInflater = (LayoutInflater) pContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContext = pContext;
	}

	/**
	 * Retourne la taille de la liste
	 *
	 * @return La taille de la liste
	 */
	public int getCount() {
		return this.mListeInfos.size();
	}

	/**
	 * Methode concernant l'element a position indiquee
	 *
	 * @return L'element situe a la position passee en parametre
	 */
	public Object getItem(final int position) {
		return this.mListeInfos.get(position);

	}

	/**
	 * Methode correspondant a la position de l'item
	 *
	 * @return La position de l'item passe en parametre
	 */
	public long getItemId(final int position) {
		return position;
	}

	/**
	 * Methode concernant l'affichage d'une cellule de la liste
	 *
	 * @param position
	 *            Numero de la cellule a initialiser
	 * @param pConvertView
	 *            Vue a utiliser representant la cellule
	 * @param parent
	 *            Groupe parent
	 * @return La vue representant la cellule
	 */
	public View getView(final int position, View pConvertView, final ViewGroup parent) {

		// La derniere cellule est traitee comme si elle etait suivie d'un en-tete
		boolean suivantEstEntete = true;

		// On créé une view à partir du layout correspondant à la bonne cellule
		// Ajout basé sur la classe static ViewHolder
		// Récupération de la cellule à la position passée en paramètre
		final CellulePaiementPO cellule = this.mListeInfos.get(position);

		// Initialisation du ViewHolder si null
		if (null == pConvertView) {
			if (cellule
					.isTypeHeader()) {
				pConvertView = inflateCelluleHeader(pConvertView, parent);
			} else {
				pConvertView = inflateCellulePaiement(pConvertView, parent);
			}
		} else {
			// A recycled view is re-inflated when its header/row kind differs from the cell,
			// because each kind has its own layout and holder fields, e.g. montant is null in a
			// header holder.
			boolean redessiner = false;
			final ViewHolder holder = (ViewHolder) pConvertView.getTag();
			if (holder.typeHeader != cellule
					.isTypeHeader()) {
				redessiner = true;
			}

			if (redessiner && cellule
					.isTypeHeader()) {
				pConvertView = inflateCelluleHeader(pConvertView, parent);
			} else if (redessiner) {
				pConvertView = inflateCellulePaiement(pConvertView, parent);
			}

		}

		// Recuperation du suivant pour appliquer ou non une bordure de resume
		if (position < mListeInfos.size() - 1) {
			CellulePaiementPO suivant = mListeInfos.get(position + 1);
			// A null next cell counts as "not a header".
			suivantEstEntete = null != suivant && suivant.isTypeHeader();
		}

		pConvertView = remplirViewHolder(pConvertView, cellule, suivantEstEntete);

		return pConvertView;
	}

	/**
	 * Methode concernant la mise a jour du view holder selon la nature de la
	 * cellule
	 *
	 * @param pConvertView
	 *            la vue a mettre a jour
	 * @param pCellule
	 *            la nature de la cellule a mettre a jour
	 * @param pSuivantEstEntete
	 *            vaut true si la cellule suivante est un en-tete
	 * @return la vue correspondant a la liste
	 */
	private View remplirViewHolder(View pConvertView, final CellulePaiementPO pCellule, boolean pSuivantEstEntete) {
		// En fonction de la cellule affichée, on actualise
		// les informations du ViewHolder qui se trouve dans le tag
		final ViewHolder holder = (ViewHolder) pConvertView.getTag();

		// Type de cellule Header
		if (pCellule.isTypeHeader()) {
			modifierHeader(holder, pCellule, pConvertView);
			// The background is only set when the next cell is a header; otherwise the background
			// from modifierHeader stays.
			if (pSuivantEstEntete) {
				holder.viewGroup.setBackground(mContext.getResources().getDrawable(R.drawable.border_tb_grey_light_background_white));
			}
		} else {
			// Type de cellule non-Header
			holder.typePaiement.setText(pCellule.getTypePaiementFormatte());
			holder.montant.setText(pCellule.getMontant());
			// Bordure
			if (pSuivantEstEntete) {
				holder.viewGroup.setBackground(mContext.getResources().getDrawable(R.drawable.border_b_grey_light_background_white));
			}

			// Affichage standard
			holder.montant.setTextColor(mContext.getResources().getColor(R.color.smartphoneGreyDark));
			holder.date.setTextColor(mContext.getResources().getColor(R.color.smartphoneGreyDark));
			holder.typePaiement.setTextColor(mContext.getResources().getColor(R.color.smartphoneGreyDark));
		}

		// Affichage de la date identique dans le cas entete / non-entete
		holder.date.setText(pCellule.getDate());

		// Affichage orange si NON_TRANSMIS
		String lTransmission = pCellule.getTransmission();
		// Compared case-insensitively against "NON_TRANSMIS"; the orange color overrides the grey
		// set just above, so this step must stay last.
		if (lTransmission != null && lTransmission.equalsIgnoreCase("NON_TRANSMIS")) {
			holder.typePaiement.setTextColor(mContext.getResources().getColor(R.color.brownishOrange));
			holder.montant.setTextColor(mContext.getResources().getColor(R.color.brownishOrange));
			holder.date.setTextColor(mContext.getResources().getColor(R.color.brownishOrange));
		}
		return pConvertView;
	}

	/**
	 * Methode concernant la mise a jour du TextView releve selon la presence ou non
	 * des paiements
	 *
	 * @param pHolder
	 *            ViewHolder recuperant le champ de texte a mettre a jour
	 * @param pCellule
	 *            cellule representant le Header dans la liste
	 * @param pConvertView
	 *            la view representant la liste des paiements
	 */
	private void modifierHeader(final ViewHolder pHolder, final CellulePaiementPO pCellule, final View pConvertView) {
		// Si aucun paiement n'est present
		if (!pCellule
				.isPresencePaiements()) {
			pHolder.releve.setVisibility(View.VISIBLE);

			pHolder.releve.setTextColor(mContext.getResources().getColor(R.color.smartphoneGreyLight));
			pHolder.releve.setText(mContext.getResources().getString(R.string.aucun_remboursement_libelle));

			// On modifie la bande de l'entete
			// à l'aide d'un listener avant le prochain dessin
			pConvertView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				@Override
				public boolean onPreDraw() {
					pConvertView.getViewTreeObserver().removeOnPreDrawListener(this);
					pHolder.releve.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
					return true;
				}
			});
			// Clearing immediately as well avoids showing, for one frame, the icon left by a
			// recycled header.
			pHolder.releve.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

			pHolder.releve.setOnClickListener(null);
			// Redessin du cadre de l'entete entier car les paiements n'existent
			// pas !
			pHolder.viewGroup.setBackground(mContext.getResources().getDrawable(R.drawable.border_tb_grey_light_background_white));
		} else {
			// Pas de releve disponible
			pHolder.releve.setVisibility(View.GONE);
			// On modifie la bande de l'entete
			// à l'aide d'un listener avant le prochain dessin
			pConvertView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				@Override
				public boolean onPreDraw() {
					pConvertView.getViewTreeObserver().removeOnPreDrawListener(this);
					pHolder.releve.setCompoundDrawablesWithIntrinsicBounds(0, 0,
							R.drawable.ic_download_releve_inactif, 0);
					return true;
				}
			});

			pHolder.releve.setTextColor(mContext.getResources().getColor(R.color.smartphoneGreyLight));
			pHolder.releve.setText(mContext.getResources().getString(R.string.telecharger_libelle));
			// Pas de clic sur le texte pour télecharger le relevé !
			pHolder.viewGroup.setBackground(mContext.getResources().getDrawable(R.drawable.border_tb_cut_grey_light_background_white));
			pHolder.releve.setOnClickListener(null);
		}
	}

	/**
	 * Methode concernant la creation de la vue pour les cellules de type Header.
	 *
	 * @param pConvertView
	 *            La cellule a remplir
	 * @param parent
	 *            L'item parent
	 * @return La vue de la cellule Header.
	 */
	private View inflateCelluleHeader(View pConvertView, final ViewGroup parent) {
		pConvertView = mInflater.inflate(R.layout.entete_mois_paiements, parent, false);

		final ViewHolder holder = new ViewHolder();
		holder.viewGroup = (ViewGroup) pConvertView.findViewById(R.id.entete_layout);
		holder.date = (TextView) pConvertView.findViewById(R.id.mois_paiements);
		holder.typeHeader = true;
		holder.releve = (TextView) pConvertView.findViewById(R.id.telecharger_releve);

		pConvertView.setTag(holder);
		return pConvertView;
	}

	/**
	 * Methode concernant la creation de la vue pour les cellules non-Header.
	 *
	 * @param pConvertView
	 *            La cellule a remplir
	 * @param parent
	 *            L'item parent
	 * @return La vue de la cellule de paiement non-Header.
	 */
	private View inflateCellulePaiement(View pConvertView, final ViewGroup parent) {
		pConvertView = mInflater.inflate(R.layout.item_paiement_layout, parent, false);

		final ViewHolder holder = new ViewHolder();
		// In a payment row the root view itself takes the border background, while a header uses
		// its inner entete_layout.
		holder.viewGroup = (ViewGroup) pConvertView;
		holder.date = (TextView) pConvertView.findViewById(R.id.jour_paiement);
		holder.montant = (TextView) pConvertView.findViewById(R.id.montant_paiement);
		holder.typePaiement = (TextView) pConvertView.findViewById(R.id.type_paiement);
		holder.typeHeader = false;
		holder.relativeLayout = (RelativeLayout) pConvertView.findViewById(R.id.separateCell);

		pConvertView.setTag(holder);
		return pConvertView;
	}

	/**
	 * C'est une classe statique contenant à la fois des identifiants view changeant
	 * a chaque cellule et des identifiants fixes des views
	 *
	 */
	private static class ViewHolder {
		/**
		 * Fields not used by a kind stay null: montant and typePaiement in headers, releve in
		 * payment rows.
		 */
		ViewGroup viewGroup;
		TextView date;
		TextView montant;
		TextView typePaiement;
		TextView releve;
		RelativeLayout relativeLayout;
		boolean typeHeader;
	}
}
