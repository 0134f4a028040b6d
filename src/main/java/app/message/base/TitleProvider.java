/*
 * Supplies a title as an int value, with no default given here.
 */
package app.message.base;

public interface TitleProvider {
  int getTitle();
}
