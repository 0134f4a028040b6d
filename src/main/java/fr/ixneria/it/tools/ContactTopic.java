/*
 * Lists the five contact topics as constants with no attached data.
 */
package fr.ixneria.it.tools;

public enum ContactTopic {
    CEAM,
    IBAN,
    DROITS,
    PVD,
    AUTRES;
}
