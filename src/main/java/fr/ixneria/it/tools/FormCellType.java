/*
 * Lists eleven form cell kinds as plain constants without fields or methods.
 */
package fr.ixneria.it.tools;

public enum FormCellType {
    TAILLE_TEXTE_CELL,
    INFO_CELL,
    EDIT_CELL,
    MAIL_CELL,
    SWITCH_CELL,
    PJ_CELL,
    SPINNER_CELL,
    DATEPICKER_CELL,
    LRE_BANDEAU,
    LRE_BOUTON,
    RADIO_CELL
}
