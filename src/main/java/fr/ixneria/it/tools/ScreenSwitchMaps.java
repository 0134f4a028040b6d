/*
 * Holds two int tables, indexed by the ordinal of a Screen or a MessageCode constant, that give
 * each listed constant a small case number for switch statements; constants not listed keep 0.
 * Both tables are filled once in the static initializer when the class is first used, the Screen
 * table with numbers 1 to 27 and the MessageCode table with 1 to 9. Each slot is written inside
 * its own try block so that a constant missing at run time skips only that slot.
 */
package fr.ixneria.it.tools;

/**
 * Tables de correspondance ordinal -> cas utilisées par les switch sur Screen et MessageCode.
 */
public abstract class ScreenSwitchMaps {

	/**
	 * Sized from Screen.values().length so every ordinal has a slot; Java zero-fills the array and
	 * 0 stands for "not listed". For example ECR_PROFIL's slot holds 1 and ECR_PAIEMENT's holds
	 * 11, while ECR_AUCUN, which is not listed, reads 0.
	 */
	public static final int[] $SwitchMap$fr$ixneria$it$tools$Screen = new int[Screen.values().length];
	public static final int[] $SwitchMap$fr$ixneria$it$tools$MessageCode;

	static {
		// If the referenced constant does not exist in the Screen class loaded at run time, the
		// access throws NoSuchFieldError; catching it leaves that slot at 0 and lets the remaining
		// writes run instead of failing class initialization.
		try {
			$SwitchMap$fr$ixneria$it$tools$Screen[Screen.ECR_PROFIL.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$fr$ixneria$it$tools$Screen[Screen.ECR_DEMANDE_SUIVI_AAT.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$fr$ixneria$it$tools$Screen[Screen.BRIRITRA.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$fr$ixneria$it$tools$Screen[Screen.ECR_DEMANDE_ATTESTATION_DROIT.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$fr$ixneria$it$tools$Screen[Screen.ECR_DEMANDE_NOUVEAU_NE.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$fr$ixneria$it$tools$Screen[Screen.ECR_DEMANDE_CEAM.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$fr$ixneria$it$tools$Screen[Screen.ECR_DEMANDE_CMUC.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$fr$ixneria$it$tools$Screen[Screen.ECR_DEMANDE_CSS.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$fr$ixneria$it$tools$Screen[Screen.ECR_DEPOT_CERT_MED.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$fr$ixneria$it$tools$Screen[Screen.ECR_DEPOT_FEUILLE_SOIN.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$fr$ixneria$it$tools$Screen[Screen.ECR_PAIEMENT.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$fr$ixneria$it$tools$Screen[Screen.ECR_DEMANDE_RELEVE_MENSUELS.ordinal()] = 12;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$fr$ixneria$it$tools$Screen[Screen.ECR_DEMANDE_INDEMNITE_JOURNALIERE.ordinal()] = 13;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$fr$ixneria$it$tools$Screen[Screen.ECR_DEMANDE_COMMANDE_CARTE_VITALE.ordinal()] = 14;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$fr$ixneria$it$tools$Screen[Screen.ECR_DEMANDE_PVD_CARTE_VITALE.ordinal()] = 15;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$fr$ixneria$it$tools$Screen[Screen.ECR_DEMANDE_RECOURS_CONTRE_TIERS.ordinal()] = 16;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$fr$ixneria$it$tools$Screen[Screen.ECR_DEMANDE_MES_AIDES.ordinal()] = 17;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$fr$ixneria$it$tools$Screen[Screen.ECR_MESSAGERIE_RECUS.ordinal()] = 18;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$fr$ixneria$it$tools$Screen[Screen.ECR_MESSAGERIE_ENVOYES.ordinal()] = 19;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$fr$ixneria$it$tools$Screen[Screen.ECR_MESSAGERIE_ECRIRE.ordinal()] = 20;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$fr$ixneria$it$tools$Screen[Screen.ECR_DEMANDE_DECLARER_RESSOURCES.ordinal()] = 21;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$fr$ixneria$it$tools$Screen[Screen.ECR_DOCUMENT_HISTORIQUE_DSH.ordinal()] = 22;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$fr$ixneria$it$tools$Screen[Screen.ECR_DEMANDE_CHANGEMENT_NOM_USAGE.ordinal()] = 23;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$fr$ixneria$it$tools$Screen[Screen.ECR_CHEVAUCHEMENT_OC_CHOIX_ORGANISME.ordinal()] = 24;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$fr$ixneria$it$tools$Screen[Screen.ECR_DOUBLERATTACHEMENT.ordinal()] = 25;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$fr$ixneria$it$tools$Screen[Screen.ECR_DEM_MAL_COEL.ordinal()] = 26;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$fr$ixneria$it$tools$Screen[Screen.ECR_DEMANDE_RELEVE_FISCAL.ordinal()] = 27;
		} catch (NoSuchFieldError e) {}
		// The field is a blank final, so it must be assigned here exactly once and before any of
		// its slots are written below; it is allocated only after the Screen table is complete.
		$SwitchMap$fr$ixneria$it$tools$MessageCode = new int[MessageCode.values().length];
		try {
			// Case numbers follow the order of these writes, not the message numbers: MSG23 gets
			// 1, MSG26 gets 2, MSG29 gets 3, and MSG31 ends at 9.
			$SwitchMap$fr$ixneria$it$tools$MessageCode[MessageCode.MSG23.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$fr$ixneria$it$tools$MessageCode[MessageCode.MSG26.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$fr$ixneria$it$tools$MessageCode[MessageCode.MSG29.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$fr$ixneria$it$tools$MessageCode[MessageCode.MSG24.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$fr$ixneria$it$tools$MessageCode[MessageCode.MSG27.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$fr$ixneria$it$tools$MessageCode[MessageCode.MSG30.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$fr$ixneria$it$tools$MessageCode[MessageCode.MSG25.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$fr$ixneria$it$tools$MessageCode[MessageCode.MSG28.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$fr$ixneria$it$tools$MessageCode[MessageCode.MSG31.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
	}

}
