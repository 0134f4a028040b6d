package fr.ixneria.it.tools;

/** Liste des différents types de modification. */
public enum ModificationKind {
	/**
	 * Constants carry no value; only the name and ordinal identify each kind of modification.
	 */
	CREA_IMM,
	MODIF_IBAN,
	MODIF_MAIL_MDP_OTP,
	MODIF_MAIL_VITALE

}
