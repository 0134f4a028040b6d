/*
 * Exposes the holder's civility, names and RIB key, and the masked IBAN split into nine strings,
 * all read-only through getters. Nothing here builds or validates these values.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Coordonnées bancaires de remboursement : titulaire et IBAN masqué par blocs.
 */
public class InfosReglementTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String titulaireCivilite;
    private String titulaireNom;
    private String titulairePrenom;
    /**
     * Kept apart from the IBAN chunks and never merged with them here.
     */
    private String cleRIB;
    /**
     * Concatenate chunks 1 to 9 in order to show the masked IBAN. With plain string concatenation,
     * a null chunk prints as "null", so skip or replace nulls first.
     */
    private String ibanMasqueChaine1;
    private String ibanMasqueChaine2;
    private String ibanMasqueChaine3;
    private String ibanMasqueChaine4;
    private String ibanMasqueChaine5;
    private String ibanMasqueChaine6;
    private String ibanMasqueChaine7;
    private String ibanMasqueChaine8;
    private String ibanMasqueChaine9;

    public String getTitulaireCivilite() {
        return titulaireCivilite;
    }

    public String getTitulaireNom() {
        return titulaireNom;
    }

    public String getTitulairePrenom() {
        return titulairePrenom;
    }

    public String getCleRIB() {
        return cleRIB;
    }

    public String getIbanMasqueChaine1() {
        return ibanMasqueChaine1;
    }

    public String getIbanMasqueChaine2() {
        return ibanMasqueChaine2;
    }

    public String getIbanMasqueChaine3() {
        return ibanMasqueChaine3;
    }

    public String getIbanMasqueChaine4() {
        return ibanMasqueChaine4;
    }

    public String getIbanMasqueChaine5() {
        return ibanMasqueChaine5;
    }

    public String getIbanMasqueChaine6() {
        return ibanMasqueChaine6;
    }

    public String getIbanMasqueChaine7() {
        return ibanMasqueChaine7;
    }

    public String getIbanMasqueChaine8() {
        return ibanMasqueChaine8;
    }

    public String getIbanMasqueChaine9() {
        return ibanMasqueChaine9;
    }
}
