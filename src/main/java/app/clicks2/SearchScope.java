/*
 * Three search criteria, each tied to an integer id, with a lookup that tells whether a given id
 * belongs to one of them.
 */
package app.clicks2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SearchScope {
	ORGANISME(2131362431),
	DEPARTEMENT(2131362430),
	VILLE(2131362433);

	private static final EnumEntries<SearchScope> entries = EnumEntriesKt.enumEntries(values());

	public static EnumEntries<SearchScope> getEntries() {
		return entries;
	}

	private final int ressourceId;

	SearchScope(int ressourceId) {
		this.ressourceId = ressourceId;
	}

	public final int getRessourceId() {
		return this.ressourceId;
	}

	/**
	 * Indique si l'id de vue est celui d'un des critères de recherche.
	 */
	public static boolean contains(int ressourceId) {
		// Scans every constant in turn; an id held by none of them gives false.
		for (SearchScope scope : values()) {
			if (scope.ressourceId == ressourceId) {
				return true;
			}
		}
		return false;
	}
}
