package app.clicks2;

import app.core.EnumEntriesHelper;
import app.util.enums.EventType;

public enum SearchScope {
	ORGANISME(2131362431),
	DEPARTEMENT(2131362430),
	VILLE(2131362433);

	private static final EventType entries = EnumEntriesHelper.entriesOf(values());

	public static EventType getEntries() {
		return entries;
	}

	/**
	 * Kept as a raw resource id; it is not resolved until a caller looks it up.
	 */
	private final int ressourceId;

	SearchScope(int ressourceId) {
		this.ressourceId = ressourceId;
	}

	public final int getRessourceId() {
		return this.ressourceId;
	}
}
