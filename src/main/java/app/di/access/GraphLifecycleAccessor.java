package app.di.access;

/**
 * Marks the graph that lives as long as the retained activity state; no members.
 */
public interface GraphLifecycleAccessor {
}
