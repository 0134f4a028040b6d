package fr.ixneria.it.metier;

/**
 * Marks the fragment or activity that calls a web service through {@link AppelHTTP} or
 * {@link ServiceCnam}: its threads are tracked under its class name.
 */
public interface FragmentOrActivity {
}
