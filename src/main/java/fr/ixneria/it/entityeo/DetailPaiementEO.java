/*
 * Serializable response of the payment-detail service: a list of formatted payment details plus
 * the return code of the web-service call.
 */
package fr.ixneria.it.entityeo;

import fr.ixneria.it.entityto.CodeLibelleTO;
import fr.ixneria.it.entityto.DetailPaiementFormateTO;
import java.io.Serializable;
import java.util.List;

/**
 * Réponse du service de détail des paiements.
 */
public class DetailPaiementEO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The list has no setter and is returned as the same reference, not a copy, so a caller that
     * changes it changes this response.
     */
    private List<DetailPaiementFormateTO> detailPaiements;
    private CodeLibelleTO codeRetourWS;

    public List<DetailPaiementFormateTO> getDetailPaiements() {
        return detailPaiements;
    }

    public CodeLibelleTO getCodeRetourWS() {
        return codeRetourWS;
    }

    public void setCodeRetourWS(CodeLibelleTO codeRetourWS) {
        this.codeRetourWS = codeRetourWS;
    }
}
