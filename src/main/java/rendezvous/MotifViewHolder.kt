package rendezvous

import androidx.recyclerview.widget.RecyclerView
import bindings.ViewPairBinding

/** Row of the motif list (MultiViewAdapter, view type 2): a radio button per motif. */
class MotifViewHolder(val binding: ViewPairBinding) : RecyclerView.ViewHolder(binding.root)
