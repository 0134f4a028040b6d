package fr.ixneria.it.tools;

/**
 * Type de signalement (Fraude, Réclamation etc.).
 */
public enum ReportType {

    /**
     * Order of constants matters wherever ordinal() is used; append new types at the end.
     */
    FRAUDE,
    RECLAMATION

}
