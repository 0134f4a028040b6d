package app.depot;

/**
 * Injector of the work-stop start date screen; its cast in the attach callbacks triggers component
 * creation.
 */
public interface DepotDetailFragmentInjector {
}
