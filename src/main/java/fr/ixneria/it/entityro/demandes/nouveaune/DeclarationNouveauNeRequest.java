/*
 * Carries the declaration step for one newborn: nirSecondParent, the InfosEnfantsTO child, the
 * caisse, the beneficiaries already attached and the postal address. Unlike the deposit request,
 * it holds a single enfant and a mereDeclarant flag instead of mail-recipient flags.
 */
package fr.ixneria.it.entityro.demandes.nouveaune;

import fr.ixneria.it.entityro.request.BaseRequest;
import fr.ixneria.it.entityto.AdressePostaleTO;
import fr.ixneria.it.entityto.CaisseTO;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;
import fr.ixneria.it.entityto.pgm1.InfosEnfantsTO;
import java.util.List;

/**
 * Déclaration d'un nouveau-né.
 */
public class DeclarationNouveauNeRequest extends BaseRequest {
    private String nirSecondParent;
    private InfosEnfantsTO enfant;
    private CaisseTO caisse;
    /**
     * Stored by reference. A null list here is distinct from an empty list of attached
     * beneficiaries.
     */
    private List<InfosBeneficiaireTO> benefRattaches;
    private AdressePostaleTO adressePostale;
    /**
     * Primitive boolean, false unless setMereDeclarant(true) is called.
     */
    private boolean mereDeclarant;

    public String getNirSecondParent() {
        return nirSecondParent;
    }

    public void setNirSecondParent(String nirSecondParent) {
        this.nirSecondParent = nirSecondParent;
    }

    public InfosEnfantsTO getEnfant() {
        return enfant;
    }

    public void setEnfant(InfosEnfantsTO enfant) {
        this.enfant = enfant;
    }

    public CaisseTO getCaisse() {
        return caisse;
    }

    public void setCaisse(CaisseTO caisse) {
        this.caisse = caisse;
    }

    public List<InfosBeneficiaireTO> getBenefRattaches() {
        return benefRattaches;
    }

    public void setBenefRattaches(List<InfosBeneficiaireTO> benefRattaches) {
        this.benefRattaches = benefRattaches;
    }

    public AdressePostaleTO getAdressePostale() {
        return adressePostale;
    }

    public void setAdressePostale(AdressePostaleTO adressePostale) {
        this.adressePostale = adressePostale;
    }

    public void setMereDeclarant(boolean mereDeclarant) {
        this.mereDeclarant = mereDeclarant;
    }
}
