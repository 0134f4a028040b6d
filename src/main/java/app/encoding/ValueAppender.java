/*
 * Appends booleans and strings, each call returning an appender for chaining.
 */
package app.encoding;

import java.io.IOException;

public interface ValueAppender {
    ValueAppender appendBoolean(boolean isActif) throws IOException;
    ValueAppender appendString(String s) throws IOException;
}
