/*
 * Two horizontal placements of list items: from the start, or centred.
 */
package align;

/**
 * How the items of a horizontal list sit: from the start, or centred.
 */
public enum Alignment {
    START,
    CENTER
}
