/*
 * Message state that can tell whether its rows may be selected.
 */
package app.message.base;

public interface Expandable extends MessageState {

  boolean isSelectable();
}
