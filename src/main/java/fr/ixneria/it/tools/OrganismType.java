package fr.ixneria.it.tools;

/**
 * Type d'organisme (CPAM, CARSAT etc.).
 */
public enum OrganismType {

	/** Caisse Primaire d'Assurance Maladie. */
	CPAM,

	/** Caisse d'Assurance Retraite et de la Santé au Travail. */
	CARSAT,

	/** Quel que soit l'organisme. */
	TOUS

}
