/*
 * Builds a DataSource, which may look up further loaders from the given SourceRequest.
 */
package app.loader;

public interface DataSourceOwner {
    DataSource build(SourceRequest registry);
}
