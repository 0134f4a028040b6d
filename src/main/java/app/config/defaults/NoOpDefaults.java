/*
 * Implements Settings with no state of its own and exposes one shared instance. equals accepts the
 * same object at once, rejects anything that is not a NoOpDefaults, and otherwise decides by
 * Preconditions.equal checks on null pairs.
 */
package app.config.defaults;

import java.util.Arrays;

import config.Settings;
import util.Preconditions;

public final class NoOpDefaults implements Settings {
    public static final NoOpDefaults instance = new NoOpDefaults();

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof NoOpDefaults)) {
            return false;
        }
        ((NoOpDefaults) other).getClass();
        if (Preconditions.equal(null, null) && Preconditions.equal(null, null) && Preconditions.equal(null, null) && Preconditions.equal(null, null) && Preconditions.equal((Object) null, (Object) null)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The array holds only constants, so every call on every instance returns the same hash.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
