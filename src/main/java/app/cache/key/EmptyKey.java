package app.cache.key;

import cache.CacheKey;

import java.security.MessageDigest;

/**
 * A {@link CacheKey} that adds nothing to the digest in {@link #updateDiskCacheKey(MessageDigest)}.
 */
public final class EmptyKey implements CacheKey {

  /**
   * equals is not overridden, so equality is by identity. Use this shared instance so keys compare
   * equal.
   */
  public static final EmptyKey EMPTY = new EmptyKey();

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public final String toString() {
    return "EmptySignature";
  }
}
