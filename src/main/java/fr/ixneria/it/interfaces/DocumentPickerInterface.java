/*
 * Adapts the picker's listener to two callbacks: a changed file runs the image update, and a reset
 * file runs the deletion step.
 */
package fr.ixneria.it.interfaces;

import app.picker.DocumentPickerListener;

/**
 * Older name of the document picker's listener, with its own callback names: the picker's
 * notices of a document taken or removed reach them.
 */
public interface DocumentPickerInterface extends DocumentPickerListener {

    void actionSpecificAfterGettingImageAndUpdateView();

    void actionSpecificAfterSuppressionDocument();

    /**
     * Empty default, so implementers need not react to the picker opening.
     */
    @Override
    default void onPickerOpened() {
    }

    @Override
    default void onFileChanged() {
        actionSpecificAfterGettingImageAndUpdateView();
    }

    @Override
    default void onFileReset() {
        actionSpecificAfterSuppressionDocument();
    }
}
