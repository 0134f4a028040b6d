/*
 * Two exit choices, RETOUR and PLUS_TARD, as plain constants without fields.
 */
package fr.ixneria.it.tools;

public enum ExitChoice {
    RETOUR,
    PLUS_TARD
}
