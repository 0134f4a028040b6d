/*
 * Holds the one value that names the monthly statement whose PDF is wanted; it is set once, in the
 * constructor.
 */
package fr.ixneria.it.entityro.request;

/**
 * Demande du PDF d'un relevé mensuel, désigné par sa date de titre.
 */
public class ReleveMensuelPdfRequest extends BaseRequest {

    private final String dateTitreReleve;

    public ReleveMensuelPdfRequest(final String dateTitreReleve) {
        this.dateTitreReleve = dateTitreReleve;
    }
}
