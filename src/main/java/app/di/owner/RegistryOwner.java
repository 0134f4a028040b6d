package app.di.owner;

/**
 * Marks a component that builds the view-model registry; no members.
 */
public interface RegistryOwner {
}
