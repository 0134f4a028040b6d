package fr.ixneria.it.metier;

/**
 * The caller under which a web service request is tracked when the current screen is no
 * {@link ResponseCallback} itself (see AttachmentUtils.getMetierOrDefault).
 */
public class MetierService implements ResponseCallback {
}
