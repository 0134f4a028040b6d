package app.gluten.listeners;

import fr.ixneria.it.entityro.demandes.gluten.ProduitDTO;

/**
 * Produit de la liste avec sa quantité et son prix
 */
public final class ProduitLigne
{
	/**
	 * ProduitClickListener lowers quantite by one, and at 1 it asks for confirmation before
	 * removal.
	 */
	public ProduitDTO produit;
	public int quantite;
	public double prix;
}
