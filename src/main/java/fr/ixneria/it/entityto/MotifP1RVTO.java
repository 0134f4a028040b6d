/*
 * An appointment reason offered by the caisse, with an identifier and a label; two reasons compare
 * equal by identifier only.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;
import java.util.Objects;

/**
 * Un motif de rendez-vous proposé par la caisse.
 */
public class MotifP1RVTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String idMotif;
    private String libelleMotif;

    public String getIdMotif() {
        return idMotif;
    }

    public String getLibelleMotif() {
        return libelleMotif;
    }

    /** Deux motifs sont le même motif quand ils ont le même identifiant. */
    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof MotifP1RVTO && Objects.equals(idMotif, ((MotifP1RVTO) o).idMotif));
    }

    @Override
    public int hashCode() {
        // hashCode uses only idMotif to stay consistent with equals. Two reasons with the same id
        // and different labels collapse into one HashSet entry, and two with null ids are equal.
        return Objects.hashCode(idMotif);
    }
}
