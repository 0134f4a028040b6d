package fr.ixneria.it.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.entitypo.ItemListeAssuresPO;
import fr.ixneria.it.tools.Utils;

import java.util.List;

/**
 * Adapter for the list of insured people; an item whose first name is empty is rendered as "Toute
 * la famille" and drives select-all, and all selection state lives in each item's selected flag,
 * so every click handler ends with notifyDataSetChanged to redraw from that flag.
 */
public class ListeAssuresAdapterGluten extends ArrayAdapter<ItemListeAssuresPO> {

	// Tag
	private final String TAG = "ListeAssuresAdapter";

	// Layout Inflater
	private final LayoutInflater mInflater;

	// Attribut representant la position du dernier item selectionne dans la
	// liste
	public int mPosDerItemSelectionne;

	// Variable indiquant s'il y a bien une cellule pour selectionner tous
	private boolean mPresenceItemTouteLaFamille = false;

	/**
	 * Fixed at construction: true makes each click toggle its own row, false makes a click clear
	 * the previously selected row.
	 */
	private final boolean mSelectionMultiple;

	// Dernier assure selectionne dans la liste
	public ItemListeAssuresPO mdernierSelectionne;

	// Creation du constructeur
	public ListeAssuresAdapterGluten(Context context, boolean pSelectionMultiple, List<ItemListeAssuresPO> liste) {
		// The layout passed to super is only the default; rows are actually inflated from the
		// gluten layout in creationCelluleListe.
		super(context, R.layout.item_liste_assures_layout, liste);
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mSelectionMultiple = pSelectionMultiple;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View resultat = convertView;

		// S'il n'existe pas de cellule à réutiliser
		if (null == resultat) {
			resultat = creationCelluleListe(parent);
		}

		// Recycled rows always carry the holder set in creationCelluleListe, because every row is
		// built there.
		ItemAssureViewHolder holder = (ItemAssureViewHolder) resultat.getTag();
		ItemListeAssuresPO selectedItem = getItem(position);

		// Ajout des informations de l'assure a la cellule
		holder = ajouterInfos(holder, selectedItem);

		// Affectation des clicks selon l'etat de la cellule
		resultat = comportementClick(resultat, position, selectedItem);

		// Affichage de la cellule selon son état
		affichageEtatSelection(holder, position);

		return resultat;
	}

	/**
	 * Methode permettant d'initialiser une cellule de la liste
	 *
	 * @param parent :
	 *            groupe parent
	 * @return le champ de texte correspondant a la cellule de la liste
	 */
	private View creationCelluleListe(final ViewGroup parent) {
		// On regénère une View unique
		// On associe à notre ligne le layout correspondant
		final View resultat = this.mInflater.inflate(R.layout.item_liste_assures_layout_gluten, parent, false);

		// Initialisation du viewHolder
		final ItemAssureViewHolder viewHolder = new ItemAssureViewHolder();

		// On initialise les widgets de notre cellule
		viewHolder.setMImageProfile((ImageView) resultat.findViewById(R.id.photo_profile_assure));
		viewHolder.setMPrenom((TextView) resultat.findViewById(R.id.prenom_assure));
		viewHolder.setMDateNaissance((TextView) resultat.findViewById(R.id.date_naissance_assure));
		viewHolder.setMCheckValider((ImageView) resultat.findViewById(R.id.check_valider_assure));
		viewHolder.setMBordGauche(resultat.findViewById(R.id.liste_assure_bord_gauche));

		// On associe notre view Holder à notre cellule
		resultat.setTag(viewHolder);
		return resultat;
	}

