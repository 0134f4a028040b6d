/*
 * One message of the secure messaging, whether received, sent or being written. It holds
 * identifiers, dates, subject, code, reason, status, question and answer texts, an optional HTML
 * body, registered-mail details, attachments, the sender, and complaint and fraud flags. Six
 * fields have getters only (numEvenement, idTemplate, dateSuppression, reponseTXT, contenuHTML and
 * recommande), so a message built in code can fill only the others through setters.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;
import java.util.List;

/**
 * Un message de la messagerie (reçu ou envoyé) ou le message en cours de rédaction.
 */
public class MessageTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String identifiantMessage;
    private String numEvenement;
    private String idTemplate;
    private String dateCreation;
    private String dateSuppression;
    private String objet;
    private String codeMessage;
    private MotifMessageTO motif;
    private String statut;
    /**
     * questionTXT and reponseTXT hold plain text and contenuHTML holds an HTML body. messageRiche
     * is a separate flag, and nothing here ties it to whether contenuHTML is set.
     */
    private String questionTXT;
    private String reponseTXT;
    private String contenuHTML;
    private boolean messageRiche;
    /**
     * recommande and infosRecommande are independent: infosRecommande can be set while recommande
     * stays false, and recommande has no setter.
     */
    private boolean recommande;
    private InfosRecommandeTO infosRecommande;
    /**
     * piecesJointes starts null and is stored by reference, so a message without attachments may
     * carry null rather than an empty list; check for null before iterating.
     */
    private List<FichierAttacheTO> piecesJointes;
    private DestinataireTO emetteur;
    /**
     * reclamation and fraude are primitive flags, false unless set.
     */
    private boolean reclamation;
    private boolean fraude;

    public String getIdentifiantMessage() {
        return identifiantMessage;
    }

    public void setIdentifiantMessage(String identifiantMessage) {
        this.identifiantMessage = identifiantMessage;
    }

    public String getNumEvenement() {
        return numEvenement;
    }

    public String getIdTemplate() {
        return idTemplate;
    }

    public String getDateCreation() {
        return dateCreation;
    }

    public void setDateCreation(String dateCreation) {
        this.dateCreation = dateCreation;
    }

    public String getDateSuppression() {
        return dateSuppression;
    }

    public String getObjet() {
        return objet;
    }

    public void setObjet(String objet) {
        this.objet = objet;
    }

    public String getCodeMessage() {
        return codeMessage;
    }

    public void setCodeMessage(String codeMessage) {
        this.codeMessage = codeMessage;
    }

    public MotifMessageTO getMotif() {
        return motif;
    }

    public void setMotif(MotifMessageTO motif) {
        this.motif = motif;
    }

    public String getStatut() {
        return statut;
    }

    public void setStatut(String statut) {
        this.statut = statut;
    }

    public String getQuestionTXT() {
        return questionTXT;
    }

    public void setQuestionTXT(String questionTXT) {
        this.questionTXT = questionTXT;
    }

    public String getReponseTXT() {
        return reponseTXT;
    }

    public String getContenuHTML() {
        return contenuHTML;
    }

    public boolean isMessageRiche() {
        return messageRiche;
    }

    public void setMessageRiche(boolean messageRiche) {
        this.messageRiche = messageRiche;
    }

    public boolean isRecommande() {
        return recommande;
    }

    public InfosRecommandeTO getInfosRecommande() {
        return infosRecommande;
    }

    public void setInfosRecommande(InfosRecommandeTO infosRecommande) {
        this.infosRecommande = infosRecommande;
    }

    public List<FichierAttacheTO> getPiecesJointes() {
        return piecesJointes;
    }

    public void setPiecesJointes(List<FichierAttacheTO> piecesJointes) {
        this.piecesJointes = piecesJointes;
    }

    public DestinataireTO getEmetteur() {
        return emetteur;
    }

    public void setEmetteur(DestinataireTO emetteur) {
        this.emetteur = emetteur;
    }

    public boolean isReclamation() {
        return reclamation;
    }

    public void setReclamation(boolean reclamation) {
        this.reclamation = reclamation;
    }

    public boolean isFraude() {
        return fraude;
    }

    public void setFraude(boolean fraude) {
        this.fraude = fraude;
    }
}
