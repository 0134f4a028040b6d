/*
 * RecyclerView holder that wraps a FragmentLayoutBinding and uses the binding's root view, cast to
 * RelativeLayout, as its item view.
 */
package app.gluten.view;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.RelativeLayout;

import app.binding.FragmentLayoutBinding;

/**
 * Item de recyclerview utilisant une FragmentLayoutBinding.
 */
public final class RelativeRowHolder extends RecyclerView.ViewHolder
{
	public final FragmentLayoutBinding holder;
	public static final int DEFAULT_TYPE = 0;

	public RelativeRowHolder(FragmentLayoutBinding holder)
	{
		// The binding's root must be a RelativeLayout, otherwise the cast throws
		// ClassCastException during construction.
		super((RelativeLayout) holder.getRootView());
		this.holder = holder;
	}
}
