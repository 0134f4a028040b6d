package holders

import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiViewAdapter
import layouts.TripleViewBinding

/** Row of a document list (MultiViewAdapter, view type 5). */
class EntryViewHolder(val adapter: MultiViewAdapter, binding: TripleViewBinding) : RecyclerView.ViewHolder(binding.root)
