/*
 * Abstract and empty: subclasses add their own views, and the constructor passes the row straight
 * to ViewHolder.
 */
package app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView row holder: RecyclerView.ViewHolder under the name its callers use.
 */
public abstract class ArgsBase extends RecyclerView.ViewHolder {
    public ArgsBase(View itemView) {
        super(itemView);
    }
}
