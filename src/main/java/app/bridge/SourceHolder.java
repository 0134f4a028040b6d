/*
 * Holds one LabelResolver in a final field set at construction.
 */
package app.bridge;

import app.context.LabelResolver;

public final class SourceHolder {

    public final LabelResolver source;

    public SourceHolder(LabelResolver source) {
        this.source = source;
    }
}
