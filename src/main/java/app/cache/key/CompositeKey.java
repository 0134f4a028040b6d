/*
 * Wraps another cache key with an int version. The digest gets the wrapped key's bytes followed by
 * the version as four big-endian bytes, and two keys are equal only when both the version and the
 * wrapped key match.
 */
package app.cache.key;

import cache.CacheKey;

import util.CharTable;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A {@link CacheKey} that wraps another {@link CacheKey} and adds an int version to the hash.
 */
public final class CompositeKey implements CacheKey {
  public final CacheKey key;
  public final int version;

  public CompositeKey(int version, CacheKey key) {
    this.version = version;
    this.key = key;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    key.updateDiskCacheKey(messageDigest);
    messageDigest.update(ByteBuffer.allocate(Integer.BYTES).putInt(version).array());
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof CompositeKey
      && version == ((CompositeKey) o).version
      && key.equals(((CompositeKey) o).key);
  }

  @Override
  public int hashCode() {
    // Uses the same two fields that equals compares, so equal keys get equal hashes.
    return CharTable.hashCode(version, key);
  }
}
