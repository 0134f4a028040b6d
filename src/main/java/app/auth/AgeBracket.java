package app.auth;

import app.core.EnumEntriesFactory;

/**
 * Each bracket carries a fixed amount returned by getMontant; UNDEFINED carries 0.0.
 */
public enum AgeBracket {

    ADULTE(45.73),
    ENFANT(33.54),
    UNDEFINED(0.0);

    private static final gb.a_2 $ENTRIES = EnumEntriesFactory.create(values());
    private final double montant;

    AgeBracket(double montant) {
        this.montant = montant;
    }

    public static gb.a_2 getEntries() {
        return $ENTRIES;
    }

    public final double getMontant() {
        return this.montant;
    }
}
