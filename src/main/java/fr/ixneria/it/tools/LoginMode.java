/*
 * Has a single login mode constant.
 */
package fr.ixneria.it.tools;

public enum LoginMode {
    CONNEXION_COMPTE;
}
