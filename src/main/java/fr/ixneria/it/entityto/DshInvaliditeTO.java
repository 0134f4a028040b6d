/*
 * Describes one declaration still to be filled in: its number, covered period and entry deadline.
 * It is a serializable bean whose dates stay as text.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Une déclaration de situation (pension d'invalidité) à remplir.
 */
public class DshInvaliditeTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String numero;
    private String periodeDebut;
    private String periodeFin;
    /**
     * Has a getter only here. The deadline is kept as text, so any comparison with the current
     * date must parse it first, since nothing in this class does.
     */
    private String dateLimiteDeSaisie;

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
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

    public String getDateLimiteDeSaisie() {
        return dateLimiteDeSaisie;
    }
}
