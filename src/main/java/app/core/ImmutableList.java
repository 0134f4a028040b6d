/*
 * A read-only List base built on just size and get, from which it derives search, equality,
 * hashing, iteration and sub-lists. The index-based add, addAll, remove and set all throw
 * UnsupportedOperationException. Iteration goes through ImmutableListIterator, and empty lists
 * share one EMPTY_ITERATOR that the class initializer builds over RegularImmutableList.EMPTY.
 */
package app.core;

import app.text.Preconditions;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    public static final ImmutableListIterator EMPTY_ITERATOR;

    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // app.core.ImmutableCollection
    public int copyInto(Object[] objArr) {
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
        return size;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof List) {
                List list = (List) obj;
                int size = size();
                if (size == list.size()) {
                    // The sizes already match here. A RandomAccess list is compared index by
                    // index; any other list is walked with both iterators, and if the other list
                    // runs out first the lists are unequal.
                    boolean z2 = list instanceof RandomAccess;
                    if (z2) {
                        for (int i = 0; i < size; i++) {
                            Object obj2 = get(i);
                            Object obj3 = list.get(i);
                            if (obj2 != obj3 && (obj2 == null || !obj2.equals(obj3))) {
                                return false;
                            }
                        }
                        return true;
                    }
                    ImmutableListIterator listIterator = listIterator(0);
                    Iterator it = list.iterator();
                    while (true) {
                        if (listIterator.hasNext()) {
                            if (!it.hasNext()) {
                                return false;
                            }
                            Object next = listIterator.next();
                            Object next2 = it.next();
                            if (next != next2 && (next == null || !next.equals(next2))) {
                                return false;
                            }
                        } else {
                            return !it.hasNext();
                        }
                    }
                } else {
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Follows the List hash rule of starting at 1 and folding each element as h*31 plus its
        // hash, e.g. [a, b] gives (31 + a.hashCode())*31 + b.hashCode(), so equal lists of any
        // List type hash alike.
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            i = i * 31 + get(i2).hashCode();
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        // Null is never searched for; the result is -1 at once.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public ImmutableList subList(int i, int i2) {
        // With size 5, subList(0,5) returns this, subList(2,2) returns the shared EMPTY, and
        // subList(1,4) builds a SubImmutableList with offset 1 and length 3.
        Preconditions.checkPositionIndexes(i, i2, size());
        int i3 = i2 - i;
        int size = size();
        if (i3 == size) {
            return this;
        }
        if (i3 == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new SubImmutableList(this, i, i3);
    }

    @Override
    public final ImmutableListIterator listIterator(int i) {
        int size = size();
        // An index equal to size is allowed and gives an iterator positioned past the last
        // element.
        if (i < 0 || i > size) {
            throw new IndexOutOfBoundsException(Preconditions.formatIndexMessage("index", i, size));
        }
        // Empty lists get the shared iterator instead of a new one.
        return isEmpty() ? EMPTY_ITERATOR : new ImmutableListIterator(this, i);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scans from the end, so the highest matching index wins.
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    static {
        EMPTY_ITERATOR = new ImmutableListIterator(RegularImmutableList.EMPTY, 0);
    }
}
