/*
 * Kinds of change: modification, deletion or addition.
 */
package fr.ixneria.it.tools;

public enum ModificationType {
    MODIFICATION,
    SUPPRESSION,
    AJOUT
}
