package app.clicks2;

import app.core.EnumEntriesHelper;
import app.util.enums.EventType;

public enum SearchState {
	INITIALE,
	RECHERCHE_EN_COURS,
	AFFICHAGE_RESULTAT,
	PAS_DE_RESULTAT,
	SAISIE_MIN;

	/**
	 * Built once from values(); the order follows the declaration, from INITIALE to SAISIE_MIN.
	 */
	private static final EventType entries = EnumEntriesHelper.entriesOf(values());

	public static EventType getEntries() {
		return entries;
	}
}
