/*
 * Lists the three beneficiary statuses with their display labels and converts between labels and
 * constants.
 */
package fr.ixneria.it.fragment.demandes.cmuc;

import java.util.ArrayList;

public enum StatutBeneficiaire {

    CONJOINT_CONCUBIN_PACS("Conjoint(e), concubin(e), partenaire de PACS"),
    ENFANT_MOINS_25("Enfant de moins de 25 ans"),
    PERSONNE_MOINS_25("Autres personnes de moins de 25 ans");

    String mLibelle;

    StatutBeneficiaire(String pType) {
        mLibelle = pType;
    }


    // nom de la constante correspondant au libelle
    public static String getEnumByString(String code) {
        // Returns the constant name for an exactly matching label, or null when none matches.
        for (StatutBeneficiaire e : StatutBeneficiaire.values()) {
            if (e.mLibelle.equals(code)) return e.name();
        }
        return null;
    }

    // liste des libelles
    public static String[] tabValues() {
        // Labels come out in declaration order, so position i matches values()[i], which the
        // picker relies on.
        final ArrayList<String> list = new ArrayList<String>();
        for (StatutBeneficiaire l : StatutBeneficiaire.values()) {
            list.add(l.mLibelle);
        }
        return list.toArray(new String[0]);
    }
}
