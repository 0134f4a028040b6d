/*
 * Gives read access to a settings type and its code-label values, with no mutators.
 */
package fr.ixneria.it.entityto;

/**
 * Un paramétrage renvoyé par le service : son type et ses valeurs. Les écrans le reçoivent sous
 * la forme du bean fr.ixneria.it.TO.InfoParametrageTO, qui l'implémente.
 */
public interface InfoParametrageTO {

    String getTypeParametre();

    CodeLibelleTO[] getParametres();
}
