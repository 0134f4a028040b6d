package fr.ixneria.it.tools;

/**
 * Type de caractères spéciaux.
 */
public enum CharacterType {

	/**
	 * Caractère spécial (§, $, %, ?, !, * ...).
	 */
	SPECIAL_CHARACTER,

	/**
	 * Caractère accentué (é, à, è, ê, ï, ô ...).
	 */
	ACCENTED_CHARACTER,

	/**
	 * Aucun type de caractère.
	 */
	NONE

}
