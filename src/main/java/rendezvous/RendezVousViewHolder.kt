package rendezvous

import androidx.recyclerview.widget.RecyclerView
import bindings.ViewGroupBinding

/** Row of the appointment list (MultiViewAdapter, view type 3). */
class RendezVousViewHolder(val binding: ViewGroupBinding) : RecyclerView.ViewHolder(binding.root)
