/*
 * Wraps a single DataManagerProvider in a final field, with nothing else.
 */
package app.insured;

import app.provider.DataManagerProvider;

public final class DataSourceWrapper {
    public final DataManagerProvider source;

    public DataSourceWrapper(DataManagerProvider source) {
        this.source = source;
    }
}
