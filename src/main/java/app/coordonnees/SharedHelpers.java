package app.coordonnees;

/**
 * Accès à l'instance partagée de {@link SharedHelper}.
 */
public abstract class SharedHelpers {

	/** L'instance partagée */
	public static final SharedHelper helper = new SharedHelper();
}
