package fr.ixneria.it.TO;

/**
 * The state of the ACS entitlement. Callers must handle the NON_INITIALISE value separately from
 * AUCUN.
 */
public enum InfoACS {
	DROIT_ACS_NON_INITIALISE,	// Droit ACS non inititalisé
	DROIT_ACS_EN_COURS,			// Droit ACS en Cours
	DROIT_ACS_AUCUN,			// Pas de Droit ACS
}
