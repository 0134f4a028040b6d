/*
 * Carries an InfosSupVUPATO, a wildcard-typed list of attached beneficiaries, an untyped postal
 * address, the first parent's relationship and whether that parent receives the mail. The first
 * three fields have getters and setters, while the parent fields are setter-only.
 */
package fr.ixneria.it.entityro.request;

import fr.ixneria.it.entityto.InfosSupVUPATO;
import java.util.List;

/**
 * Demande du releve fiscal : les beneficiaires rattaches, l'adresse et le destinataire du courrier.
 */
public class ReleveFiscalRequest extends BaseRequest {

    private InfosSupVUPATO infosSup;

    /**
     * Declared as List<?>, so any element type is accepted, and the setter keeps the list it is
     * given rather than a copy.
     */
    private List<?> benefRattaches;

    /**
     * Typed as Object, so any address representation is accepted, and callers must cast what the
     * getter returns.
     */
    private Object infoAdressePostale;

    private String lienParenteParent1;

    /**
     * A primitive field, so it is false unless setParent1DestinataireCourrier(true) is called.
     */
    private boolean parent1DestinataireCourrier;

    public InfosSupVUPATO getInfosSup() {
        return infosSup;
    }

    public void setInfosSup(final InfosSupVUPATO pInfosSup) {
        this.infosSup = pInfosSup;
    }

    public List<?> getBenefRattaches() {
        return benefRattaches;
    }

    public void setBenefRattaches(final List<?> pBenefRattaches) {
        this.benefRattaches = pBenefRattaches;
    }

    public Object getInfoAdressePostale() {
        return infoAdressePostale;
    }

    public void setInfoAdressePostale(final Object pInfoAdressePostale) {
        this.infoAdressePostale = pInfoAdressePostale;
    }

    public void setLienParenteParent1(final String pLienParenteParent1) {
        this.lienParenteParent1 = pLienParenteParent1;
    }

    public void setParent1DestinataireCourrier(final boolean pParent1DestinataireCourrier) {
        this.parent1DestinataireCourrier = pParent1DestinataireCourrier;
    }
}
