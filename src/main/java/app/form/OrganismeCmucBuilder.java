/*
 * Assembles an OrganismeCMUCTO describing the body that manages the CMUC coverage. When
 * cmucAssurance is null or true, the health insurance itself is recorded under a name from
 * resources, with blank address fields. Otherwise name, address, postal code and town are copied
 * from the text fields of fieldsForm. cmucAssurance and fieldsForm must be set before
 * buildOrganismeCmucto is called, or the form's values are not picked up.
 */
package app.form;

import android.content.Context;

import app.capture.SwitchHandler;
import viewcapture.DateCapture;

import fr.ixneria.it.entityto.pgm1.OrganismeCMUCTO;
import fr.ixneria.it.widget.ChampSaisie;
import fr.ixneria.it.widget.ChampSaisieCodePostal;

import app.coordonnees.CmucFormFragment;

public final class OrganismeCmucBuilder {
    public final Context context;
    /**
     * Null is treated as true when building.
     */
    public Boolean cmucAssurance;
    public final SwitchHandler callback = new SwitchHandler(18, this);
    public boolean ready = false;
    public CmucFormFragment fieldsForm;
    public DateCapture dateSaisie;

    public OrganismeCmucBuilder(Context context2) {
        this.context = context2;
    }

    public final OrganismeCMUCTO buildOrganismeCmucto() {
        OrganismeCMUCTO organismeCmucto = new OrganismeCMUCTO();
        // A null choice defaults to TRUE, so the setter always receives a non-null flag.
        if (this.cmucAssurance == null) {
            organismeCmucto.setAssuranceMaladieGestionnaireCMUC(Boolean.TRUE);
        } else {
            organismeCmucto.setAssuranceMaladieGestionnaireCMUC(this.cmucAssurance);
        }
        // The branch follows the flag as the DTO reports it back.
        if (organismeCmucto.isAssuranceMaladieGestionnaireCMUC()) {
            organismeCmucto.setNomOrganismeComplementaire(this.context.getString(2131953476));
            // Address, postal code and town are set to empty strings rather than left at the DTO's
            // defaults.
            organismeCmucto.setAdresseOrganismeComplementaire("");
            organismeCmucto.setCodePostalOrganismeComplementaire("");
            organismeCmucto.setVilleOrganismeComplementaire("");
        } else {
            CmucFormFragment cmucFormFragment = this.fieldsForm;
            // Without a form, the DTO is returned with only the flag set.
            if (cmucFormFragment != null) {
                ChampSaisie champSaisie = (ChampSaisie) cmucFormFragment.champNom;
                // Each field is copied only when its widget exists; a missing widget leaves the
                // DTO's default for that value.
                if (champSaisie != null) {
                    organismeCmucto.setNomOrganismeComplementaire(champSaisie.getSaisie());
                }
                ChampSaisie adresse = (ChampSaisie) this.fieldsForm.champAdresse;
                if (adresse != null) {
                    organismeCmucto.setAdresseOrganismeComplementaire(adresse.getSaisie());
                }
                // The postal code widget has its own type but is read through the same getSaisie
                // as the other fields.
                ChampSaisie cp = (ChampSaisieCodePostal) this.fieldsForm.champCodePostal;
                if (cp != null) {
                    organismeCmucto.setCodePostalOrganismeComplementaire(cp.getSaisie());
                }
                ChampSaisie ville = (ChampSaisie) this.fieldsForm.champVille;
                if (ville != null) {
                    organismeCmucto.setVilleOrganismeComplementaire(ville.getSaisie());
                }
            }
        }
        return organismeCmucto;
    }
}
