/*
 * Contract describing a serializable type: its name, kind, nullability and inline status, plus
 * indexed elements, each with a name, a type, annotations and a flag.
 */
package app.model.types;

import app.text.SerialKindBase;

import java.util.List;

public interface SerialDescriptor {
   List getAnnotations();

   List getAnnotationsAt(int index);

   SerialKindBase getBaseType();

   int getCount();

   SerialDescriptor getElementType(int index);

   String getName();

   String getNameAt(int index);

   int indexOfName(String name);

   boolean isFlagSet(int index);

   boolean isInline();

   boolean isNullable();
}
