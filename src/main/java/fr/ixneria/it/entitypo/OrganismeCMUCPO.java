/*
 * Holds one person's choice of manager for the CMU-C cover and turns it into an OrganismeCMUCTO.
 * The radio group reports its selection through the callback field, which writes
 * isAssuranceMaladieGestionnaireCMUC. The view holders are stored through setters so that
 * toOrganismeTO can later read the organism fields typed into the form. The Context is used only
 * to resolve the name string when Assurance Maladie is chosen.
 */
package fr.ixneria.it.entitypo;

import android.content.Context;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.entityto.pgm1.OrganismeCMUCTO;
import fr.ixneria.it.fragment.demandes.cmuc.DemandeCMUCChoixOrganismeFragment.CallbackOrganismeRadioGroup;
import fr.ixneria.it.fragment.demandes.cmuc.DemandeCMUCChoixOrganismeFragment.ViewHolderChoixCmuc;
import fr.ixneria.it.fragment.demandes.cmuc.DemandeCMUCChoixOrganismeFragment.ViewHolderChoixCmucGroup;

/**
 * Le choix de l'organisme gestionnaire de la complémentaire santé solidaire pour une personne :
 * l'Assurance Maladie ou un organisme complémentaire saisi dans le formulaire de la personne.
 */
public class OrganismeCMUCPO {
    private final Context context;
    /**
     * Boxed: null means no choice has been made yet, and toOrganismeTO treats that as true.
     */
    private Boolean isAssuranceMaladieGestionnaireCMUC;
    /**
     * A flag kept for callers; toOrganismeTO does not read it.
     */
    private boolean saisieInfosMutuelleOK;
    private ViewHolderChoixCmuc viewHolderChoixCmuc;
    private ViewHolderChoixCmucGroup viewHolderChoixCmucGroup;
    /** Le choix fait dans le groupe de boutons radio du formulaire. */
    private final CallbackOrganismeRadioGroup callbackOrganismeRadioGroup = selected -> isAssuranceMaladieGestionnaireCMUC = selected;

    public OrganismeCMUCPO(Context context) {
        this.context = context;
    }

    public Boolean getIsAssuranceMaladieGestionnaireCMUC() {
        return isAssuranceMaladieGestionnaireCMUC;
    }

    public void setIsAssuranceMaladieGestionnaireCMUC(Boolean isAssuranceMaladieGestionnaireCMUC) {
        this.isAssuranceMaladieGestionnaireCMUC = isAssuranceMaladieGestionnaireCMUC;
    }

    public boolean isSaisieInfosMutuelleOK() {
        return saisieInfosMutuelleOK;
    }

    public void setSaisieInfosMutuelleOK(boolean saisieInfosMutuelleOK) {
        this.saisieInfosMutuelleOK = saisieInfosMutuelleOK;
    }

    public ViewHolderChoixCmuc getViewHolderChoixCmuc() {
        return viewHolderChoixCmuc;
    }

    public void setViewHolderChoixCmuc(ViewHolderChoixCmuc viewHolderChoixCmuc) {
        this.viewHolderChoixCmuc = viewHolderChoixCmuc;
    }

    public ViewHolderChoixCmucGroup getViewHolderChoixCmucGroup() {
        return viewHolderChoixCmucGroup;
    }

    public void setViewHolderChoixCmucGroup(ViewHolderChoixCmucGroup viewHolderChoixCmucGroup) {
        this.viewHolderChoixCmucGroup = viewHolderChoixCmucGroup;
    }

    /**
     * Returns the same instance on every call, because the callback is a final field created
     * together with the object.
     */
    public CallbackOrganismeRadioGroup getCallbackOrganismeRadioGroup() {
        return callbackOrganismeRadioGroup;
    }

    /**
     * L'organisme choisi tel que la demande l'envoie. Sans choix, l'Assurance Maladie gère ; un
     * organisme complémentaire est lu dans le formulaire de la personne.
     */
    public OrganismeCMUCTO toOrganismeTO() {
        OrganismeCMUCTO organisme = new OrganismeCMUCTO();
        // A missing choice defaults to Assurance Maladie: null becomes TRUE before the branch
        // below reads it.
        organisme.setAssuranceMaladieGestionnaireCMUC(isAssuranceMaladieGestionnaireCMUC == null ? Boolean.TRUE : isAssuranceMaladieGestionnaireCMUC);
        if (organisme.isAssuranceMaladieGestionnaireCMUC()) {
            // The name comes from the app resources, and the address, postal code and town are set
            // to empty strings on this branch.
            organisme.setNomOrganismeComplementaire(context.getString(R.string.organisme_assurance_maladie));
            organisme.setAdresseOrganismeComplementaire("");
            organisme.setCodePostalOrganismeComplementaire("");
            organisme.setVilleOrganismeComplementaire("");
        } else if (viewHolderChoixCmuc != null) {
            organisme.setNomOrganismeComplementaire(viewHolderChoixCmuc.getLChampSaisieMutuelleNom().getSaisie());
            organisme.setAdresseOrganismeComplementaire(viewHolderChoixCmuc.getLChampSaisieMutuelleAdresse().getSaisie());
            organisme.setCodePostalOrganismeComplementaire(viewHolderChoixCmuc.getLChampSaisieMutuelleCodePostal().getSaisie());
            organisme.setVilleOrganismeComplementaire(viewHolderChoixCmuc.getLChampSaisieMutuelleVille().getSaisie());
        }
        return organisme;
    }
}
