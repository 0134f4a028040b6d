/*
 * Abstract parent for object-like kinds, adding nothing to SerialKindBase.
 */
package app.model.types;

import app.text.SerialKindBase;

public abstract class AbstractObjectTypeBase extends SerialKindBase {
}
