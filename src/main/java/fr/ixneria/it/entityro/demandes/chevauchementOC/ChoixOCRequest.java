/*
 * Request for the choix-oc call: a list of ChoixOC pairs, each naming a person by nirIndividu and
 * the organism that person keeps by numeroOC.
 */
package fr.ixneria.it.entityro.demandes.chevauchementOC;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import fr.ixneria.it.entityro.request.BaseRequest;

/**
 * Choix de l'organisme complémentaire (choix-oc) : pour chaque personne couverte par plusieurs
 * organismes, celui qu'elle garde.
 */
public class ChoixOCRequest extends BaseRequest {

    /** Un choix : la personne (NIR individuel) et le numéro de l'organisme retenu. */
    public static class ChoixOC implements Serializable {
        private static final long serialVersionUID = 1L;
        public String nirIndividu;
        public String numeroOC;

        public ChoixOC(String nirIndividu, String numeroOC) {
            this.nirIndividu = nirIndividu;
            this.numeroOC = numeroOC;
        }
    }

    /**
     * Starts as an empty ArrayList, so callers can add choices directly; because the field is
     * public, it can also be replaced.
     */
    public List<ChoixOC> choix = new ArrayList<>();
}
