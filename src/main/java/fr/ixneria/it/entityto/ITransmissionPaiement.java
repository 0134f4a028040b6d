/*
 * Lets code read the transmission state of any payment type through one String getter, without
 * knowing the concrete class.
 */
package fr.ixneria.it.entityto;

/**
 * Un paiement dont on connaît l'état de transmission (à la complémentaire).
 */
public interface ITransmissionPaiement {

    String getTransmission();
}
