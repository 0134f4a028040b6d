/*
 * Stores a postal address as separate lines and builds a one-line form from them.
 * getAdressePostaleString merges the street parts, and the postcode with the town, through join,
 * then links the non-empty groups with commas.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Une adresse postale, par lignes.
 */
public class AdressePostaleTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String voieNumero;
    private String voieNumeroRepetition;
    private String voieLibelle;
    private String complement;
    private String codePostal;
    private String commune;
    private String pays;

    /** L'adresse sur une ligne : les parties renseignées, dans l'ordre d'une enveloppe. */
    public String getAdressePostaleString() {
        StringBuilder sb = new StringBuilder();
        // Example: "12", null, "rue des Lilas", null, "75001", "Paris", "France" gives "12 rue des
        // Lilas, 75001 Paris, France"; all fields null give an empty string.
        String[] parts = {join(voieNumero, voieNumeroRepetition, voieLibelle), complement, join(codePostal, commune), pays};
        for (String part : parts) {
            // complement and pays are added as given, untrimmed; only null and empty parts are
            // skipped.
            if (part != null && !part.isEmpty()) {
                sb.append(sb.length() > 0 ? ", " : "").append(part);
            }
        }
        return sb.toString();
    }

    private static String join(String... words) {
        StringBuilder sb = new StringBuilder();
        for (String word : words) {
            // Blank words are skipped and kept words are trimmed, so " 12 " gives "12"; with no
            // words left, join returns an empty string, which the caller drops.
            if (word != null && !word.trim().isEmpty()) {
                sb.append(sb.length() > 0 ? " " : "").append(word.trim());
            }
        }
        return sb.toString();
    }

    public String getVoieNumero() {
        return voieNumero;
    }

    public String getVoieNumeroRepetition() {
        return voieNumeroRepetition;
    }

    public void setVoieNumeroRepetition(String voieNumeroRepetition) {
        this.voieNumeroRepetition = voieNumeroRepetition;
    }

    public String getVoieLibelle() {
        return voieLibelle;
    }

    public String getComplement() {
        return complement;
    }

    public String getCodePostal() {
        return codePostal;
    }

    public void setCodePostal(String codePostal) {
        this.codePostal = codePostal;
    }

    public String getCommune() {
        return commune;
    }

    public void setCommune(String commune) {
        this.commune = commune;
    }

    public String getPays() {
        return pays;
    }
}
