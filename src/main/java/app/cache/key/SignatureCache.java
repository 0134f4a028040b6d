/*
 * Holds one process-wide concurrent map in a shared static field.
 */
package app.cache.key;

import j$.util.concurrent.ConcurrentHashMap;

public abstract class SignatureCache {
  public static final ConcurrentHashMap interned = new ConcurrentHashMap<>();
}
