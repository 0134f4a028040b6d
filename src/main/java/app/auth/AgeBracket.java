/*
 * Age brackets, each with a fixed amount read through getMontant: 45.73 for ADULTE, 33.54 for
 * ENFANT and 0.0 for UNDEFINED; getEntries returns all three.
 */
package app.auth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AgeBracket {

    ADULTE(45.73),
    ENFANT(33.54),
    UNDEFINED(0.0);

    private static final EnumEntries<AgeBracket> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final double montant;

    AgeBracket(double montant) {
        this.montant = montant;
    }

    public static EnumEntries<AgeBracket> getEntries() {
        return $ENTRIES;
    }

    public final double getMontant() {
        return this.montant;
    }
}
