/*
 * Turns any non-null object into a cache key. The digest receives the bytes of its toString() in
 * CHARSET, while equals and hashCode defer to the object's own, so two keys match when their
 * objects are equal.
 */
package app.cache.key;

import cache.CacheKey;

import util.Preconditions;

import java.security.MessageDigest;

/** A cache key that wraps an object and hashes its {@link Object#toString()}. */
public final class ObjectKey implements CacheKey {
  public final Object object;

  public ObjectKey(Object object) {
    // Checked here because every method below dereferences object.
    Preconditions.checkNotNull("Argument must not be null", object);
    this.object = object;
  }

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(object.toString().getBytes(CHARSET));
  }

  @Override
  public final boolean equals(Object o) {
    return o instanceof ObjectKey
      && object.equals(((ObjectKey) o).object);
  }

  @Override
  public final int hashCode() {
    return object.hashCode();
  }

  @Override
  public final String toString() {
    return "ObjectKey{" + "object=" + this.object + '}';
  }
}
