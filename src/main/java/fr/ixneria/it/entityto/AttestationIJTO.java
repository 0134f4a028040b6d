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
}
