/*
 * Five payment kinds, as plain constants with no fields or methods.
 */
package fr.ixneria.it.TO;

public enum PaiementType {
	
	INDEMNITE_JOURNALIERE,
	PAIEMENT_A_UN_TIERS,
	REMBOURSEMENT_SOINS,
	RENTE,
	PENSION_INVALIDITE;
}
