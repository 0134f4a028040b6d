/*
 * Three scope values, ORGANISME, VILLE and DEPARTEMENT, with no fields or methods.
 */
package fr.ixneria.it.tools;

public enum GeoScope {
    ORGANISME,
    VILLE,
    DEPARTEMENT
}
