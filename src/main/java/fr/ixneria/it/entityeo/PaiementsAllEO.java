/*
 * Serializable response of the all-payments service. It holds the payment list, two return codes
 * kept as plain strings rather than CodeLibelleTO, and a flag for the overall result.
 */
package fr.ixneria.it.entityeo;

import fr.ixneria.it.entityto.CodeLibelleTO;
import fr.ixneria.it.entityto.PaiementTO;
import java.io.Serializable;
import java.util.List;

/**
 * Réponse du service de tous les paiements : les paiements et les codes retour.
 */
public class PaiementsAllEO implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<PaiementTO> paiements;
    private String codeRetourPaiement;
    private String codeRetourDetail;
    /**
     * A primitive boolean, so it reads false until a value is stored; an unset flag cannot be told
     * apart from an explicit false.
     */
    private boolean retourAllPmntOK;

    public List<PaiementTO> getPaiements() {
        return paiements;
    }

    public void setPaiements(List<PaiementTO> paiements) {
        this.paiements = paiements;
    }

    public String getCodeRetourPaiement() {
        return codeRetourPaiement;
    }

    public String getCodeRetourDetail() {
        return codeRetourDetail;
    }

    public void setCodeRetourDetail(String codeRetourDetail) {
        this.codeRetourDetail = codeRetourDetail;
    }

    public boolean isRetourAllPmntOK() {
        return retourAllPmntOK;
    }
}
