/*
 * Holds the prefix string for each service area, which getPrefixName returns. getEntries gives all
 * constants as one EnumEntries list built once from values().
 */
package fr.ixneria.it.tools;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ServicePrefix {
    RENDEZ_VOUS_TELEPHONIQUE("MD_rdv_tel"),
    MES_INFORMATIONS("Mes_informations"),
    TABLEAU_DE_BORD("Tableau_de_bord"),
    MES_PAIEMENTS("MP"),
    CONNEXION("connexion"),
    MES_DOCUMENTS("MDoc"),
    MD_DECLARATION_PVD_CARTE_VITALE("MD_declaration_pvd_carte_vitale"),
    MD_COMMANDE_CARTE_VITALE("MD_commande_carte_vitale"),
    MD_FEUILLE_DE_SOIN_PAPIER("MD_FSP"),
    CIC("CIC"),
    CHANGEMENT_ADRESSE_POSTALE("Changement_adresse_postale"),
    MD_CEAM("MD_CEAM"),
    RG("RG"),
    MD_C2S("MD_C2S"),
    SIMULIJ("MD_simulij"),
    CHEVAUCHEMENT_OC("COC"),
    CHANGEMENT_IBAN("CCB"),
    /**
     * CHANGEMENT_EMAIL and CHANGEMENT_MOT_DE_PASSE share the prefix MI, so the prefix alone cannot
     * tell these two apart.
     */
    CHANGEMENT_EMAIL("MI"),
    CHANGEMENT_MOT_DE_PASSE("MI");

    private static final EnumEntries<ServicePrefix> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String prefixName;

    ServicePrefix(String name) {
        prefixName = name;
    }

    public static EnumEntries<ServicePrefix> getEntries() {
        return $ENTRIES;
    }

    public final String getPrefixName() {
        return prefixName;
    }
}
