/*
 * Lists the four loss reasons as plain constants.
 */
package fr.ixneria.it.tools;

public enum LossReason {
    INCONNU,
    PERTE,
    VOL,
    DYSFONCTIONNEMENT
}
