/*
 * Shows a position label for a HeaderImpl. setVariable id 5 stores the header and sets bit 1, and
 * markAllDirty sets bit 2. When either bit is set, executeBindings formats the header's index plus
 * one into a string resource and applies it to the label through TextBindingAdapter.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import adapters.TextBindingAdapter;
import ui.binding.BindingMapper;
import app.depot.HeaderImpl;

public final class ItemCountBinding extends BindingMapper {

    public long dirtyFlags;

    public HeaderImpl countData;

    public final TextView label;

    /**
     * The constructor does not call markAllDirty. dirtyFlags therefore starts at 0, and
     * hasPendingBindings reports false until a variable is set or markAllDirty is called.
     */
    public ItemCountBinding(View view, TextView textview) {
        super(null, view, 0);
        label = textview;
    }

    public final void markAllDirty() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long l;
        String s;
        int i = 0;
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        HeaderImpl header = countData;
        if ((l & 0x3L) != 0L) {
            // A null header keeps i at 0, so the formatted number is 1. An index of 3 gives 4.
            if (header != null) {
                i = header.getIndex();
            }
            // The label shows a one-based position.
            s = label.getResources().getString(2131954273, Integer.valueOf(i + 1));
        } else {
            s = null;
        }
        if ((l & 0x3L) != 0L) {
            TextBindingAdapter.setText(label, s);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean flag = true;
        // Only id 5 is handled; other ids return false.
        if (5 == i) {
            countData = (HeaderImpl) obj;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(5);
            requestRebind();
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public final boolean onFieldChange(int i, int i1, Object obj) {
        return false;
    }
}
