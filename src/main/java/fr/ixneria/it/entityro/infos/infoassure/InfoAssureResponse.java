/*
 * Gathers in one reply everything loaded about the insured person: identity, two eligibility
 * states, maternity data, connection alerts, profiles, notifications and a payments flag. Each
 * field has a plain getter and setter that store and return references unchanged. Callers read
 * whichever parts the service filled and must allow null for the rest.
 */
package fr.ixneria.it.entityro.infos.infoassure;

import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.entityto.MNPRInfosMaterniteTO;
import fr.ixneria.it.entityto.MNPRInfosResponse;
import fr.ixneria.it.entityto.MNPRProfilTO;
import fr.ixneria.it.entityto.pgm1.AlerteConnexionTO;
import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.EligibilityStatus;
import java.util.List;

/**
 * Réponse du service d'informations de l'assuré.
 */
public class InfoAssureResponse extends ReponseWSResponse {
    private InfoAssureTO infoAssure;
    /**
     * Uses the nested ETAT_ELIGIBILITE_CHGT_NOM type of Constante, while rattachement eligibility
     * uses the separate EligibilityStatus type. The two states therefore cannot be compared or
     * assigned to each other.
     */
    private Constante.ETAT_ELIGIBILITE_CHGT_NOM etatEligibiliteChgtNom;
    private EligibilityStatus etatEligibiliteRattachement;
    private MNPRInfosMaterniteTO infosMaternite;
    /**
     * alertesConnexion and profils stay null, not empty, when unset.
     */
    private List<AlerteConnexionTO> alertesConnexion;
    private List<MNPRProfilTO> profils;
    /**
     * Typed MNPRInfosResponse, a different type from the MNPRInfosMaterniteTO held in
     * infosMaternite.
     */
    private MNPRInfosResponse notifications;
    /**
     * Primitive boolean, so it reads false when the reply does not set it. Unlike the object
     * fields, it cannot show an unknown state through null.
     */
    private boolean paiementsWithMNPR;

    public InfoAssureTO getInfoAssure() {
        return infoAssure;
    }

    public void setInfoAssure(InfoAssureTO infoAssure) {
        this.infoAssure = infoAssure;
    }

    public Constante.ETAT_ELIGIBILITE_CHGT_NOM getEtatEligibiliteChgtNom() {
        return etatEligibiliteChgtNom;
    }

    public void setEtatEligibiliteChgtNom(Constante.ETAT_ELIGIBILITE_CHGT_NOM etatEligibiliteChgtNom) {
        this.etatEligibiliteChgtNom = etatEligibiliteChgtNom;
    }

    public EligibilityStatus getEtatEligibiliteRattachement() {
        return etatEligibiliteRattachement;
    }

    public void setEtatEligibiliteRattachement(EligibilityStatus etatEligibiliteRattachement) {
        this.etatEligibiliteRattachement = etatEligibiliteRattachement;
    }

    public MNPRInfosMaterniteTO getInfosMaternite() {
        return infosMaternite;
    }

    public void setInfosMaternite(MNPRInfosMaterniteTO infosMaternite) {
        this.infosMaternite = infosMaternite;
    }

    public List<AlerteConnexionTO> getAlertesConnexion() {
        return alertesConnexion;
    }

    public void setAlertesConnexion(List<AlerteConnexionTO> alertesConnexion) {
        this.alertesConnexion = alertesConnexion;
    }

    public List<MNPRProfilTO> getProfils() {
        return profils;
    }

    public void setProfils(List<MNPRProfilTO> profils) {
        this.profils = profils;
    }

    public MNPRInfosResponse getNotifications() {
        return notifications;
    }

    public void setNotifications(MNPRInfosResponse notifications) {
        this.notifications = notifications;
    }

    public boolean isPaiementsWithMNPR() {
        return paiementsWithMNPR;
    }

    public void setPaiementsWithMNPR(boolean paiementsWithMNPR) {
        this.paiementsWithMNPR = paiementsWithMNPR;
    }
}
