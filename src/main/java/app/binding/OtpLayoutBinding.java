/*
 * Concrete OtpInputBinding that maps the layout into a seven-slot array. It keeps slot 1 as the
 * OTP view and slots 2 and 3 as the title and subtitle. It has no variables: setVariable accepts
 * every id without storing anything, and executeBindings only clears the flag that markAllDirty
 * set. Dirty state is read and written under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import fr.ixneria.it.widget.codeOtpView.CustomOtpView;

public final class OtpLayoutBinding extends OtpInputBinding {

    /**
     * Maps six layout ids to slots 1 to 6. The constructor keeps only slots 1 to 3.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIds = sparseintarray;
        sparseintarray.put(2131363523, 1);
        sparseintarray.put(2131363183, 2);
        sparseintarray.put(2131363185, 3);
        sparseintarray.put(2131363182, 4);
        sparseintarray.put(2131363181, 5);
        sparseintarray.put(2131363184, 6);
    }

    public OtpLayoutBinding(View view, CustomOtpView customotpview, TextView textview, TextView textview1) {
        super(view, customotpview, textview, textview1);
    }

    /**
     * The private constructor lets the mapped array be computed once and then unpacked, since
     * this() must be the first statement of a constructor.
     */
    public OtpLayoutBinding(View view) {
        this(view, mapBindings(view, 7, viewIds));
    }

    private OtpLayoutBinding(View view, Object[] bindings) {
        this(view, (CustomOtpView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
        markAllDirty();
    }

    @Override
    public final boolean onFieldChange(int i, int i1, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for any id without storing the value, so every variable looks accepted.
        return true;
    }

    public final void markAllDirty() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound. The pass only clears the flag so that hasPendingBindings returns
        // false.
        synchronized (this) {
            dirtyFlags = 0L;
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
