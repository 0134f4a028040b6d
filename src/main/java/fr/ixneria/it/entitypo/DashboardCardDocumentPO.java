/*
 * Holds the list of document items shown on the dashboard documents card, stored and returned as
 * the same reference.
 */
package fr.ixneria.it.entitypo;

import java.util.List;

/**
 * Carte des documents du tableau de bord.
 */
public class DashboardCardDocumentPO {
    private List<DashboardItemDocumentPO> documents;

    public List<DashboardItemDocumentPO> getDocuments() {
        return documents;
    }

    public void setDocuments(List<DashboardItemDocumentPO> documents) {
        this.documents = documents;
    }
}
