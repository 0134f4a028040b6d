/*
 * Request body for ordering a Vitale card: nirOD, the caisse, the selected beneficiary and the
 * attached files. It is built with the default constructor and filled field by field through
 * setters, and nothing is validated here.
 */
package fr.ixneria.it.entityro.commandecartevitale;

import fr.ixneria.it.entityro.request.BaseRequest;
import fr.ixneria.it.entityto.CaisseTO;
import fr.ixneria.it.entityto.FichierAttacheTO;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;
import java.util.Map;

/**
 * Commande d'une carte Vitale, avec la photo et la pièce d'identité.
 */
public class CommandeCarteVitaleRequest extends BaseRequest {
    private String nirOD;
    private CaisseTO caisse;
    private InfosBeneficiaireTO beneficiaireSelectionne;
    /**
     * The key type is a wildcard, so a map with any key type fits. Code that only holds it as
     * Map<?, FichierAttacheTO> cannot add entries through it, and the setter replaces the whole
     * map.
     */
    private Map<?, FichierAttacheTO> piecesJointes;

    public String getNirOD() {
        return nirOD;
    }

    public void setNirOD(String nirOD) {
        this.nirOD = nirOD;
    }

    public CaisseTO getCaisse() {
        return caisse;
    }

    public void setCaisse(CaisseTO caisse) {
        this.caisse = caisse;
    }

    public InfosBeneficiaireTO getBeneficiaireSelectionne() {
        return beneficiaireSelectionne;
    }

    public void setBeneficiaireSelectionne(InfosBeneficiaireTO beneficiaireSelectionne) {
        this.beneficiaireSelectionne = beneficiaireSelectionne;
    }

    public Map<?, FichierAttacheTO> getPiecesJointes() {
        return piecesJointes;
    }

    public void setPiecesJointes(Map<?, FichierAttacheTO> piecesJointes) {
        this.piecesJointes = piecesJointes;
    }
}
