/*
 * Holds constants shared by service responses; the private constructor prevents any instance from
 * being created.
 */
package fr.ixneria.it.entityro;

/**
 * Constantes communes des réponses des services.
 */
public final class BaseApiRO {

    /** Code retour d'un appel réussi. */
    public static final String CODE_OK = "00";

    private BaseApiRO() {
    }
}
