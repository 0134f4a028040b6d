/*
 * Holds the views of one row shown in a RecyclerView: title, value and subtitle text, left and
 * right icons, and a container layout, all public fields that code outside this holder assigns.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * holder
 */
public final class ItemHolder extends RecyclerView.ViewHolder
{
    /** titleView */
    public TextView titleView;

    /** leftIcon */
    public ImageView leftIcon;

    /** rightIcon */
    public ImageView rightIcon;

    /** valueView */
    public TextView valueView;

    /** subtitleView */
    public TextView subtitleView;

    /** container */
    public LinearLayout container;

    /**
     * Constructeur
     *
     * @param itemView
     *     the item view
     */
    public ItemHolder( View itemView )
    {
        // Only the item view goes to the parent, so every field stays null until it is set
        // elsewhere.
        super( itemView );
    }
}
