package app.clicks2;

import app.core.EnumEntriesHelper;
import app.util.enums.EventType;

public enum GestionnaireChoice {
	CSS_CHOIX_GESTIONNAIRE_CONSERVER_ORGANISME,
	CSS_CHOIX_GESTIONNAIRE_CHANGER_ORGANISME,
	CSS_CHOIX_GESTIONNAIRE_CHOIX_CPAM;

	/**
	 * Built once from values(), so it follows the constant order declared above.
	 */
	private static final EventType entries = EnumEntriesHelper.entriesOf(values());

	public static EventType getEntries() {
		return entries;
	}
}
