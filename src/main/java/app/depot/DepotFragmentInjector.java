package app.depot;

/**
 * Injector of the document picker screen; its cast in the attach callbacks triggers component
 * creation.
 */
public interface DepotFragmentInjector {
}
