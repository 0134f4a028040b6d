package app.di.access;

/**
 * Marks the root (application) component of the graph (app.di.factory); no members.
 */
public interface RootAccessor {
}
