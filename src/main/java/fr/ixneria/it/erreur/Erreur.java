/*
 * Carries the code and the optional message of a server error and renders both on one line through
 * toString.
 */
package fr.ixneria.it.erreur;

/**
 * Erreur renvoyee par le serveur dans le corps d'une reponse 4xx ou 5xx.
 */
public class Erreur {

    /** Le code de l'erreur. */
    private String code;

    /** La description de l'erreur. */
    private Description description;

    public String getCode() {
        return code;
    }

    public Description getDescription() {
        return description;
    }

    @Override
    public String toString() {
        // Without a description only the code is printed; with one, a space and its message
        // follow, so code "E12" with message "introuvable" gives "E12 introuvable". A null code or
        // a null message prints as "null".
        return code + (description == null ? "" : " " + description.getMessage());
    }

    /** Description d'une erreur : son message. */
    public static class Description {

        private String message;

        public String getMessage() {
            return message;
        }
    }
}
