package fr.ixneria.it.metier;

/**
 * Marks a screen (activity or fragment) that sends web service requests: the threads it starts
 * are registered under it in {@link ServiceCache} and stopped when it goes away. Such a screen is
 * also a {@link FragmentOrActivity} for the calls made through {@link ServiceCnam}.
 */
public interface ResponseCallback extends FragmentOrActivity {
}
