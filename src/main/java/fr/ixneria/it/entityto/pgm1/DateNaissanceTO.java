/*
 * Wraps one birth date as text and bases equality and hashing on that text alone, so two instances
 * holding the same string match each other in sets and maps.
 */
package fr.ixneria.it.entityto.pgm1;

import java.io.Serializable;

/**
 * Date de naissance d'une personne, au format yyyyMMdd.
 */
public class DateNaissanceTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String dateNaissance;

    public DateNaissanceTO() {
    }

    public DateNaissanceTO(String dateNaissance) {
        this.dateNaissance = dateNaissance;
    }

    /** Deux dates de naissance sont égales quand leur texte l'est. */
    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof DateNaissanceTO && java.util.Objects.equals(dateNaissance, ((DateNaissanceTO) o).dateNaissance));
    }

    @Override
    public int hashCode() {
        // Matches equals: a null date hashes to 0, and equal texts give equal hashes. Because
        // setDateNaissance changes the text, changing an instance that is already in a HashSet or
        // used as a map key makes it hard to find again.
        return java.util.Objects.hashCode(dateNaissance);
    }

    public String getDateNaissance() {
        return dateNaissance;
    }

    public void setDateNaissance(String dateNaissance) {
        this.dateNaissance = dateNaissance;
    }
}
