/*
 * A read-only Set base that gives set equality by size plus containment, and an order-independent
 * hash.
 */
package app.core;

import java.util.Iterator;
import java.util.Set;

public abstract class ImmutableSet extends ImmutableCollection implements Set {
    public transient ImmutableList asList;
    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof Set) {
                Set set = (Set) obj;
                try {
                    // Equal sizes plus containsAll mean equal sets; a NullPointerException or
                    // ClassCastException from the membership checks is treated as unequal.
                    return size() == set.size() && containsAll(set);
                } catch (NullPointerException | ClassCastException e) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }
    @Override
    public final int hashCode() {
        int i = 0;
        for (Iterator it = iterator(); it.hasNext(); ) {
            Object next = it.next();
            // The hash is the sum of element hashes, with null counting as 0, so iteration order
            // does not change it.
            i += next != null ? next.hashCode() : 0;
        }
        return i;
    }
}
