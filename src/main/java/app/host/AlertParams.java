/*
 * A mutable bag of public fields with no logic. Every field starts null except cancelable, which
 * starts true and stays true unless a caller sets it to false.
 */
package app.host;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;

/**
 * Settings of an alert dialog that callers write straight into a builder's params before
 * create(): texts, custom view, list (items or adapter) with its click listener, and whether the
 * dialog may be cancelled.
 */
public class AlertParams {
    public CharSequence title;
    public CharSequence message;
    public View view;
    /**
     * items and adapter are two separate ways to supply the list; both start null.
     */
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemClickListener;
    public ListAdapter adapter;
    public DialogInterface.OnClickListener onClickListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public DialogInterface.OnCancelListener onCancelListener;
    public boolean cancelable = true;
}
