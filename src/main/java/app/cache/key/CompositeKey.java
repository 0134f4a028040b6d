package app.cache.key;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A {@link Key} that wraps another {@link Key} and adds an int version to the hash.
 */
public final class CompositeKey implements Key {
  public final Key key;
  public final int version;

  public CompositeKey(int version, Key key) {
    this.version = version;
    this.key = key;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // The wrapped key's bytes come first, then the version as four big-endian bytes (version 1
    // gives 00 00 00 01). Reordering changes every disk key.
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
    return Util.hashCode(key, version);
  }
}
