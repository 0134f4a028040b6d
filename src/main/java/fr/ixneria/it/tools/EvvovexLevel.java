/*
 * Two-level enum with PRIMARY and SUB constants and no other members.
 */
package fr.ixneria.it.tools;

public enum EvvovexLevel {
    PRIMARY,
    SUB
}
