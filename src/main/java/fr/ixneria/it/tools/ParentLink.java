/*
 * Three parent-link values, AUCUN, PERE and MERE, with no behaviour.
 */
package fr.ixneria.it.tools;

public enum ParentLink {
    AUCUN,
    PERE,
    MERE
}
