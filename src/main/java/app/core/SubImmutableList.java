/*
 * A window over a contiguous range of a parent ImmutableList. Indexes are shifted by offset and
 * checked against length, the parent's backing array is shared, and nested sublists are delegated
 * to the parent with shifted bounds. The constructor does no checks, so callers must pass a range
 * that fits inside the parent.
 */
package app.core;

import app.base.Preconditions;

public final class SubImmutableList extends ImmutableList {
    public final ImmutableList parent;
    public final transient int length;
    public final transient int offset;

    public SubImmutableList(ImmutableList immutableList, int i, int count) {
        this.parent = immutableList;
        this.offset = i;
        this.length = count;
    }

    @Override
    public final Object get(int i) {
        Preconditions.checkIndex(i, this.length);
        // With offset 2 and length 3, get(1) reads parent.get(3), and get(3) fails checkIndex.
        return this.parent.get(i + this.offset);
    }

    @Override
    public final ImmutableList subList(int i, int end) {
        Preconditions.checkRange(i, end, this.length);
        int start = this.offset;
        // With offset 2, subList(1, 3) becomes parent.subList(3, 5).
        return this.parent.subList(i + start, end + start);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int arrayEnd() {
        // Both array bounds are computed from the parent's arrayStart, so offsets add up through
        // nested parents.
        return this.parent.arrayStart() + this.offset + this.length;
    }

    @Override
    public final int arrayStart() {
        return this.parent.arrayStart() + this.offset;
    }

    @Override
    public final Object[] backingArray() {
        return this.parent.backingArray();
    }
}
