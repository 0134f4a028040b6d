/*
 * A single no-argument callback, fired once the user confirms the redirection.
 */
package fr.ixneria.it.interfaces;

/**
 * Called when the user has confirmed the redirection to choose the reason of an appointment.
 */
public interface MotifRDVListener {

    void onComplete();
}
