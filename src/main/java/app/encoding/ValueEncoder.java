/*
 * Encodes longs or objects under a FieldDescriptor; each call returns an encoder for chaining.
 */
package app.encoding;

import java.io.IOException;

public interface ValueEncoder {
    ValueEncoder encodeLong(FieldDescriptor field, long value) throws IOException;
    ValueEncoder encodeObject(FieldDescriptor field, Object value) throws IOException;
}
