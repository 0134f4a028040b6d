package app.di.access;

/**
 * Marks the activity-level module of the graph; no members.
 */
public interface ModuleAccessor {
}
