/*
 * Four outcome constants: one OK value and three exception values.
 */
package fr.ixneria.it.TO;

public enum PaiementRetour {
	
	RETOUR_OK,
	TW_EXCEPTION,
	W1_EXCEPTION,
	AUCUN_SERVICE_EXCEPTION;

}
