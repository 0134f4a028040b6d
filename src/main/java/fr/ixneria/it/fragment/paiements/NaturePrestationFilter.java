/*
 * Maps payment nature codes to list filter values, each carrying the label that toString returns
 * for display.
 */
package fr.ixneria.it.fragment.paiements;

/**
 * Liste des typologies de paiement.
 *
 */
public enum NaturePrestationFilter
{

	TOUS("Tous"), RMBS("Remboursements de soins"), IJ("Indemnités journalières"), RENTES("Rentes"), INVA("Invalidités"),
	PMNTTIERS("Paiements à un tiers");

	String mLibelle;

	NaturePrestationFilter(String iLibelle)
	{
		mLibelle = iLibelle;
	}

	public static NaturePrestationFilter natFiltreFromNatPmnt(String naturePrestation)
	{
		switch (naturePrestation)
		{
			case "PAIEMENT_A_UN_TIERS":
				return PMNTTIERS;
			case "RENTE":
				return RENTES;
			case "REMBOURSEMENT_SOINS":
				return RMBS;
			case "INDEMNITE_JOURNALIERE":
				return IJ;
			case "PENSION_INVALIDITE":
				return INVA;
			// Any other code falls back to TOUS, including "TOUS" itself; a null argument makes
			// the string switch throw NullPointerException.
			default:
				return TOUS;
		}
	}

	@Override
	public String toString()
	{
		return mLibelle;
	}

}
