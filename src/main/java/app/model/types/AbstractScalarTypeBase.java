/*
 * Abstract parent for scalar kinds, adding nothing to SerialKindBase.
 */
package app.model.types;

import app.text.SerialKindBase;

public abstract class AbstractScalarTypeBase extends SerialKindBase {
}
