/*
 * Either callback receives a METHOD_TO_CALL value, so one implementation can serve several
 * permission requests by switching on it.
 */
package fr.ixneria.it.interfaces;

import fr.ixneria.it.tools.Constante;

/**
 * Receives the answer to a permission request that the activity made on its behalf: the method to
 * call once the permission is granted, or refused.
 */
public interface PermissionCallback {

    void methodToCallAfterPermission(Constante.METHOD_TO_CALL methodToCall);

    void methodToCallAfterDeniedPermission(Constante.METHOD_TO_CALL methodToCall);
}
