package fr.ixneria.it.tools;

/**
 * Liste des droits d'accès
 */
public enum AccessRight {
	/**
	 * Constants carry no value; only the name and the declaration order (ordinal) distinguish
	 * them.
	 */
	CONSULTER_CEAM,
	ACCES_CMUC,
	ACCES_RECOURS_CONTRE_TIERS,
	CON_AUTHENTIFICATION_BIOMETRIQUE,
	ACCES_SELLETRA_FEUILLE_SOIN,
	ACCES_SELLETRA_CERTIF_MEDICAL, 
	ACCES_DECLARATION_NOUVEAU_NE
}
