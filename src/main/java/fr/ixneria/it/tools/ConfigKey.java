package fr.ixneria.it.tools;

/**
 * Liste des clés de configurations
 */
public enum ConfigKey {

	// Le mapping des URL de compte smartphone
	mapping_compte_smartphone("compte.mappingURL"), 
	// L'URL de base de compte
	compte_root_url("compte.rootURL"),
	// La page de paramètres du compte
	compte_param_page("compte.paramPage"),
	
	// Les paramètres de la commande de la carte vitale
	VitaleCMD_dimensionmax("vitalecmd.dimensionmax"),
	/**
	 * The same five settings (dimension max/min, weight max/min, JPEG quality max) are repeated
	 * per feature under its own key prefix.
	 */
	VitaleCMD_dimensionmin("vitalecmd.dimensionmin"),
	VitaleCMD_poidsmax("vitalecmd.poidsmax"),
	VitaleCMD_poidsmin("vitalecmd.poidsmin"),
	VitaleCMD_qualitejpegmax("vitalecmd.qualitejpegmax"),	

	// Les paramètres du changement de nom d'usage
	changement_nom_usage_dimensionmax("changementnomusage.dimensionmax"),
	changement_nom_usage_dimensionmin("changementnomusage.dimensionmin"),
	changement_nom_usage_poidsmax("changementnomusage.poidsmax"),
	changement_nom_usage_poidsmin("changementnomusage.poidsmin"),
	changement_nom_usage_qualitejpegmax("changementnomusage.qualitejpegmax"),

	// Les paramètres du depot du CSS
	css_dimensionmax("css.dimensionmax"),
	css_dimensionmin("css.dimensionmin"),
	css_poidsmax("css.poidsmax"),
	css_poidsmin("css.poidsmin"),
	css_qualitejpegmax("css.qualitejpegmax"),
	/**
	 * The only CSS key that is not an image setting.
	 */
	css_numeromutuellecpam("css.numeromutuellecpam"),

	// Les paramètres du dépôt de documents
	selletra_dimensionmax("selletra.dimensionmax"),
	selletra_dimensionmin("selletra.dimensionmin"),
	selletra_poidsmax("selletra.poidsmax"),
	selletra_poidsmin("selletra.poidsmin"),
	selletra_qualitejpegmax("selletra.qualitejpegmax"),

	// Les paramètres du FSP
	fsp_dimensionmax("fsp.dimensionmax"),
	fsp_dimensionmin("fsp.dimensionmin"),
	fsp_poidsmax("fsp.poidsmax"),
	fsp_poidsmin("fsp.poidsmin"),
	fsp_qualitejpegmax("fsp.qualitejpegmax"),
	/**
	 * Unlike the other FSP keys, this one is an attempt limit, not an image setting.
	 */
	fsp_nombre_tentatives_max("fsp.nombre_tentatives_max"),
	
	// Les URL
	url_compte_web("url_compte_web"),
	url_ameli("url_ameli"),
	url_didacticiel("url_didacticiel"),
	url_cgu("url_cgu"),
	url_aide_et_accessibilite("url_aide_et_accessibilite"),
	url_reco_securite("url_reco_securite"),
	url_recours_contre_tiers("url_recours_contre_tiers"),
	url_mes_aides("url_mes_aides"),
	url_cmuc_formulaire("url_cmuc_formulaire"),
	url_cmuc_popup_prendre_rdv("url_cmuc_popup_prendre_rdv"),
	url_cmuc_liste_organismes("url_cmuc_liste_organismes"),
	url_cmuc_probleme_pdf("url_cmuc_probleme_pdf"),
	url_briritra_info("url_briritra_info"),
	url_briritra_creation_compte("url_briritra_creation_compte"),
	url_gluten_liste_produits("url_gluten_liste_produits"),
	url_annuairesante("url_annuairesante"),
	url_chatbot("url_chatbot"),
	url_mes_droits_sociaux("url_mes_droits_sociaux"),
	url_code_oublie_web("url_code_oublie_web"),

