package fr.ixneria.it.tools;

import analytics.ScreenNamed;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Énumération des documents pouvant être affichés. Ces documents sont soit au format PDF
 * soit légèrement formatés (gestion des titres/styles) dans l'affichage Android "View"
 */
public enum PrintableDocument implements ScreenNamed {
	/** Attestation de droit. */
	ATTESTATION_DROITS("attestation_droits"),
	/** Attestation de droit en format portable. */
	ATTESTATION_DROITS_PDF("attestation_droits_pdf"),
	/**
	 * ATTESTATION_IJ and ATTESTATION_IJ_PDF have no doc comment; the PDF variant follows the same
	 * suffix pattern as the other pairs.
	 */
	ATTESTATION_IJ("attestation_IJ"), ATTESTATION_IJ_PDF("attestation_IJ_pdf"),
	/** Relevés mensuels. */
	RELEVES_MENSUELS("relevés_mensuels"), RELEVES_MENSUELS_PDF("relevés_mensuels_pdf"),
	/** Relevé fiscal en format PDF. */
	RELEVE_FISCAL_PDF("relevé_fiscal_pdf"), ACCUEIL_RUBRIQUE("accueil_rubrique");

	private final String screenName;

	PrintableDocument(String key) {
		this.screenName = key;
	}

	/**
	 * Cached once from values() in declaration order for getEntries.
	 */
	private static final EnumEntries<PrintableDocument> $ENTRIES = EnumEntriesKt.enumEntries(values());

	public static EnumEntries<PrintableDocument> getEntries() {
		return $ENTRIES;
	}

	@Override
	public String getScreenName() {
		return screenName;
	}

}
