/*
 * Adds chaining button setters and aliases to AppCompat's AlertDialog.Builder, plus a params
 * object that create() copies into the builder just before building. A null field in params leaves
 * the builder's own setting alone, so the two ways of setting can be mixed. The negative button is
 * the only button taken from params.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.host.AlertParams;

/**
 * AlertDialog builder whose settings may also be written straight into params; create() applies
 * those that were set on top of the ones given through the builder's methods (params.cancelable is
 * taken to start true).
 */
public class AlertDialogBuilder extends AlertDialog.Builder {
    /**
     * Declared as Object, so create() casts it back to AlertParams before reading it.
     */
    public final Object params = new AlertParams();

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    public AlertDialogBuilder setPositive(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public AlertDialogBuilder setNegative(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    public AlertDialogBuilder negative(CharSequence text, DialogInterface.OnClickListener listener) {
        return setNegative(text, listener);
    }

    public AlertDialog build() {
        return create();
    }

    @Override
    public AlertDialog create() {
        AlertParams p = (AlertParams) params;
        if (p.title != null) {
            setTitle(p.title);
        }
        if (p.message != null) {
            setMessage(p.message);
        }
        if (p.view != null) {
            setView(p.view);
        }
        if (p.items != null) {
            setItems(p.items, p.itemClickListener);
        }
        if (p.adapter != null) {
            setAdapter(p.adapter, p.onClickListener);
        }
        if (p.negativeButtonText != null) {
            setNegativeButton(p.negativeButtonText, p.negativeButtonListener);
        }
        if (p.onCancelListener != null) {
            setOnCancelListener(p.onCancelListener);
        }
        // Only false is applied, so a builder already set non-cancelable stays that way whatever
        // params.cancelable holds.
        if (!p.cancelable) {
            setCancelable(false);
        }
        // params is read again on every create(), so building twice applies its values twice.
        return super.create();
    }
}
