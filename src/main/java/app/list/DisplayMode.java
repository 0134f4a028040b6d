/*
 * Ordinals follow the order of declaration: LIBELLE is 0 and CODE is 1.
 */
package app.list;

/**
 * What a label row shows: the label or the code of its item.
 */
public enum DisplayMode {
    LIBELLE,
    CODE
}
