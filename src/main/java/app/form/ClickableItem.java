/*
 * Describes a clickable text entry with a fixed handler and locked flag, plus a checked flag that
 * may change after construction.
 */
package app.form;

import android.view.View;

public final class ClickableItem {
    public final View.OnClickListener onClick;
    public final boolean locked;
    public final String text;
    /**
     * Stays true unless the three- or four-argument constructor, or later code, sets it.
     */
    public boolean checked = true;

    /**
     * Leaves checked at true and locked at false.
     */
    public ClickableItem(String text2, View.OnClickListener onClick2) {
        this.locked = false;
        this.text = text2;
        this.onClick = onClick2;
    }

    public ClickableItem(String text2, View.OnClickListener onClick2, boolean checked2) {
        this.locked = false;
        this.text = text2;
        this.onClick = onClick2;
        this.checked = checked2;
    }

    /**
     * Only constructor that can make the item locked.
     */
    public ClickableItem(String text2, View.OnClickListener onClick2, boolean checked2, boolean locked2) {
        this.text = text2;
        this.onClick = onClick2;
        this.checked = checked2;
        this.locked = locked2;
    }
}
