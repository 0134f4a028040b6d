/*
 * Lists twelve cell kinds as plain constants with no fields or methods.
 */
package fr.ixneria.it.tools;

public enum CellType {
    ACCESS_CELL,
    ADDRESS_CELL,
    DELETE_CELL,
    GROUP_CELL,
    HELP_CELL,
    INFO_CELL,
    LIST_ICONS_CELL,
    NORMAL_CELL,
    SECTION_CELL,
    SEE_MORE_CELL,
    SELECT_CELL,
    SEPARATOR_CELL
}
