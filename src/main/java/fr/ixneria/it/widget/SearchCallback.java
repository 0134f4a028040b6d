/*
 * Declares a marker interface with no methods of its own.
 */
package fr.ixneria.it.widget;

public interface SearchCallback {
}
