/*
 * Holds request options for a daily allowance certificate: five boolean switches and a period
 * given as two strings. The booleans default to false, so an option that is never set reads as
 * false, and the period strings default to null.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Options d'une attestation d'indemnités journalières.
 */
public class AttestationIJTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean withInfosPAS;
    private boolean withCSG;
    private boolean withRDS;
    /**
     * periodeDebut and periodeFin are plain strings; this class checks neither their format nor
     * that the start comes before the end.
     */
    private String periodeDebut;
    private String periodeFin;
    private boolean withALD;
    private boolean withMiTempsTherapeutique;

    public boolean isWithInfosPAS() {
        return withInfosPAS;
    }

    public void setWithInfosPAS(boolean withInfosPAS) {
        this.withInfosPAS = withInfosPAS;
    }

    public boolean isWithCSG() {
        return withCSG;
    }

    public void setWithCSG(boolean withCSG) {
        this.withCSG = withCSG;
    }

    public boolean isWithRDS() {
        return withRDS;
    }

    public void setWithRDS(boolean withRDS) {
        this.withRDS = withRDS;
    }
    public String getPeriodeDebut() {
        return periodeDebut;
    }

    public void setPeriodeDebut(String periodeDebut) {
        this.periodeDebut = periodeDebut;
    }

    public String getPeriodeFin() {
        return periodeFin;
    }

    public void setPeriodeFin(String periodeFin) {
        this.periodeFin = periodeFin;
    }

    public boolean isWithALD() {
        return withALD;
    }

    public void setWithALD(boolean withALD) {
        this.withALD = withALD;
    }

    public boolean isWithMiTempsTherapeutique() {
        return withMiTempsTherapeutique;
    }

    public void setWithMiTempsTherapeutique(boolean withMiTempsTherapeutique) {
        this.withMiTempsTherapeutique = withMiTempsTherapeutique;
    }
}
