/*
 * Holds a caller-supplied MessageDigest and one e_2 buffer created per instance; d returns that
 * same buffer on every call.
 */
package app.cache2;

import Y2.b_2;
import Y2.e_2;

import java.security.MessageDigest;

public final class MessageDigestHasher implements b_2 {

    public final MessageDigest digest;
    public final e_2 buffer = new e_2();

    public MessageDigestHasher(MessageDigest digest) {
        this.digest = digest;
    }

    @Override
    public final e_2 d() {
        return buffer;
    }
}
