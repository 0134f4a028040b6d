/*
 * Maps each consultation screen constant to the screen name string it reports through ScreenNamed,
 * and exposes all constants as a Kotlin EnumEntries list.
 */
package fr.ixneria.it.tools;

import analytics.ScreenNamed;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Énumération des écrans de consultation.
 */
public enum DetailScreen implements ScreenNamed{

	/**
	 * Screen names keep their accents and mixed case exactly as written, because getScreenName
	 * returns the stored string unchanged.
	 */
	ACCUEIL_RUBRIQUE("accueil_rubrique"),
	DETAIL_RENTE("détail_rente"),
	DETAIL_PENSION_INVALIDITE("détail_pension_invalidité"),
	DETAIL_IJ("détail_IJ"),
	DETAIL_PAIEMENT_TIERS("détail_paiement_tiers"),
	DETAIL_REMBOURSEMENT_SOINS("détail_remboursement_soins"),

	DETAIL_RENTE_PDF("detail_rente_pdf"),
	DETAIL_PENSION_INVALIDITE_PDF("détail_pension_invalidité_pdf"),
	DETAIL_IJ_PDF("détail_IJ_pdf"),
	DETAIL_PAIEMENT_TIERS_PDF("détail_paiement_tiers_pdf"),
	DETAIL_REMBOURSEMENT_SOINS_PDF("détail_remboursement_soins_pdf");

	private final String screenName;

	DetailScreen(String key) {
		this.screenName = key;
	}

	/**
	 * Built once from values(), in declaration order, when the class initialises; getEntries hands
	 * back this same list on every call.
	 */
	private static final EnumEntries<DetailScreen> $ENTRIES = EnumEntriesKt.enumEntries(values());

	public static EnumEntries<DetailScreen> getEntries() {
		return $ENTRIES;
	}

	@Override
	public String getScreenName() {
		return screenName;
	}
}
