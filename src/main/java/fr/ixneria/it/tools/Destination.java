/*
 * Lists the eight navigation destinations as plain constants.
 */
package fr.ixneria.it.tools;

public enum Destination {
    CONNEXION,
    MENU ,
    PROFIL,
    MESSAGERIE,
    DEMANDE,
    PAIEMENT,
    ALERTEVERSION,
    ALERTEOS;
}