	/**
	 * Methode permettant de mettre a jour les informations des assures selon s'ils
	 * ont ete selectionnes ou non
	 *
	 * @param pHolder
	 *            le ViewHolder a mettre a jour contenant les informations
	 *            suivantes : la photo de profil, le check valider lorsque l'assure
	 *            est selectionne, le prenom assure, la date de naissance assure.
	 * @param pPosition
	 *            la position de l'item dans la liste
	 */
	private ItemAssureViewHolder affichageEtatSelection(final ItemAssureViewHolder pHolder, final int pPosition) {

		// Traitement selon l'état de selection de l'assuré
		if (getItem(pPosition).isMEstSelectionne()) {
			// A non-null profile image selects the checkbox style; with no profile image the row
			// shows instead an arrow whose width goes from 0 to icon_next, plus bold text.
			if (null != pHolder.getMImageProfile()) {
				// On affiche la checkbox si on est dans le cas multiselection
				// On met à jour les marges pour ne pas écraser les autres
				// widgets
				pHolder.getMCheckValider().setImageResource(R.drawable.ic_checkbox_checked);
				pHolder.getMCheckValider().setVisibility(View.VISIBLE);
				// On supprime l'affichage de l'image
				pHolder.getMImageProfile().setVisibility(View.INVISIBLE);
			} else if (0 == pHolder.getMCheckValider().getLayoutParams().width) {
				// On affiche la flèche de validation et on grise le menu
				// principal
				pHolder.getMCheckValider().getLayoutParams().width = (int) getContext().getResources()
						.getDimension(R.dimen.icon_next);
				// Bold is only applied while the arrow width is still 0, so rebinding an already
				// selected row leaves it untouched.
				pHolder.getMPrenom().setTypeface(null, Typeface.BOLD);
				pHolder.getMDateNaissance().setTypeface(null, Typeface.BOLD);
			}
		} else {
			if (null != pHolder.getMImageProfile()) {
				// On masque le check si on etait en mode multiselection
				pHolder.getMCheckValider().setVisibility(View.INVISIBLE);
				// On affiche l'image
				pHolder.getMImageProfile().setVisibility(View.VISIBLE);
			} else if (0 != pHolder.getMCheckValider().getLayoutParams().width) {
				// On supprime la flèche et on supprime l'assombrissement du
				// cellulePrincipale
				pHolder.getMCheckValider().getLayoutParams().width = 0;
				// Restores normal weight only when the arrow was visible, mirroring the selected
				// branch above.
				pHolder.getMPrenom().setTypeface(null, Typeface.NORMAL);
				pHolder.getMDateNaissance().setTypeface(null, Typeface.NORMAL);
			}
		}
		return pHolder;

	}

	/**
	 * Methode renseignant les informations d'un assure dans la cellule
	 *
	 * @param holder
	 *            : Ancienne vue de la liste
	 * @param pInfosAssure
	 *            : l'assure a afficher
	 * @return holder : Nouvelle vue de la liste
	 */
	private ItemAssureViewHolder ajouterInfos(ItemAssureViewHolder holder, final ItemListeAssuresPO pInfosAssure) {

		// Remplissage de la cellule selon qu'il s'agit de "Toute la famille"
		// ou non
		if (TextUtils.isEmpty(pInfosAssure.getMPrenom())) {
			// Il s'agit de "Toute la famille"
			mPresenceItemTouteLaFamille = true;
			// An empty or null first name marks the "Toute la famille" row; this branch also sets
			// the family flag to true.
			holder.getMPrenom().setText(getContext().getResources().getString(R.string.toute_la_famille_libelle));

			// Pas de logo et pas de date de naissance
			if (null != holder.getMImageProfile()) {
				holder.getMImageProfile().setImageResource(R.drawable.checkbox_unchecked_img);
			}
			// The date and left border are hidden here; the normal branch below resets them, which
			// matters because rows are recycled.
			if (holder.getMDateNaissance().getVisibility() == View.VISIBLE) {
				holder.getMDateNaissance().setVisibility(View.GONE);
			}

			if (holder.getMBordGauche().getVisibility() == View.VISIBLE) {
				holder.getMBordGauche().setVisibility(View.GONE);

			}
		} else {
			// C'est un assuré normal : remplissage de la date de naissance et
			// de l'image
			holder.getMPrenom().setText(Utils.formatterPrenom(pInfosAssure.getMPrenom()));

			if (null != holder.getMImageProfile()) {
				holder.getMImageProfile().setImageResource(R.drawable.checkbox_unchecked_img);
			}

			// On remplit le layout des informations du bénéficiaire
			// Affichage de la date de naissance de l'assure si elle existe
			if (null == pInfosAssure.getMDateNaissance()) {
				holder.getMDateNaissance().setVisibility(View.GONE);
			} else {
				// Remplissage de la date naissance
				if (holder.getMDateNaissance().getVisibility() != View.VISIBLE) {
					holder.getMDateNaissance().setVisibility(View.VISIBLE);
				}
				holder.getMDateNaissance().setText(pInfosAssure.getMDateNaissance());
			}

			// Par default, il n'y a pas de bord gauche pour les bénéficiaires
			if (mPresenceItemTouteLaFamille) {
				holder.getMBordGauche().setVisibility(View.VISIBLE);
			} else {
				holder.getMBordGauche().setVisibility(View.GONE);
			}
		}
		return holder;
	}

