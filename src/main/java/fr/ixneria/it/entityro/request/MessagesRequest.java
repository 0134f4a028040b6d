package fr.ixneria.it.entityro.request;

/**
 * Demande des messages de la messagerie.
 */
public class MessagesRequest extends MessagerieGenericRequest {
}
