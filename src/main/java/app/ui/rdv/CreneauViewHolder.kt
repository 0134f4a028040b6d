package app.ui.rdv

import androidx.recyclerview.widget.RecyclerView
import app.binding.ComponentRdvTimeBinding

/** Row of a slot list (CreneauListAdapter); the item view is the root of the row binding. */
internal class CreneauViewHolder(val binding: ComponentRdvTimeBinding) : RecyclerView.ViewHolder(binding.root)
