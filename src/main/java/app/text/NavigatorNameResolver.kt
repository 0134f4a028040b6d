package app.text

import androidx.navigation.Navigator

/**
 * Resolves navigator names from their [Navigator.Name] annotation.
 */
object NavigatorNameResolver {

    /**
     * Fetches and caches the name annotation for the given navigator class.
     */
    fun getNavigatorName(navigatorClass: Class<*>): String {
        // Get the name from the cache.
        val names = S1.T_2.b
        // The cache maps a navigator class to its name. A hit returns without reading the
        // annotation again.
        val previous = names[navigatorClass] as String?
        if (previous != null) {
            return previous
        }

        // Read the name from the annotation.
        val annotation = navigatorClass.getAnnotation(Navigator.Name::class.java)
        val value = annotation?.value
        // A missing or empty name throws and is never stored, so each later call reads the
        // annotation again.
        if (value == null || value.isEmpty()) {
            throw IllegalArgumentException("No @Navigator.Name annotation found for ${navigatorClass.simpleName}")
        }

        // Update the cache and return.
        names[navigatorClass] = value
        return value
    }

}
