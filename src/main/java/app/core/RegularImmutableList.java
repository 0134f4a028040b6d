/*
 * An array-backed immutable list that reads only the first size slots of elements, so the array
 * may be longer than the list. EMPTY is a shared zero-length instance.
 */
package app.core;

import app.text.Preconditions;

public final class RegularImmutableList extends ImmutableList {
    public static final RegularImmutableList EMPTY = new RegularImmutableList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int size;

    public RegularImmutableList(int i, Object[] objArr) {
        this.elements = objArr;
        this.size = i;
    }

    @Override // app.core.ImmutableCollection
    public final int copyInto(Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i = this.size;
        // Copies all size elements in one call rather than through the per-index loop in
        // ImmutableList; the target array needs room for at least size elements.
        System.arraycopy(objArr2, 0, objArr, 0, i);
        return i;
    }

    @Override // app.core.ImmutableCollection
    public final int internalLength() {
        return this.size;
    }

    @Override // java.util.List
    public final Object get(int i) {
        Preconditions.checkElementIndex(i, this.size);
        Object obj = this.elements[i];
        // Dereferencing the element makes a null slot raise NullPointerException.
        obj.getClass();
        return obj;
    }

    @Override // app.core.ImmutableCollection
    public final int internalOffset() {
        // The live elements begin at index 0 of elements and run for size slots, as internalArray
        // and internalLength also report.
        return 0;
    }

    @Override // app.core.ImmutableCollection
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override // java.util.Collection, java.util.List
    public final int size() {
        return this.size;
    }
}
