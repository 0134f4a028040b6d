package app.di.factory;

/**
 * Marks the root component of the graph; no members.
 */
public interface RootContract {
}
