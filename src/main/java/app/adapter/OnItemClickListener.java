package app.adapter;

import android.view.View;

/**
 * Listener lorsque l'on clique sur un item
 */
public interface OnItemClickListener
{
    /**
     * On item click.
     *
     * @param view
     *     the view
     * @param index
     *     the index
     */
    void onItemClick( View view, int index );
}