	/**
	 * Methode permettant de mettre a jour le comportement de la liste selon s'il
	 * existe ou non un item "toute la famille" et selon le nombre de beneficiaires
	 * de la liste.
	 *
	 * @param pResultat
	 *            la vue correspondant a la liste a partir de laquelle la cellule
	 *            est enlevee
	 * @param pInfosAssure
	 *            le beneficiare sur lequel s'est effectué le click
	 * @param pPositionCellule
	 *            la position de l'item dans la liste
	 */
	private View comportementClick(View pResultat, final int pPositionCellule,
			final ItemListeAssuresPO pInfosAssure) {
		// S'il y a que 1 assure et que ce n'est pas "toute la famille",
		// l'utilisateur gagne direct le clic
		if (TextUtils.isEmpty(pInfosAssure.getMPrenom())) {
			// The family row keeps its select-all listener even when it is the only row.
			pResultat = clickTouteLaFamille(pResultat, pInfosAssure);
		} else if (getCount() == 1) {
			// Selectionne automatiquement
			this.getItem(0).setMEstSelectionne(true);
			// With a single beneficiary the row is forced to selected on every bind and loses its
			// click listener, so it cannot be unchecked.
			pResultat.setOnClickListener(null);
		} else if (mSelectionMultiple) {
			// lorsqu'on est en multiSelection
			pResultat = clickSelectionMultiple(pResultat, pInfosAssure);
		} else {
			// Le click est exclusif si ce n'était pas la dernière sélection
			// (comportementClickSelectionUnique)
			pResultat = clickSelectionUnique(pResultat, pPositionCellule, pInfosAssure);
		}
		return pResultat;
	}

