/*
 * Gson asks create about every type it meets. This factory answers only when the type matches its
 * token and is LocalDate; otherwise it returns null, so Gson moves on to its next factory.
 */
package jsonadapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.time.LocalDate;

/**
 * Writes and reads {@link LocalDate} values as ISO dates (yyyy-MM-dd) for the type given: the
 * exact type, or any type with the same raw class when matchRawType is set.
 */
public final class TypeMatchFactory implements TypeAdapterFactory {

    private final TypeToken<?> token;
    private final boolean matchRawType;

    public TypeMatchFactory(final TypeToken<?> token, final boolean matchRawType) {
        this.token = token;
        this.matchRawType = matchRawType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        // Exact mode compares whole tokens, type arguments included. Raw mode compares only
        // classes, so a LocalDate token matches every LocalDate request.
        final boolean matches = matchRawType ? token.getRawType() == type.getRawType() : token.equals(type);
        if (!matches || type.getRawType() != LocalDate.class) {
            return null;
        }
        return (TypeAdapter<T>) new TypeAdapter<LocalDate>() {
            @Override
            public void write(final JsonWriter out, final LocalDate value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    // LocalDate.toString gives the ISO form: a four-digit year, then a two-digit
                    // month and day.
                    out.value(value.toString());
                }
            }

            @Override
            public LocalDate read(final JsonReader in) throws IOException {
                // A JSON null maps to a null LocalDate. The null token must be consumed, or the
                // reader stays on it.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                // Text not in ISO form makes LocalDate.parse throw DateTimeParseException, which
                // is not caught here.
                return LocalDate.parse(in.nextString());
            }
        };
    }
}
