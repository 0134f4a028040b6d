/*
 * One callback; isOpen is true when the keyboard has opened, false when closed.
 */
package fr.ixneria.it.interfaces;

/**
 * Told when the soft keyboard opens or closes (see Utils.setKeyboardVisibilityListener and
 * KeyboardLayoutListener).
 */
public interface KeyboardVisibilityListener {
    void onKeyboardVisibilityChanged(boolean isOpen);
}
