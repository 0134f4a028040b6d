/*
 * Fixed nationality choices, each carrying the text value sent as a beneficiary's nationality.
 */
package fr.ixneria.it.fragment.demandes.cmuc;

/**
 * Liste des nationalités de la cmuc.
 */
public enum NationaliteCmuc {
    FRANCAISE("Française"),
    SUISSE("EEE - UE - Suisse"),
    HORS_EUROPE("Hors UE");

    NationaliteCmuc(String id) {
        this.nationaliteId = id;
    }

    private final String nationaliteId;

    public String getNationaliteId() {
        return nationaliteId;
    }

}
