/*
 * A RecyclerView adapter with a single view type: every row, header or entry, inflates the same
 * MenuCellBinding, and onBindViewHolder chooses by position what to show. The list is one longer
 * than rubriques because position 0 is the user header, so entry rows read rubriques at position
 * minus one. Holders are recycled between the header and the entries. Each bind therefore sets
 * every view that the other kind of row may have changed.
 */
package menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.databinding.MenuCellBinding;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.tools.AppSection;
import fr.ixneria.it.tools.AppUtils2;
import rubrique.MenuRubrique;

/**
 * Lines of ParentActivity's side menu: first the user's picture, name and last connection, then the entries;
 * section headers have no chevron and entries out of reach are dimmed.
 */
public final class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.Holder> {
    public final ParentActivity activity;
    public final ArrayList<MenuRubrique> rubriques;
    public final String nomUtilisateur;
    public final String derniereConnexion;

    public MenuAdapter(ParentActivity activity, ArrayList<MenuRubrique> rubriques, String nomUtilisateur,
                       String derniereConnexion) {
        this.activity = activity;
        this.rubriques = rubriques;
        this.nomUtilisateur = nomUtilisateur;
        this.derniereConnexion = derniereConnexion;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every position uses the same layout, so viewType is not consulted.
        return new Holder(MenuCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MenuCellBinding binding = holder.binding;
        // Position 0 is the header. It returns early so the entry code below never reads rubriques
        // at index -1.
        if (position == 0) {
            binding.titreCellMenu.setText(nomUtilisateur);
            binding.sousTitreCellMenu.setText(derniereConnexion);
            // A null derniereConnexion hides the subtitle rather than leaving an empty line.
            binding.sousTitreCellMenu.setVisibility(derniereConnexion == null ? View.GONE : View.VISIBLE);
            binding.chevronCellMenu.setVisibility(View.GONE);
            // the profile picture chosen in the settings (ParentActivity.setConnexionToken refreshes this line)
            AppUtils2.loadProfileImage(activity, binding.logoMenuCell, DataManager.getSession() == null ? null : DataManager.getSession().getConnexionToken(), true, AppSection.PROFIL, false);
            // Alpha is reset because this holder may last have shown a dimmed entry.
            binding.getRoot().setAlpha(1f);
            return;
        }
        // The index is offset by the header row: position 1 shows rubriques[0], and the last
        // position, rubriques.size(), shows the last entry.
        MenuRubrique rubrique = rubriques.get(position - 1);
        binding.titreCellMenu.setText(rubrique.titre);
        // Clears a profile picture left behind if this recycled holder last showed the header.
        binding.logoMenuCell.setImageDrawable(null);
        binding.sousTitreCellMenu.setVisibility(View.GONE);
        binding.chevronCellMenu.setVisibility(rubrique.selectionnable ? View.VISIBLE : View.GONE);
        // Entries that are not accessible are drawn at 40% opacity; accessible entries and the
        // header are drawn opaque.
        binding.getRoot().setAlpha(rubrique.accessible ? 1f : 0.4f);
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty rubriques list still shows the user line.
        return rubriques.size() + 1;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final MenuCellBinding binding;

        Holder(MenuCellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
