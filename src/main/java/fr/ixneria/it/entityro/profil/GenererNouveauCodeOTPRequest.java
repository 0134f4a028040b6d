/*
 * Gathers what is sent to request a fresh one-time code: a process name, nirOD, birth date,
 * caisse, vitale1, vitale2, the current code and a CourrielTO. Every field is a plain property
 * with a getter and a setter, and each is null until it is set. Nothing here checks formats, or
 * which fields a given process needs.
 */
package fr.ixneria.it.entityro.profil;

import fr.ixneria.it.entityro.request.BaseRequest;
import fr.ixneria.it.entityto.CourrielTO;

/**
 * Demande d'un nouveau code à usage unique.
 */
public class GenererNouveauCodeOTPRequest extends BaseRequest {
    private String process;
    private String nirOD;
    /**
     * Kept as a String, so no date parsing or format check happens in this class.
     */
    private String dateNaissance;
    private String caisse;
    private String vitale1;
    private String vitale2;
    private String codeOTP;
    /**
     * Unlike the other fields, this is a CourrielTO object, and the setter keeps the reference it
     * is given rather than a copy.
     */
    private CourrielTO courriel;

    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public String getNirOD() {
        return nirOD;
    }

    public void setNirOD(String nirOD) {
        this.nirOD = nirOD;
    }

    public String getDateNaissance() {
        return dateNaissance;
    }

    public void setDateNaissance(String dateNaissance) {
        this.dateNaissance = dateNaissance;
    }

    public String getCaisse() {
        return caisse;
    }

    public void setCaisse(String caisse) {
        this.caisse = caisse;
    }

    public String getVitale1() {
        return vitale1;
    }

    public void setVitale1(String vitale1) {
        this.vitale1 = vitale1;
    }

    public String getVitale2() {
        return vitale2;
    }

    public void setVitale2(String vitale2) {
        this.vitale2 = vitale2;
    }

    public String getCodeOTP() {
        return codeOTP;
    }

    public void setCodeOTP(String codeOTP) {
        this.codeOTP = codeOTP;
    }

    public CourrielTO getCourriel() {
        return courriel;
    }

    public void setCourriel(CourrielTO courriel) {
        this.courriel = courriel;
    }
}
