/*
 * Click handler for one row of a product list adapter. Action 0 lowers the row's quantity by one,
 * and any other action opens the owner's product editor with the row's price. A row whose quantity
 * is 1 is not lowered to 0; a confirmation dialog is shown instead, with a DialogRemoveListener as
 * its positive action.
 */
package app.gluten.listeners;

import app.coordonnees.ButtonClickListener2;

import app.beneficiary.form.DialogRemoveListener;

import app.host.GlutenProductAdapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import fr.ixneria.it.R;
import fr.ixneria.it.fragment.demandes.gluten.DemandeGlutenListeProduit;

import java.util.List;

public final class ProduitClickListener implements View.OnClickListener
{
	public final GlutenProductAdapter owner;
	/**
	 * Captured at construction, so it must still match the row's index in owner.items when the
	 * click happens.
	 */
	public final int position;

	public final int action;

	public ProduitClickListener(GlutenProductAdapter owner, int position, int action)
	{
		this.action = action;
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void onClick(View v)
	{
		switch(action)
		{
			case 0:
				GlutenProductAdapter owner = this.owner;
				List list = (List) owner.items;
				int pos = position;
				// owner.items must hold ProduitLigne entries, since each element is cast on
				// access.
				int quantite = ((ProduitLigne) list.get(pos)).quantite;
				// Only a quantity of exactly 1 opens the dialog; otherwise, for example, quantity
				// 3 becomes 2 and the list is redrawn.
				if(quantite == 1)
				{
					// Dernier exemplaire : confirmation avant suppression
					AlertDialog.Builder builder = new AlertDialog.Builder(owner.getContext());
					builder.setMessage("Êtes-vous sûr de vouloir supprimer ce produit ?");
					// The dialog can't be dismissed with back or an outside touch, so it closes
					// only through one of its two buttons.
					builder.setCancelable(false);

					String string = owner.getContext().getString(R.string.common_delete);
					builder.setPositiveButton(string, new DialogRemoveListener(pos, 1, owner));
					String string2 = owner.getContext().getString(R.string.common_cancel);
					builder.setNegativeButton(string2, new ButtonClickListener2(13));
					builder.create().show();
				}
				else
				{
					ProduitLigne ProduitLigne = (ProduitLigne) ((List) owner.items).get(pos);
					ProduitLigne.quantite = ProduitLigne.quantite - 1;
					owner.notifyDataSetChanged();
				}
				break;
			default:
				DemandeGlutenListeProduit glutenListeProduit = this.owner.owner;
				// Passes null as the middle argument and the price as text; for example, 4.5 is
				// passed as "4.5".
				glutenListeProduit.editProduit(position, null, String.valueOf((((ProduitLigne) ((List) this.owner.items).get(position))).prix));
				break;
		}
	}
}
