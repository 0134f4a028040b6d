/*
 * Lists the five appointment kinds; reordering them changes their ordinal values.
 */
package fr.ixneria.it.entityto.merv;

/**
 * Les types de rendez-vous proposés par la caisse.
 */
public enum TypeRdvTO {
    ACCUEIL,
    BOX,
    TELEPHONE,
    VISIO,
    DOMICILE
}
