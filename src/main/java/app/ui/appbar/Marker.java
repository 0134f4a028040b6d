/*
 * Empty interface with no methods, usable only as a type tag.
 */
package app.ui.appbar;

public interface Marker {
}
