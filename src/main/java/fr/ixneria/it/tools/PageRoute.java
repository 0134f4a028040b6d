/*
 * Maps route names, received as strings, to the Screen each route opens; getEcranFromValue is the
 * only public way in and turns any unrecognised name into the screen of the AUCUN route instead of
 * failing. Several routes share one screen (eight go to ECR_PROFIL), so a screen cannot be traced
 * back to a single route.
 */
package fr.ixneria.it.tools;

@SuppressWarnings("unused")
public enum PageRoute {
	P1_DSH_INVA_DECLARER(Screen.ECR_DEMANDE_DECLARER_RESSOURCES),
	P1_VIT_SUIVI(Screen.ECR_DEMANDE_SUIVI_CARTE_VITALE),
	P1_SITUATION(Screen.ECR_PROFIL),
	P1_ACTU_DROIT(Screen.ECR_AUCUN),
	P1_ACTU_QUALITE_AD(Screen.ECR_PROFIL),
	P1_SUIVI_AT(Screen.ECR_DEMANDE_SUIVI_AT),
	P1_SUIVI_AAT(Screen.ECR_DEMANDE_SUIVI_AAT),
	P1_CPT_COORDONNEES(Screen.ECR_PROFIL),
	P1_CPT_VALIDER(Screen.ECR_PROFIL),
	P1_MUTUELLES(Screen.ECR_PROFIL),
	P1_CHGT_ADRESSE(Screen.ECR_MODIFIER_ADRESSE),
	AMELI_MTT(Screen.ECR_AUCUN),
	AMELI_SIM_DROIT(Screen.ECR_AUCUN),
	RDV_MARTINIQUE(Screen.BROWSER),
	AMELI_PDF_RES_CMUC_ACS(Screen.BROWSER),
	AMELI_PREV_GRIPPE(Screen.BROWSER),
	P1_PAIEMENTS(Screen.ECR_PAIEMENT),
	P1_REL_ANNUEL(Screen.ECR_PAIEMENT_RELEVE_ANNUEL),
	P1_PART_FF(Screen.ECR_PAIEMENT_PARTICIPATION_FORFAITAIRE),
	P1_PT_CREANCE(Screen.ECR_PAIEMENT_CREANCE),
	/**
	 * Lookup goes by PageRoute name only, so the string "ECR_PAIEMENT_CREANCE" resolves through
	 * this entry to the same screen as P1_PT_CREANCE.
	 */
	ECR_PAIEMENT_CREANCE(Screen.ECR_PAIEMENT_CREANCE),
	P1_MSG_RECUS(Screen.ECR_MESSAGERIE_RECUS),
	P1_MSG_ENVOYES(Screen.ECR_MESSAGERIE_ENVOYES),
	P1_ECRIRE_MSG(Screen.ECR_MESSAGERIE_ECRIRE),
	P1_ATT_DROITS(Screen.ECR_DEMANDE_ATTESTATION_DROIT),
	P1_ATT_IJ(Screen.ECR_DEMANDE_INDEMNITE_JOURNALIERE),
	P1_REL_FISCAL(Screen.ECR_DEMANDE_RELEVE_FISCAL),
	P1_NAISSANCE_ENFANT(Screen.ECR_DEMANDE_NOUVEAU_NE),
	P1_CHGT_BANC(Screen.ECR_MODIFIER_IBAN),
	P1_VIT_CDE(Screen.ECR_DEMANDE_COMMANDE_CARTE_VITALE),
	P1_VIT_PVD(Screen.ECR_DEMANDE_PVD_CARTE_VITALE),
	P1_CEAM_CDE(Screen.ECR_DEMANDE_CEAM),
	P1_ACCIDENT_TIERS(Screen.ECR_DEMANDE_RECOURS_CONTRE_TIERS),
	P1_DEMANDE_CMUC(Screen.ECR_DEMANDE_CMUC),
	P1_DEMANDE_CSS(Screen.ECR_DEMANDE_CSS),
	P1_CODE_PERSO(Screen.ECR_PROFIL),
	P1_CPT_TEL(Screen.ECR_PROFIL),
	P1_INFOS_BANC(Screen.ECR_PROFIL),
	P1_DBL_RATT(Screen.ECR_DOUBLERATTACHEMENT),
	P1_ALD_PEC(Screen.ECR_DEMANDE_ALD_PEC),
	P1_GROSSESSE(Screen.ECR_PREVENTION_GROSSESSE),
	P1_SOPHIA(Screen.ECR_PREVENTION_SOPHIA),
	P1_REP_PREV(Screen.ECR_PREVENTION_REPERES_PREVENTION),
	P1_CARDIO(Screen.ECR_PREVENTION_CARDIO),
	P1_MT_DENTS(Screen.ECR_PREVENTION_MT_DENT),
	P1_SANTE_ENFANT(Screen.ECR_PREVENTION_SANTE_ENFANCE),
	P1_MES_DELAIS(Screen.ECR_MES_DELAIS),
	P1_DEPOT_CERT_MED(Screen.ECR_DEPOT_CERT_MED),
	P1_DEPOT_FEUILLE_SOIN(Screen.ECR_DEPOT_FEUILLE_SOIN),
	P1_FEUILLE_SOINS_MEDECIN(Screen.ECR_FSP),
	P1_DEM_MAL_COEL(Screen.ECR_DEM_MAL_COEL),
	P1_CHGT_NOM_USAGE(Screen.ECR_DEMANDE_CHANGEMENT_NOM_USAGE),
	P1_LISTE_RDV(Screen.ECR_RDV_LISTE),
	P1_RESILIATION (Screen.ECR_SUPPR_COMPTE),
	GOUV_PAS(Screen.BROWSER),
	/**
	 * getEcranFromValue names this constant as its fallback, so every failed lookup ends at
	 * ECR_AUCUN through it.
	 */
	AUCUN(Screen.ECR_AUCUN)
	;
	Screen ecran;

	PageRoute(Screen ecran) {
		this.ecran = ecran;
	}

	/**
	 * Private, so callers reach a route's screen only by name through getEcranFromValue.
	 */
	private Screen getEcran() {
		return ecran;
	}

	/**
	 * Lookup is exact and case-sensitive via valueOf: "P1_PAIEMENTS" yields ECR_PAIEMENT, while
	 * "p1_paiements" or an unknown name throws IllegalArgumentException, which is caught and
	 * yields ECR_AUCUN. A null name makes valueOf throw NullPointerException, which this catch
	 * does not handle.
	 */
	public static Screen getEcranFromValue(String name) {
		PageRoute route;
		try {
			route = valueOf(name);
		} catch (IllegalArgumentException e) {
			route = AUCUN;
		}
		return route.getEcran();
	}
}
