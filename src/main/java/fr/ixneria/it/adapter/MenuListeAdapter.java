/*
 * RecyclerView adapter that shows one menu cell per CelluleMenuPO, each with a logo, a title and
 * an optional subtitle. The constructor picks the backing list once: the given list if DataManager
 * reports notifications, otherwise a new empty list. onCreateViewHolder inflates the cell layout
 * and MenuViewHolder looks up its three views. onBindViewHolder then fills them from the item at
 * that position, greying the text and using the inactive logo when the item is not clickable.
 */
package fr.ixneria.it.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entitypo.CelluleMenuPO;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter de {@link List} permettant d'afficher les cellules Menu
 */
public class MenuListeAdapter extends RecyclerView.Adapter<MenuListeAdapter.MenuViewHolder> {

	private final Context mContext;
	/**
	 * Both onBindViewHolder and getItemCount read this list, so its size sets how many cells are
	 * bound.
	 */
	public List<CelluleMenuPO> mListeDemarches;

	/**
	 * Constructeur
	 *
	 * @param pContext
	 *            Etat courant de l'application
	 */
	public MenuListeAdapter(final Context pContext, final List<CelluleMenuPO> pListeInfos) {
		mContext = pContext;
		// Recherche de la liste des notifications
		// S'il n'y a pas de notifications, on affiche une liste vide
		if (null == DataManager.getInstance().getNotifications()) {
			// With no notifications the caller's list is ignored, so getItemCount returns 0 and no
			// cell is shown.
			mListeDemarches = new ArrayList<>();
		} else {
			mListeDemarches = pListeInfos;
		}
	}

	@Override
	public MenuViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		//inflate your layout and pass it to view holder
		final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_cell, parent, false);
		return new MenuViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final MenuViewHolder holder, final int position) {

		/*
		 * recuperation de la cellule
		 */
		final CelluleMenuPO cellule = mListeDemarches.get(position);

		// Logo
		holder.getMLogo().setImageDrawable(cellule.getMLogo());

		// Titre
		if (!TextUtils.isEmpty(cellule.getMTitre())) {
			// An empty title leaves whatever text this reused holder last displayed.
			holder.getMTitre().setText(cellule.getMTitre());
		}
		// Sous titre
		if (!TextUtils.isEmpty(cellule.getMSousTitre())) {
			// Both branches set visibility because holders are reused, and a subtitle hidden for
			// one cell must be shown again for the next.
			holder.getMSousTitre().setVisibility(View.VISIBLE);
			holder.getMSousTitre().setText(cellule.getMSousTitre());
		} else {
			holder.getMSousTitre().setVisibility(View.GONE);
		}

		// Si l'item est cliquable
		if (cellule.isMClickable()) {
			holder.getMTitre().setTextColor(ContextCompat.getColor(mContext, R.color.smartphoneGreyDark));
			holder.getMSousTitre().setTextColor(ContextCompat.getColor(mContext, R.color.smartphoneGreyMedium));
			holder.getMLogo().setImageDrawable(cellule.getMLogo());
		} else {
			// Si l'item n'est pas cliquable
			holder.getMTitre().setTextColor(ContextCompat.getColor(mContext, R.color.smartphoneGreyLight));
			holder.getMSousTitre().setTextColor(ContextCompat.getColor(mContext, R.color.smartphoneGreyLight));
			// Replaces the logo set at the start of binding, so non-clickable cells show the
			// inactive drawable.
			holder.getMLogo().setImageDrawable(cellule.getMLogoInactif());
		}

	}

	@Override
	public int getItemCount() {
		return mListeDemarches.size();
	}

	/**
	 * ViewHolder
	 */
	public static class MenuViewHolder extends RecyclerView.ViewHolder {
		private ImageView mLogo;
		private TextView mTitre;
		private TextView mSousTitre;

		public MenuViewHolder(final View pItemView) {
			// The three views are found once per holder, so binding never repeats the lookups.
			super(pItemView);
			/* Logo */
			mLogo = pItemView.findViewById(R.id.logo_menu_cell);
			/* Titre */
			mTitre = pItemView.findViewById(R.id.titre_cell_menu);
			/* Sous_titre */
			mSousTitre = pItemView.findViewById(R.id.sous_titre_cell_menu);
		}

		public ImageView getMLogo() {
			return mLogo;
		}

		public TextView getMTitre() {
			return mTitre;
		}

		public TextView getMSousTitre() {
			return mSousTitre;
		}
	}
}
