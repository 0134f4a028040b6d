/*
 * Holds one person's name plus an ordered map filled through putListeDetail; the getter hands out
 * the live map, so callers can add to it directly too.
 */
package fr.ixneria.it.item.beneficiaire;

import java.util.LinkedHashMap;

/**
 * One person's block in the detail lists: the name shown in its header and its lines (label ->
 * value), kept in the order they were added.
 */
public class BeneficiaireItem {
    private final String nomBeneficiare;
    private final LinkedHashMap<String, String> listeDetail = new LinkedHashMap<>();

    public BeneficiaireItem(String nomBeneficiare) {
        this.nomBeneficiare = nomBeneficiare;
    }

    public String getNomBeneficiare() {
        return nomBeneficiare;
    }

    public LinkedHashMap<String, String> getListeDetail() {
        return listeDetail;
    }

    /**
     * Putting an existing label again replaces its value but keeps its first position, as
     * LinkedHashMap does.
     */
    public void putListeDetail(String libelle, String valeur) {
        listeDetail.put(libelle, valeur);
    }
}
