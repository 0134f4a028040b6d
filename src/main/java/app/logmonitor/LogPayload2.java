/*
 * Immutable log payload of tag, message and stack trace; its Companion exposes the LogXpf
 * serializer.
 */
package app.logmonitor;

import kotlinx.serialization.Serializable;

@Serializable
public final class LogPayload2 {
    public static final LogXpfSerializer Companion = new LogXpfSerializer();
    public final String stackTrace;
    public final String tag;
    public final String message;

    // Each bit of seen tells whether the matching field was present
    public LogPayload2(int seen, String tag, String message, String stackTrace) {
        // Example: seen = 5 is binary 101, so tag and stackTrace are kept, and message becomes
        // null even if a value was passed.
        if ((seen & 1) == 0) {
            this.tag = null;
        } else {
            this.tag = tag;
        }
        if ((seen & 2) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }
        if ((seen & 4) == 0) {
            this.stackTrace = null;
        } else {
            this.stackTrace = stackTrace;
        }
    }

    /**
     * Stores all three values as given, nulls included, with no presence mask.
     */
    public LogPayload2(String tag2, String message2, String stackTrace2) {
        this.tag = tag2;
        this.message = message2;
        this.stackTrace = stackTrace2;
    }
}
