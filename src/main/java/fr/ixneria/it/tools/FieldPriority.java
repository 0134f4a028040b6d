/*
 * Three priority levels that can be given to a form field.
 */
package fr.ixneria.it.tools;

public enum FieldPriority {
    INDISPENSABLE,
    ADMINISTRATIF,
    PROMOTIONNEL
}
