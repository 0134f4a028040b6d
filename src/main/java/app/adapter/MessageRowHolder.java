/*
 * The adapter fills these fields while binding a row, and swipe code reads them back from the
 * row's tag.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Views of a message row, kept in the row's tag: the swipe reveals the action panel with its
 * delete and cancel buttons, and the status text reports the outcome.
 */
public class MessageRowHolder {
    public View actionPanel;
    public TextView actionButton;
    public TextView confirmButton;
    public TextView statusText;
}
