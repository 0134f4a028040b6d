/*
 * One period of the DSH history: the start and end dates as plain strings and the listener that
 * downloads that period's certificate. All three are set in the constructor and read only through
 * getters.
 */
package fr.ixneria.it.entitypo;

import android.view.View;

/**
 * Une période de l'historique des DSH : ses dates et le téléchargement de son attestation.
 */
public class HistoriqueDSHPO {
    /**
     * The dates are kept as text, so nothing here parses them or checks that the start comes
     * before the end.
     */
    private String datePeriodeDebut;
    private String datePeriodeFin;
    private View.OnClickListener telechargement;

    public HistoriqueDSHPO(String datePeriodeDebut, String datePeriodeFin, View.OnClickListener telechargement) {
        this.datePeriodeDebut = datePeriodeDebut;
        this.datePeriodeFin = datePeriodeFin;
        this.telechargement = telechargement;
    }

    public String getDatePeriodeDebut() {
        return datePeriodeDebut;
    }

    public String getDatePeriodeFin() {
        return datePeriodeFin;
    }

    public View.OnClickListener getTelechargement() {
        return telechargement;
    }
}
