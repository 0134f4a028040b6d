/*
 * Carries the page number of a monthly statement listing. It is set in the constructor and then
 * only read.
 */
package fr.ixneria.it.entityro.request;

/**
 * Demande d'une page des relevés mensuels.
 */
public class RelevesMensuelsRequest extends BaseRequest {

    /**
     * Null is accepted and returned as given.
     */
    private final Integer pageNumero;

    public RelevesMensuelsRequest(final Integer pageNumero) {
        this.pageNumero = pageNumero;
    }

    public Integer getPageNumero() {
        return pageNumero;
    }
}
