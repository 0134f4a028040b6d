/*
 * Marker interface with no members, so implementers gain no behaviour from it.
 */
package app.message.base;

public interface Tagged {

  // marker
}
