package fr.ixneria.it.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.entitypo.ItemListeAssuresPO;

import java.util.List;

/**
 * Adapter that shows the whole list or, once an insured is chosen, a single row for that insured.
 */
public class ListeAssuresDynamique extends ArrayAdapter<ItemListeAssuresPO> {

	// Tag
	private final String TAG = "ListeAssuresDynamique";

	// Layout Inflater
	private final LayoutInflater mInflater;

	/**
	 * Nothing in this class sets this field, so while it stays false getView binds by position and
	 * getCount returns the full size.
	 */
	private boolean mAssureSelectionne;

	private int mPosAssureSelectionne;

	// Creation du constructeur
	public ListeAssuresDynamique(Context context, List<ItemListeAssuresPO> liste) {
		super(context, R.layout.item_liste_assures_layout, liste);
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View resultat = convertView;
		ItemAssureViewHolder holder;

		// S'il n'existe pas de cellule à réutiliser
		if (null == resultat) {
			// On regénère une View unique
			// On associe à notre ligne le layout correspondant
			resultat = mInflater.inflate(R.layout.item_liste_assures_layout, parent, false);

			// Initialisation du viewHolder
			holder = new ItemAssureViewHolder();

			// On initialise les widgets de notre cellule
			holder.setMPrenom((TextView) resultat.findViewById(R.id.prenom_assure));
			holder.setMDateNaissance((TextView) resultat.findViewById(R.id.date_naissance_assure));
			holder.setMCheckValider((ImageView) resultat.findViewById(R.id.check_valider_assure));
			// A grey multiply filter is applied once at inflation, so recycled rows keep the tint
			// without setting it again.
			holder.getMCheckValider().setColorFilter(new PorterDuffColorFilter(getContext().getResources().getColor(R.color.gray),
					PorterDuff.Mode.MULTIPLY));

			// On associe notre view Holder à notre cellule
			resultat.setTag(holder);
		} else {
			// View d'origine déjà présente
			holder = (ItemAssureViewHolder) resultat.getTag();

		}

		// Récupération de l'assuré dont il faut modifier la cellule
		ItemListeAssuresPO selectedItem = getItem(mAssureSelectionne ? mPosAssureSelectionne : position);

		// A single row that the user did not choose gets no click; once chosen, its listener is
		// kept.
		if (getCount() == 1){
			if (!mAssureSelectionne) {
				// On ne peut pas cliquer dessus si uniquement lié a elle meme (et non selectionne par l'utilisateur)
				resultat.setOnClickListener(null);
			}
		}

		// On remplit le layout des informations du bénéficiaire
		holder.getMPrenom().setText(selectedItem.getMPrenom());

		// Affichage de la date de naissance de l'assure si elle existe
		if (null == selectedItem.getMDateNaissance()) {
			holder.getMDateNaissance().setVisibility(View.GONE);
		} else {
			// Remplissage de la date naissance
			if (holder.getMDateNaissance().getVisibility() != View.VISIBLE) {
				holder.getMDateNaissance().setVisibility(View.VISIBLE);
			}
			holder.getMDateNaissance().setText(selectedItem.getMDateNaissance());
		}

		return resultat;
	}

	/**
	 * Methode permettant de borner la longueur de la liste a 1 elem si un beneficiaire a ete selectionne.
	 *
	 * @return 1 si un assure est selectionne, sinon le nombre d'elements de la
	 *         liste.
	 */
	@Override
	public int getCount() {
		// Caps the list at one row; getView then binds index mPosAssureSelectionne for row 0,
		// which must be inside the backing list.
		if (mAssureSelectionne) {
			return 1;
		}
		return super.getCount();
	}

	/**
	 * C'est une classe statique contenant à la fois des identifiants view changeant
	 * a chaque cellule et des identifiants fixes des views
	 */
	public static class ItemAssureViewHolder {
		// Photo d'Assure selectionne
		private ImageView mCheckValider;
		// Prenom de l'assure
		private TextView mPrenom;
		// Date de naissace de l'assure
		private TextView mDateNaissance;

		// SETTERS

		public void setMPrenom(final TextView pPrenom) {
			mPrenom = pPrenom;
		}

		public void setMDateNaissance(final TextView pDateNaissance) {
			mDateNaissance = pDateNaissance;
		}

		public void setMCheckValider(final ImageView pCheckValider) {
			mCheckValider = pCheckValider;
		}

		// GETTERS

		public ImageView getMCheckValider() {
			return mCheckValider;
		}

		public TextView getMPrenom() {
			return mPrenom;
		}

		public TextView getMDateNaissance() {
			return mDateNaissance;
		}

	}

}
