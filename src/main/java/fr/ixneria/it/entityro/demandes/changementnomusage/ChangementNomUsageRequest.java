/*
 * Request body for changing a person's name of use: the family situation, the chosen name of use,
 * the birth name, the supporting documents, the caisse and a postal address. All fields start null
 * and are set one at a time. The class checks neither that the chosen name differs from the birth
 * name nor that any documents are present.
 */
package fr.ixneria.it.entityro.demandes.changementnomusage;

import fr.ixneria.it.entityro.request.BaseRequest;
import fr.ixneria.it.entityto.AdressePostaleTO;
import fr.ixneria.it.entityto.CaisseTO;
import fr.ixneria.it.entityto.DocumentTO;
import fr.ixneria.it.tools.Constante;
import java.util.List;

/**
 * Demande de changement de nom d'usage.
 */
public class ChangementNomUsageRequest extends BaseRequest {
    /**
     * Typed by the Constante.SITUATION_FAMILIALE enum, so it can only hold one of that enum's
     * declared constants, or null.
     */
    private Constante.SITUATION_FAMILIALE situationFamiliale;
    private String nomUsageChoisi;
    private String nomNaissance;
    private List<DocumentTO> documents;
    private CaisseTO caisse;
    private AdressePostaleTO adressePostale;

    public Constante.SITUATION_FAMILIALE getSituationFamiliale() {
        return situationFamiliale;
    }

    public void setSituationFamiliale(Constante.SITUATION_FAMILIALE situationFamiliale) {
        this.situationFamiliale = situationFamiliale;
    }

    public String getNomUsageChoisi() {
        return nomUsageChoisi;
    }

    public void setNomUsageChoisi(String nomUsageChoisi) {
        this.nomUsageChoisi = nomUsageChoisi;
    }

    public String getNomNaissance() {
        return nomNaissance;
    }

    public void setNomNaissance(String nomNaissance) {
        this.nomNaissance = nomNaissance;
    }

    public List<DocumentTO> getDocuments() {
        return documents;
    }

    /**
     * The setter keeps the caller's list reference, so later changes to that list show up in this
     * request.
     */
    public void setDocuments(List<DocumentTO> documents) {
        this.documents = documents;
    }

    public CaisseTO getCaisse() {
        return caisse;
    }

    public void setCaisse(CaisseTO caisse) {
        this.caisse = caisse;
    }

    public AdressePostaleTO getAdressePostale() {
        return adressePostale;
    }

    public void setAdressePostale(AdressePostaleTO adressePostale) {
        this.adressePostale = adressePostale;
    }
}
