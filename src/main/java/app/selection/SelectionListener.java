/*
 * Single callback with the chosen row's position.
 */
package app.selection;

/**
 * Told which row of a single-choice list has just been chosen.
 */
public interface SelectionListener {
    void onSelection(int position);
}