	/**
	 * Fonction permettant d'initialiser le comportement de la cellule d'un
	 * beneficiaire dans le cadre de la sélection multiple
	 *
	 * @param pResultat
	 *            : la view correspond à la liste
	 * @param pInfosAssure
	 *            : l'assure sur lequel s'est effectue le click
	 */
	private View clickSelectionMultiple(View pResultat, final ItemListeAssuresPO pInfosAssure) {
		pResultat.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Si on a selectionne un bénef, on enleve "Toute la famille" de
				// la sélection
				if (mPresenceItemTouteLaFamille && getItem(0).isMEstSelectionne()) {
					getItem(0).setMEstSelectionne(false);
				}

				// Reinitialisation et stockage du dernier selectionne
				pInfosAssure.setMEstSelectionne(!pInfosAssure.isMEstSelectionne());
				mdernierSelectionne = pInfosAssure;

				// Selection de toute la famille si les autres beneficiaires ont
				// ete coches.
				if (mPresenceItemTouteLaFamille && tousBenefCoche()) {
					getItem(0).setMEstSelectionne(true);
				}
				// Clicks change only the model; this call redraws every row from its flag.
				notifyDataSetChanged();
			}

		});
		return pResultat;
	}

	/**
	 * Fonction permettant d'initialiser le comportement de la cellule d'un
	 * beneficiaire dans le cadre de la sélection unique.
	 *
	 * @param pResultat
	 *            : la view correspond à la liste
	 * @param pInfosAssure
	 *            : l'assure sur lequel s'est effectue le click
	 */
	private View clickSelectionUnique(View pResultat, final int pPositionCellule,
			final ItemListeAssuresPO pInfosAssure) {
		pResultat.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Pas de test a effectuer si l'assuré est déjà selectionné
				if (mPresenceItemTouteLaFamille && getItem(0).isMEstSelectionne()) {
					// On remet la sélection à 0 avant de changer l'état de
					// l'item cliqué
					changerEtatTous(false, pPositionCellule);
				} else {
					// Reinitialisation et stockage du click
					pInfosAssure.setMEstSelectionne(!pInfosAssure.isMEstSelectionne());
					// Suppression de l'ancienne sélection !
					if ((mPosDerItemSelectionne != pPositionCellule) && getItem(mPosDerItemSelectionne)
							.isMEstSelectionne()) {
						getItem(mPosDerItemSelectionne).setMEstSelectionne(false);
					}
				}
				mdernierSelectionne = pInfosAssure;
				// The position is stored even when the click deselected the row, so the next click
				// compares against it.
				mPosDerItemSelectionne = pPositionCellule;
				notifyDataSetChanged();
			}
		});
		return pResultat;
	}

	/**
	 * Fonction permettant d'initialiser le comportement de la cellule correspond a
	 * "Toute la famille"
	 *
	 * @param pResultat
	 *            : la view correspond à la liste
	 * @param pInfosAssure
	 *            : l'assure sur lequel s'est effectue le click
	 */
	public View clickTouteLaFamille(View pResultat, final ItemListeAssuresPO pInfosAssure) {
		pResultat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mdernierSelectionne = pInfosAssure;
				pInfosAssure.setMEstSelectionne(!pInfosAssure.isMEstSelectionne());
				// Every pass applies the same state to every row, so a single pass gives the same
				// result; the extra passes only repeat the redraw.
				for (int phase = 0; phase < getCount(); phase++) {
					// -1 matches no index, so the family row itself is rewritten with the state it
					// was just toggled to.
					changerEtatTous(pInfosAssure.isMEstSelectionne(), -1);
					notifyDataSetChanged();
				}
			}
		});
		return pResultat;
	}

	/**
	 * Fonction permettant de verifier que tous les bénéficiaires ont été
	 * sélectionnés
	 *
	 * @return {@code true} si tous les bénéfciaires ont été sélectionnés,
	 *         {@code false} sinon.
	 */
	private boolean tousBenefCoche() {
		// Soit le cas standard où on a que Toute la famille sans bénéficiaire
		// Soit Toute la famille possède un état différent des autres
		if (mPresenceItemTouteLaFamille && !getItem(0).isMEstSelectionne()) {
			// Starts at 1 to skip the family row at index 0; with only that row, the loop is empty
			// and the result is true.
			for (int i = 1; i < getCount(); i++) {
				// S'il y a une sélection, Toute la famille est déjà à "Faux"
				if (!getItem(i).isMEstSelectionne()) {
					return false;
				}
			}
		}
		// Also true when there is no family row or it is already selected, so callers treat true
		// as "select item 0".
		return true;

	}

	/**
	 * Methode permettant de changer l'etat de tous les assures sauf celui dont
	 * la position est passee en parametre.
	 *
	 * @param pCheckSelected
	 *            : la valeur du check selectionne
	 * @param pPosition
	 *            : l'element dont l'etat de selection n'est pas modifiee. Si elle
	 *            est à -1, tous les éléments seront changé.
	 */
	public void changerEtatTous(boolean pCheckSelected, int pPosition) {
		// Runs over getCount, so rows beyond the adapter's count are never changed.
		for (int i = 0; i < getCount(); i++) {
			if (i != pPosition) {
				// Traitement de la selection de l'assure
				getItem(i).setMEstSelectionne(pCheckSelected);
			}
		}
	}

	/**
	 * Methode permettant de deselectionner toutes les cellules de la liste Si la
	 * liste contient plus d'un element
	 */
	public void initListe() {
		// A single row is left selected, matching the forced selection in comportementClick.
		if (getCount() > 1) {
			for (int i = 0; i < getCount(); i++) {
				// Remise a zero de la liste
				if (getItem(i).isMEstSelectionne()) {
					getItem(i).setMEstSelectionne(false);
				}
			}
		}
	}

	public void cocherUnAssure(final int pIdentifiant) {
		// -1 means "no insured to check"; any other index must be inside the list or getItem
		// throws.
		if (-1 != pIdentifiant) {
			this.getItem(pIdentifiant).setMEstSelectionne(true);
		}
	}

	/**
	 * Methode permettant de connaitre s'il y a au moins une cellule de la liste qui
	 * est selectionne.
	 *
	 * @return {code true} s'il existe au moins une cellule selectionne {code false}
	 *         sinon
	 */
	public boolean isAuMoinsUnSelectionne() {
		// On parcourt la liste pour voir s'il y a au moins un item
		// selectionne
		for (int i = 0; i < getCount(); i++) {
			// The family row counts, so a selected family row alone gives true.
			if (getItem(i).isMEstSelectionne()) {
				return true;
			}
		}
		// Aucun item n'est selectionne
		return false;
	}

	/**
	 * C'est une classe statique contenant à la fois des identifiants view changeant
	 * a chaque cellule et des identifiants fixes des views
	 */
	public static class ItemAssureViewHolder {
		// Photo de profil de l'assure non selectionne
		private ImageView mImageProfile;
		// Photo d'Assure selectionne
		private ImageView mCheckValider;
		// Prenom de l'assure
		private TextView mPrenom;
		// Date de naissace de l'assure
		private TextView mDateNaissance;
		// Petit rectangle vert present a gauche dans la vue
		private View mBordGauche;

		// SETTERS

		public void setMImageProfile(final ImageView pImageProfile) {
			mImageProfile = pImageProfile;
		}

		public void setMPrenom(final TextView pPrenom) {
			mPrenom = pPrenom;
		}

		public void setMDateNaissance(final TextView pDateNaissance) {
			mDateNaissance = pDateNaissance;
		}

		public void setMCheckValider(final ImageView pCheckValider) {
			mCheckValider = pCheckValider;
		}

		public void setMBordGauche(final View pBordGauche) {
			mBordGauche = pBordGauche;
		}

		// GETTERS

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

	}

}
