/*
 * Returns the beneficiaries as BeneficiaireCSS objects, the same type as the list sent in
 * CSSRecupDRMRequest, through a getter only.
 */
package fr.ixneria.it.entityro.demandes.css;

import java.util.List;

import fr.ixneria.it.entityro.response.ReponseWSResponse;

/**
 * Réponse de la récupération des ressources : les bénéficiaires envoyés, avec leurs ressources connues.
 */
public class CSSRecupDRMResponse extends ReponseWSResponse {
    private List<BeneficiaireCSS> beneficiaires;

    public List<BeneficiaireCSS> getBeneficiaires() {
        return beneficiaires;
    }
}
