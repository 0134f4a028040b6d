package app.coordonnees;

/**
 * Tells the phone edit screen which number to compare with its initial value. It is passed under
 * the "PARAM_FOCUS_FIXE" key.
 */
public enum PhoneType {
	/** Numéro de portable */
	PORTABLE,
	/** Numéro fixe */
	FIXE,
	/** Numéros portable et fixe */
	PORTABLE_FIXE,
}
