/*
 * Abstract serializable item whose subclasses must supply a ServicePrefix source and ScreenNamed
 * metadata.
 */
package fr.ixneria.it.tools;

import java.io.Serializable;

import analytics.ScreenNamed;

public abstract class BaseDocumentItem implements Serializable {
    public abstract ServicePrefix getSource();

    public abstract ScreenNamed getMetadata();
}
