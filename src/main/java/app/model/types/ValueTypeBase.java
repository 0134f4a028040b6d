/*
 * Abstract parent for value kinds, adding nothing to SerialKindBase.
 */
package app.model.types;

import app.text.SerialKindBase;

public abstract class ValueTypeBase extends SerialKindBase {
}
