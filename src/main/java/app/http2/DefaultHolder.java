/*
 * Exposes one shared instance, created when the class is initialized; the class itself has no
 * state.
 */
package app.http2;

public final class DefaultHolder {
  public static final DefaultHolder INSTANCE = new DefaultHolder();
}
