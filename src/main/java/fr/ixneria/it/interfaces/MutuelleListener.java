/*
 * Both values are positions, which the receiver maps back to its own lists.
 */
package fr.ixneria.it.interfaces;

/**
 * Told which complementary organism (mutuellePosition) was chosen for which person
 * (beneficiairePosition) of a list of the organism choice.
 */
public interface MutuelleListener {
    void mutuellePositionSelection(int beneficiairePosition, int mutuellePosition);
}
