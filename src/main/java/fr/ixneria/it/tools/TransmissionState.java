/*
 * Lists transmission states; value() gives the constant's name, such as "TRANSMIS".
 */
package fr.ixneria.it.tools;

public enum TransmissionState{
    NON_INITIALISE,
    TRANSMIS,
    NON_TRANSMIS;

    public String value() {
        return this.name();
    }
}
