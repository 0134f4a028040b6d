/*
 * Casts the container to ItemList and fetches the ItemEntry at index i, dereferencing it; the
 * return value is always 0.
 */
package app.core;

import items.ItemContainer;
import items.ItemEntry;
import items.ItemList;

public abstract class ItemTypeChecker {
    public static final int checkItem(boolean z, ItemContainer listKind, int i) {
        // Any ItemContainer that is not an ItemList raises ClassCastException here.
        ItemList itemList = (ItemList) listKind;
        if (z) {
            ((ItemEntry) itemList.items.get(i)).getClass();
        } else {
            ((ItemEntry) itemList.items.get(i)).getClass();
        }
        return 0;
    }
}
