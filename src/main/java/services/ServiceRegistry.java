/*
 * An eager singleton: class initialization creates INSTANCE once, so getInstance needs no locking.
 */
package services;

/**
 * The app-wide registry of services: one instance, reached through getInstance.
 */
public final class ServiceRegistry {

  private static final ServiceRegistry INSTANCE = new ServiceRegistry();

  private ServiceRegistry() {
  }

  public static ServiceRegistry getInstance() {
    return INSTANCE;
  }
}
