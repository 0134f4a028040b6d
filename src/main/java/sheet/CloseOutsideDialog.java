/*
 * Mirrors the cancel flags passed to the dialog in public fields, because the platform keeps its
 * own copies private.
 */
package sheet;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A dialog that a touch outside its content cancels, when it is cancelable and its theme lets a
 * touch outside close it (see ActionClickListener kind 7).
 */
public class CloseOutsideDialog extends AppCompatDialog {
    public boolean cancelable = true;
    public boolean closeOnTouchOutside = true;
    /** Whether closeOnTouchOutside was set or read from the theme. */
    public boolean closeOnTouchOutsideChecked;

    public CloseOutsideDialog(Context context) {
        super(context);
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        cancelable = flag;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Allowing a touch outside to cancel the dialog also makes it cancelable, as the platform
        // dialog does; passing false leaves cancelable unchanged.
        if (cancel) {
            cancelable = true;
        }
        closeOnTouchOutside = cancel;
        // Records that the flag was set explicitly, so it need not be read from the theme.
        closeOnTouchOutsideChecked = true;
    }
}