	// Les paramètres du changement d'adresse
	chgtadresse_score("chgtadresse.score"),
	/**
	 * The constant names say chgtadresse, but these two keys use the prefix "chgtadressev2",
	 * unlike chgtadresse.score above.
	 */
	chgtadresse_url_datagouv("chgtadressev2.url.adresse.datagouv"),
	chgtadresse_url_geo_datagouv("chgtadressev2.url.decoupage.datagouv"),
	
	// Indique si les infos PAS de l'attestation IJ sont activées
	attestationIJ_infosPAS_enabled("attestation_ij.infos_pas.enabled"),

	// Le nombre de mois à afficher pour les relevés mensuels
	releves_mensuels_nb_mois("releves_mensuels.nb_mois"),
	
	// Les paramètres de la déclaration de nouveau-né et du dépôt de l'acte de naissance
	dnn_diacritiques_autorises("dnn.diacritiques_autorises"),
	/**
	 * The constants are prefixed dnn, but their keys use the prefix "depotactedenaissance"; search
	 * the configuration by key, not by constant name.
	 */
	dnn_dimensionmax("depotactedenaissance.dimensionmax"),
	dnn_dimensionmin("depotactedenaissance.dimensionmin"),
	dnn_poidsmax("depotactedenaissance.poidsmax"),
	dnn_poidsmin("depotactedenaissance.poidsmin"),
	dnn_qualitejpegmax("depotactedenaissance.qualitejpegmax"),
    
    // Le paramètre du tracking
	tracking_dureeValiditeConsentement("tracking.duree_validite_consentement"),
	
	// l'url regime local
	url_regime_local("url_regime_local"),
	
	// URL page protection des données personnelles 
	url_protection_donnees_personnelles("url_protection_donnees_personnelles"),

	// Les paramètres pour un dépot SimuLIJ
	simulij_aucun_depot_de_piece_attendu("simulij.aucun_depot_de_piece_attendu"),
	simulij_informations_attendues("simulij.informations_attendues"),
	simulij_informations_attendues_et_depot_de_pieces("simulij.informations_attendues_et_depot_de_pieces"),
	simulij_prise_rendez_vous("simulij.prise_rendez_vous"),
	simulij_dimensionmax("simulij.dimensionmax"),
	simulij_dimensionmin("simulij.dimensionmin"),
	simulij_poidsmax("simulij.poidsmax"),
	/**
	 * SimuLIJ alone has a separate image weight limit next to poidsmax.
	 */
	simulij_poidsimagemax("simulij.poidsimagemax"),
	simulij_poidsmin("simulij.poidsmin"),
	simulij_qualitejpegmax("simulij.qualitejpegmax"),
	simulij_nombre_bulletins_salaire("simulij.nombre_bulletins_salaire"),
	simulij_nombre_pages_par_bulletin("simulij.nombre_pages_par_bulletin");
	    
	/**
	 * Package-private, so other classes in this package can read the key directly; outside code
	 * has no getter, because getCle is private.
	 */
	final String cle;

	private ConfigKey(final String cle) {
		this.cle = cle;
	}

	/**
	 * Reverse lookup from a configuration key to its constant. The match ignores case, so
	 * "VITALECMD.POIDSMAX" returns VitaleCMD_poidsmax. A null key or one that matches no constant
	 * gives null, never an exception. The scan is linear over values(), and each call allocates a
	 * fresh array.
	 */
	public static ConfigKey fromCle(final String cle) {
		if (cle != null) {
			for (ConfigKey configKey : values()) {
				// The first declared match wins; if two keys differed only by case, the later one
				// could never be returned.
				if (cle.equalsIgnoreCase(configKey.getCle())) {
					return configKey;
				}
			}
		}
		return null;
	}

	private String getCle() {
		return cle;
	}
}
