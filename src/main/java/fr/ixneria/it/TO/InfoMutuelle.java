package fr.ixneria.it.TO;

/**
 * The state of the mutual insurance entitlement. The NON_INITIALISEE value differs from AUCUNE.
 */
public enum InfoMutuelle {
	MUTUELLE_NON_INITIALISEE,	// Droit Mutuelle non inititalisé
	MUTUELLE_EN_COURS,			// Droit Mutuelle en Cours
	MUTUELLE_AUCUNE,			// Pas de Droit Mutuelle
}
