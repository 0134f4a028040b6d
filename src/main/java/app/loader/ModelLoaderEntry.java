/*
 * Pairs a model class and a data class with the factory that builds their loader; SourceRequest
 * matches on both classes.
 */
package app.loader;

public final class ModelLoaderEntry {
    public final Class dataClass;
    public final DataSourceOwner factory;
    public final Class modelClass;

    public ModelLoaderEntry(Class cls, Class cls2, DataSourceOwner dataSourceOwner) {
        this.modelClass = cls;
        this.dataClass = cls2;
        this.factory = dataSourceOwner;
    }
}
