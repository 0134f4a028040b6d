/*
 * Tracks a read position in a list, and hasNext is true while index is below the list's size.
 */
package net.jalvovia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemIterator {
    public int index;
    public final List items;

    public ItemIterator(int mode, ArrayList arrayList) {
        this.index = 0;
        this.items = arrayList;
    }

    public boolean hasNext() {
        return this.index < this.items.size();
    }

    /**
     * This starts at 1 over a one-element list, so hasNext is false immediately.
     */
    public ItemIterator() {
        this.index = 1;
        this.items = Collections.singletonList(null);
    }
}
