/*
 * Outer list adapter for a two-level map of requests. Each row shows one outer Integer key as text
 * and holds a nested RecyclerView, whose DemandePrecedenteAdapter flattens that key's inner map
 * into one list. onCreateViewHolder inflates the row and stores its two child views in a
 * DateGroupViewHolder, and onBindViewHolder fills them for a given position.
 */
package app.gluten.listeners;


import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import fr.ixneria.it.R;
import fr.ixneria.it.entityro.demandes.gluten.GetDemandesPrecedentesResponseDTO.DemandePriseEnChargeDTO;

import java.util.List;
import java.util.Map;

public final class DateGroupAdapter extends RecyclerView.Adapter
{
    public final Map<Integer, Map<Integer, List<DemandePriseEnChargeDTO>>> groups;

    public DateGroupAdapter(Map<Integer, Map<Integer, List<DemandePriseEnChargeDTO>>> mapdemandes)
    {
        groups = mapdemandes;
    }

    @Override
    public final int getItemCount()
    {
        // A null map gives zero rows, so onBindViewHolder is never called in that case.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        DateGroupViewHolder viewHolder = (DateGroupViewHolder) holder;
        // A position is turned into a key by its index in the key set's iteration order, so row
        // order follows the map implementation; for example, keys iterated as 5 then 7 put 7 at
        // position 1.
        final Integer key = (Integer) groups.keySet().toArray()[position];
        viewHolder.dateView.setText(String.valueOf(key));

        // Each bind gives the nested list a new layout manager and adapter, replacing whatever a
        // recycled row held before.
        LinearLayoutManager layout = new LinearLayoutManager(viewHolder.itemView.getContext());
        viewHolder.productsList.setLayoutManager(layout);
        RecyclerView.Adapter adapter = new DemandePrecedenteAdapter(groups.get(key));
        viewHolder.productsList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gluten_demande_date_group, parent, false);

        DateGroupViewHolder viewHolder = new DateGroupViewHolder(viewItem);
        viewHolder.dateView = viewItem.findViewById(R.id.demande_gluten_date_group_tv);
        viewHolder.productsList = viewItem.findViewById(R.id.demande_gluten_date_group_rv);

        return viewHolder;
    }

}
