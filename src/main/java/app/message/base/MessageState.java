/*
 * Marker with no members that bounds the state types the message view models hold.
 */
package app.message.base;

public interface MessageState {

  // marker
}
