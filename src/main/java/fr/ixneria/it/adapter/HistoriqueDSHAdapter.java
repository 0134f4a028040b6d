/*
 * Binds a list of history entries to a RecyclerView, one row per entry, all inflated from the same
 * item layout. The holder looks up the dates label and the download view once per inflated row;
 * each bind then fills them from the entry at that position.
 */
package fr.ixneria.it.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.entitypo.HistoriqueDSHPO;

import java.util.List;

public class HistoriqueDSHAdapter extends RecyclerView.Adapter<HistoriqueDSHAdapter.ItemHistoriqueDSHViewHolder> {


    private final Context mContex;
    /**
     * The list is stored as passed, not copied, so the item count and each bind read it live; the
     * caller must notify the adapter after changing it.
     */
    private final List<HistoriqueDSHPO> mListeHistorique;

    public static class ItemHistoriqueDSHViewHolder extends RecyclerView.ViewHolder  {

        private TextView mDates;
        private TextView mBtnTelecharger;

        public ItemHistoriqueDSHViewHolder(View pView) {
            super(pView);
            mDates = (TextView)pView.findViewById(R.id.textView_dates_DSH);
            mBtnTelecharger = (TextView)pView.findViewById(R.id.telecharger_dsh);
        }

    }

    public HistoriqueDSHAdapter(Context pContex, List<HistoriqueDSHPO> pListeHistorique) {
        this.mContex = pContex;
        this.mListeHistorique = pListeHistorique;
    }

    @Override
    public ItemHistoriqueDSHViewHolder onCreateViewHolder(ViewGroup pViewGroup, int pI) {
        View itemView = LayoutInflater.from(pViewGroup.getContext()).inflate(R.layout.historique_dsh_item_list, pViewGroup, false);
        return new ItemHistoriqueDSHViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemHistoriqueDSHViewHolder pItemHistoriqueDSHViewHolder, int i) {
        // Position i comes from getItemCount, so it stays below the list size while the adapter is
        // kept in step with the list.
        HistoriqueDSHPO currentHistorique = this.mListeHistorique.get(i);
        pItemHistoriqueDSHViewHolder.mDates.setText(mContex.getString(R.string.historique_dsh_dates, currentHistorique.getDatePeriodeDebut(), currentHistorique.getDatePeriodeFin()));
        // The listener is set again on every bind, so a recycled row drops the previous entry's
        // listener.
        pItemHistoriqueDSHViewHolder.mBtnTelecharger.setOnClickListener(currentHistorique.getTelechargement());
    }

    @Override
    public int getItemCount() {
        return this.mListeHistorique.size();
    }
}
