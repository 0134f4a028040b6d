/*
 * Empty final class with no members, so it holds no constants or state.
 */
package app.http2;

public final class Constants {
}
