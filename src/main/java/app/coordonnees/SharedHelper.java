/*
 * Adds to AttachmentUtils a HelperCache created with each instance.
 */
package app.coordonnees;

import app.cache.HelperCache;

import fr.ixneria.it.tools.AttachmentUtils;

public final class SharedHelper extends AttachmentUtils {
	
	public final HelperCache cache = new HelperCache();

}
