/*
 * Single-constant enum naming one error case, with no fields or methods.
 */
package fr.ixneria.it.tools;

public enum SelleTraErrorType {
    SELLETRA_FEUILLE_SOINS_CAS_NON_ACCEPTE
}
