/*
 * Holds one page of monthly statements plus two page numbers used to walk the list. The caller can
 * take pageSuivante and put it in a new RelevesMensuelsRequest to fetch the next page.
 */
package fr.ixneria.it.entityro.response;

import java.util.List;

import fr.ixneria.it.entityto.ReleveMensuelTO;

/**
 * Une page de releves mensuels des paiements : la page recue et la page suivante a demander.
 */
public class RelevesMensuelsResponse extends ReponseWSResponse {

    /** Le numero de la page recue. */
    private Integer pageCourante;

    /** Le numero de la page suivante. */
    private Integer pageSuivante;

    /** Les releves de la page. */
    private List<ReleveMensuelTO> relevesMensuels;

    public Integer getPageCourante() {
        return pageCourante;
    }

    public void setPageCourante(final Integer pPageCourante) {
        this.pageCourante = pPageCourante;
    }

    public Integer getPageSuivante() {
        return pageSuivante;
    }

    public void setPageSuivante(final Integer pPageSuivante) {
        this.pageSuivante = pPageSuivante;
    }

    /**
     * Returns the stored list itself, not a copy; it has no setter and stays null when nothing
     * filled it.
     */
    public List<ReleveMensuelTO> getRelevesMensuels() {
        return relevesMensuels;
    }
}
