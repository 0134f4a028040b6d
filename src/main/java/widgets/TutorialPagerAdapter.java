/*
 * RecyclerView adapter that shows each element of a shared list as a plain text row, using the
 * element's string form.
 */
package widgets;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Lignes d'une carte de l'accueil : type 0 les alertes, type 1 les messages ; une ligne affiche le texte de son élément. */
public final class TutorialPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int type;
    public final Context context;
    /**
     * The list is stored by reference, not copied, so its owner changes it in place and then calls
     * refresh.
     */
    public final ArrayList items;

    public TutorialPagerAdapter(int type, Context context, ArrayList items) {
        this.type = type;
        this.context = context;
        this.items = items;
    }

    /** Redessine la carte après un changement de ses éléments. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row is a bare TextView built in code with no layout file, whatever its view type.
        return new RecyclerView.ViewHolder(new TextView(context)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(items.get(position)));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives no rows.
        return items == null ? 0 : items.size();
    }
}
