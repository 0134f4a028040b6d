/*
 * Plain mutable holder for an action entry's two icons, two texts, enabled flag and click handler,
 * filled field by field by ActionItem.
 */
package app.form;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class ActionItemData {
    public Drawable icon;
    public Drawable secondaryIcon;
    public String label;
    public String description;
    public boolean enabled;
    public View.OnClickListener clickListener;
}
