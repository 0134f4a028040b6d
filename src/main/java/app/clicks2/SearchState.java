/*
 * Five states of a search, exposed in declaration order through a cached entries list.
 */
package app.clicks2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SearchState {
	INITIALE,
	RECHERCHE_EN_COURS,
	AFFICHAGE_RESULTAT,
	PAS_DE_RESULTAT,
	SAISIE_MIN;

	private static final EnumEntries<SearchState> entries = EnumEntriesKt.enumEntries(values());

	public static EnumEntries<SearchState> getEntries() {
		return entries;
	}
}
