/*
 * Three codec failure outcomes, with UNKNOWN as the fallback.
 */
package app.widget.image;

public enum CodecError {
    ENCODE_FAILED,
    DECODE_FAILED,
    UNKNOWN
}
