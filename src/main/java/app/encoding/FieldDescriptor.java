/*
 * Value type pairing a field name with a map of properties, which getAnnotation looks up by
 * annotation class. equals and hashCode both use the name and the whole map.
 */
package app.encoding;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

import app.camera.TypedHolder;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static TypedHolder builder(String name) {
        return new TypedHolder(name, 6);
    }

    /**
     * Uses an empty map, so getAnnotation returns null for every class.
     */
    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    public final Annotation getAnnotation(Class cls) {
        return (Annotation) this.properties.get(cls);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
    }

    public final int hashCode() {
        // Combines 31 times the name hash with the map hash, matching equals on both parts.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    public final String toString() {
        // Prints only the map's values, not its keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
