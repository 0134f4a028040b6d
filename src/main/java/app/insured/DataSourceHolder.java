/*
 * Holds one DataManagerProvider in a final field and has no behaviour of its own.
 */
package app.insured;

import app.provider.DataManagerProvider;

public final class DataSourceHolder {
    public final DataManagerProvider source;

    public DataSourceHolder(DataManagerProvider source) {
        this.source = source;
    }
}
