/*
 * RecyclerView holder exposing container, title and value slots. The constructor leaves them null,
 * so the creating code must assign them.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class CompactHolder extends RecyclerView.ViewHolder {

    public ViewGroup container;
    public TextView title;
    public TextView value;

    public CompactHolder(View v) {
        super(v);
    }

}
