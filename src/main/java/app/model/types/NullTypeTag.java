/*
 * Stateless singleton kind marker, reached through INSTANCE.
 */
package app.model.types;

import app.text.SerialKindBase;

public final class NullTypeTag extends SerialKindBase {
   public static final NullTypeTag INSTANCE = new NullTypeTag();
}
