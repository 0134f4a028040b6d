/*
 * Final submission for a newborn declaration: the second parent, the children, the supporting
 * documents, the postal address, the caisse and two mail-recipient flags. secondParent and enfants
 * are public fields set directly, while the other fields go through accessors.
 */
package fr.ixneria.it.entityro.demandes.nouveaune;

import fr.ixneria.it.entityro.request.BaseRequest;
import fr.ixneria.it.entityto.AdressePostaleTO;
import fr.ixneria.it.entityto.CaisseTO;
import fr.ixneria.it.entityto.DocumentTO;
import fr.ixneria.it.entityto.pgm1.IdentificationBeneficiaireTO;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;
import java.util.List;

/**
 * Dépôt de la déclaration d'un nouveau-né, avec ses pièces.
 */
public class DeclarationNouveauNeDepotRequest extends BaseRequest {
    /**
     * Typed IdentificationBeneficiaireTO, whereas the double attachment request types its second
     * parent as InfoAssureTO, so the two objects cannot be swapped.
     */
    public IdentificationBeneficiaireTO secondParent;
    public List<InfosBeneficiaireTO> enfants;
    /**
     * Null until setDocuments is called, and the caller's list is stored by reference.
     */
    private List<DocumentTO> documents;
    private AdressePostaleTO adressePostale;
    private CaisseTO caisse;
    /**
     * Both flags are independent primitives that default to false. Nothing here stops both, or
     * neither, from being true.
     */
    private boolean parent1DestinataireCourrier;
    private boolean parent2DestinataireCourrier;

    public List<DocumentTO> getDocuments() {
        return documents;
    }

    public void setDocuments(List<DocumentTO> documents) {
        this.documents = documents;
    }

    public AdressePostaleTO getAdressePostale() {
        return adressePostale;
    }

    public void setAdressePostale(AdressePostaleTO adressePostale) {
        this.adressePostale = adressePostale;
    }

    public CaisseTO getCaisse() {
        return caisse;
    }

    public void setCaisse(CaisseTO caisse) {
        this.caisse = caisse;
    }

    public boolean isParent1DestinataireCourrier() {
        return parent1DestinataireCourrier;
    }

    public void setParent1DestinataireCourrier(boolean parent1DestinataireCourrier) {
        this.parent1DestinataireCourrier = parent1DestinataireCourrier;
    }

    public boolean isParent2DestinataireCourrier() {
        return parent2DestinataireCourrier;
    }

    public void setParent2DestinataireCourrier(boolean parent2DestinataireCourrier) {
        this.parent2DestinataireCourrier = parent2DestinataireCourrier;
    }
}
