/*
 * Binds one MaterialButton inside a ConstraintLayout root to a ClickCallback handler. The
 * constructor maps the views, creates a ClickActionListener that is given this binding, and marks
 * everything dirty. executeBindings then attaches that listener to the button when the full-bind
 * bit is set. setVariable stores the handler and requests a rebind, while onClick reads the
 * handler only when the button is pressed, so a handler set after the listener is attached still
 * gets the click. Dirty bits are read and cleared under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import callbacks.ClickCallback;
import ui.binding.BindingMapper;
import fr.ixneria.it.fragment.demandes.cmuc.ClickActionListener;
import app.callback.BindingContract;

public final class ActionButtonBinding extends ViewBindingBase implements BindingContract {

    /**
     * Maps two layout ids to slots 2 and 3 of the four-slot array that mapBindings fills; the
     * constructor itself reads only slots 0 and 1.
     */
    public static final SparseIntArray viewIds;
    public final ClickActionListener clickListener;
    public long dirtyFlags;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIds = sparseintarray;
        sparseintarray.put(2131363695, 2);
        sparseintarray.put(2131362101, 3);
    }

    public ActionButtonBinding(View view) {
        super(null, view, 0);
        // Slot 0 holds the root layout and slot 1 the button.
        Object[] aobject = BindingMapper.mapBindings(view, 4, viewIds);
        MaterialButton materialbutton = (MaterialButton) aobject[1];
        data = materialbutton;
        dirtyFlags = -1L;
        ((MaterialButton) data).setTag(null);
        ((ConstraintLayout) aobject[0]).setTag(null);
        setRootTag(view);
        // Created once and given this binding; executeBindings attaches it to the button.
        clickListener = new ClickActionListener(1, 1, this);
        markAllDirty();
    }

    @Override
    public final boolean onFieldChange(int i, int i1, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean flag = true;
        // Only variable id 1 is accepted; any other id returns false and leaves every field
        // unchanged.
        if (1 == i) {
            handler = (ClickCallback) obj;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public final void onClick(View view, int i) {
        // The handler is read at click time, and with no handler set the click does nothing.
        ClickCallback clickCallback = (ClickCallback) handler;
        if (clickCallback != null) {
            clickCallback.showConfirmation();
        }
    }

    public final void markAllDirty() {
        // This overwrites the flags instead of OR-ing them, so the -1 from the constructor becomes
        // bit 2 alone, the bit that makes executeBindings attach the listener.
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long l;
        // Taking a snapshot and clearing it under the lock means a setVariable that runs during
        // this pass keeps its bit for the next pass.
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((l & 2L) != 0L) {
            ((MaterialButton) data).setOnClickListener(clickListener);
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
}
