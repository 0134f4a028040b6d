/*
 * Pairs an access checker with the display data of an action entry; the entry's enabled flag comes
 * from checking that access once, at construction.
 */
package app.form;

import android.graphics.drawable.Drawable;
import android.view.View;

import fr.ixneria.it.tools.AccessRight;

public final class ActionItem {
    public final AccessRight accessChecker;
    public final ActionItemData item;

    public ActionItem(Drawable icon, Drawable secondaryIcon, String label, String description, AccessRight accessChecker2, View.OnClickListener clickListener) {
        // The check runs only here, so item.enabled keeps this result even if rights change later,
        // while accessChecker stays available for a fresh check.
        boolean accessAllowed = AccessRight.accesOK(accessChecker2);
        ActionItemData data = new ActionItemData();
        data.icon = icon;
        data.secondaryIcon = secondaryIcon;
        data.label = label;
        data.description = description;
        data.enabled = accessAllowed;
        data.clickListener = clickListener;
        this.item = data;
        this.accessChecker = accessChecker2;
    }
}
