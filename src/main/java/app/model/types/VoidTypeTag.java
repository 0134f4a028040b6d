/*
 * Stateless singleton kind marker, reached through INSTANCE.
 */
package app.model.types;

import app.text.SerialKindBase;

public final class VoidTypeTag extends SerialKindBase {
   public static final VoidTypeTag INSTANCE = new VoidTypeTag();
}
