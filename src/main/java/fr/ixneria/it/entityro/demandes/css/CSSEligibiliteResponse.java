/*
 * Eligibility response for the CSS form: three code-and-label lists for nationality, family
 * situation and kinship, plus two flags, primoDemandeur and mutuelleEligibleCSS. Every field has a
 * getter only.
 */
package fr.ixneria.it.entityro.demandes.css;

import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.entityto.CodeLibelleTO;
import java.util.List;

/**
 * Réponse d'éligibilité à la complémentaire santé solidaire, avec les référentiels du formulaire.
 */
public class CSSEligibiliteResponse extends ReponseWSResponse {
    private List<CodeLibelleTO> nationalites;
    private List<CodeLibelleTO> situationsFamiliales;
    private List<CodeLibelleTO> liensParente;
    private boolean primoDemandeur;
    private boolean mutuelleEligibleCSS;

    public List<CodeLibelleTO> getNationalites() {
        return nationalites;
    }

    public List<CodeLibelleTO> getSituationsFamiliales() {
        return situationsFamiliales;
    }

    public List<CodeLibelleTO> getLiensParente() {
        return liensParente;
    }

    /**
     * getPrimoDemandeur and isPrimoDemandeur return the same field, and the same pairing holds for
     * mutuelleEligibleCSS.
     */
    public boolean getPrimoDemandeur() {
        return primoDemandeur;
    }

    public boolean isPrimoDemandeur() {
        return primoDemandeur;
    }

    public boolean getMutuelleEligibleCSS() {
        return mutuelleEligibleCSS;
    }

    public boolean isMutuelleEligibleCSS() {
        return mutuelleEligibleCSS;
    }
}
