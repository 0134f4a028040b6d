/*
 * Lists three choices as enum constants and exposes them, in declaration order, through a cached
 * entries list.
 */
package app.clicks2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GestionnaireChoice {
	CSS_CHOIX_GESTIONNAIRE_CONSERVER_ORGANISME,
	CSS_CHOIX_GESTIONNAIRE_CHANGER_ORGANISME,
	CSS_CHOIX_GESTIONNAIRE_CHOIX_CPAM;

	private static final EnumEntries<GestionnaireChoice> entries = EnumEntriesKt.enumEntries(values());

	public static EnumEntries<GestionnaireChoice> getEntries() {
		return entries;
	}
}
