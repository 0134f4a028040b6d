/*
 * Builds a ClickableItem from a label and handler and keeps the access checker next to it.
 */
package app.form;

import android.view.View;

import fr.ixneria.it.tools.AccessRight;

public final class ItemWrapper {
    public final AccessRight accessChecker;
    public final ClickableItem item;

    public ItemWrapper(String label, View.OnClickListener onClick, AccessRight accessChecker2) {
        // The access result becomes the item's checked flag, and this item is always built locked.
        this.item = new ClickableItem(label, onClick, AccessRight.accesOK(accessChecker2), true);
        this.accessChecker = accessChecker2;
    }
}
