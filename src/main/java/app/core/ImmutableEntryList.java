/*
 * Shows an EntryArrayStorage as a read-only list of map entries, where entry i pairs the key and
 * value stored side by side in its keysAndValues array.
 */
package app.core;

import app.text.Preconditions;
import java.util.AbstractMap;

public final class ImmutableEntryList extends ImmutableList {
    public final EntryArrayStorage map;

    public ImmutableEntryList(EntryArrayStorage regularImmutableMap) {
        this.map = regularImmutableMap;
    }

    @Override // java.util.List
    public final Object get(int i) {
        EntryArrayStorage regularImmutableMap = this.map;
        Preconditions.checkElementIndex(i, regularImmutableMap.size);
        // Keys and values alternate in one array, so entry 3 reads slots 6 and 7.
        int i2 = i + i;
        Object[] objArr = regularImmutableMap.keysAndValues;
        Object obj = objArr[i2];
        // Dereferencing key and value makes a null slot raise NullPointerException before any
        // entry is built.
        obj.getClass();
        Object obj2 = objArr[i2 + 1];
        obj2.getClass();
        return new AbstractMap.SimpleImmutableEntry(obj, obj2);
    }

    @Override // java.util.Collection, java.util.List
    public final int size() {
        return this.map.size;
    }
}
