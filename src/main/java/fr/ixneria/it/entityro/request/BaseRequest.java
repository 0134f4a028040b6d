package fr.ixneria.it.entityro.request;

import java.io.Serializable;

/**
 * Base des requetes envoyees aux web services ; chaque requete est ecrite en JSON.
 */
public class BaseRequest implements Serializable {
}
