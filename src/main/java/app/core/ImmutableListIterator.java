/*
 * Walks an ImmutableList with a cursor that sits between elements and ranges from 0 to the list's
 * size. next returns the element at the cursor and then advances it; previous moves the cursor
 * back and then returns that element. add and set always throw, because the list cannot change.
 * For example, with size 3 and a start index of 3, hasNext is false and previous returns get(2),
 * leaving index at 2.
 */
package app.core;

import app.base.Preconditions;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ImmutableListIterator extends app.iteration.IndexedIteratorBase implements ListIterator {
    public final int size0;
    public int index;
    public final ImmutableList list;

    public ImmutableListIterator(ImmutableList immutableList, int i) {
        super(2);
        int size = immutableList.size();
        // An index equal to the size is allowed and places the cursor after the last element;
        // anything outside 0 to size throws.
        if (i < 0 || i > size) {
            throw new IndexOutOfBoundsException(Preconditions.indexMessage("index", i, size));
        }
        // The size is captured once, and hasNext compares against this snapshot instead of calling
        // size() again.
        this.size0 = size;
        this.index = i;
        this.list = immutableList;
    }

    public final Object getElement(int i) {
        return this.list.get(i);
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size0;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int i = this.index;
            this.index = i + 1;
            return getElement(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int i = this.index - 1;
            this.index = i;
            return getElement(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at the start, as ListIterator requires.
        return this.index - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
