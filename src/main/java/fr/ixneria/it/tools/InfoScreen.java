/*
 * Maps each information screen constant to the screen name it reports through ScreenNamed, and
 * exposes the constants as a Kotlin EnumEntries list built once from values().
 */
package fr.ixneria.it.tools;

import analytics.ScreenNamed;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Énumération des écrans d'information.
 */
public enum InfoScreen implements ScreenNamed{
	MON_PROFIL("mon_profil"),
	NIR_INS_EXPLICATIONS("nir_ins_explications"),
	/**
	 * The constant name itself contains an accented letter, so any valueOf lookup must use that
	 * exact spelling.
	 */
	ORGANISME_COMPLÉMENTAIRE("organisme_complémentaire"),
	CEAM("ceam");

	private final String screenName;

	InfoScreen(String key) {
		screenName = key;
	}

	private static final EnumEntries<InfoScreen> $ENTRIES = EnumEntriesKt.enumEntries(values());

	public static EnumEntries<InfoScreen> getEntries() {
		return $ENTRIES;
	}

	@Override
	public String getScreenName() {
		return screenName;
	}
}
