package fr.ixneria.it.tools;

/**
 * Declaration order fixes each constant's ordinal.
 */
public enum Gender {
    INDETERMINE,
    HOMME,
    FEMME
}
