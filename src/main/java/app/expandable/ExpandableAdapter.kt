/*
 * Shows date sections as collapsible rows, each with a nested vertical list of its items.
 * onBindViewHolder fills a row from its section and routes title and arrow clicks through the
 * section's onClickAction to toggle. toggle flips that row's flag in opened, and show then hides
 * or reveals the nested list and turns the arrow.
 */
package app.expandable

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.ixneria.it.activity.databinding.ItemExpandableRecyclerviewBinding
import sections.DateSection

/**
 * The sections of an ExpandableRecyclerView: each row is a section's title over the list of its
 * items, shown while the section is open. Opening a section hands its position to
 * [onItemSelected], so the screen can scroll to it.
 */
class ExpandableAdapter(sections: List<*>, private val onItemSelected: Function1<Any?, *>?) :
    RecyclerView.Adapter<ExpandableAdapter.GroupHolder>() {

    /** The sections, in the order given. */
    val groups: List<DateSection> = sections.map { it as DateSection }

    /**
     * Open state per section, indexed by adapter position; every section starts closed, and the
     * state is kept here rather than in the views so it outlives view recycling.
     */
    private val opened = BooleanArray(groups.size)

    class GroupHolder(val binding: ItemExpandableRecyclerviewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHolder {
        val binding = ItemExpandableRecyclerviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(parent.context)
        return GroupHolder(binding)
    }

    override fun onBindViewHolder(holder: GroupHolder, position: Int) {
        val group = groups[position]
        holder.binding.tvTitle.text = group.title
        holder.binding.recyclerView.adapter = group.adapter
        show(holder, opened[position])
        // Reassigned on every bind, so the section's action targets the holder currently showing
        // it and not one recycled for another row.
        group.onClickAction = { toggle(holder) }
        holder.binding.tvTitle.setOnClickListener { group.onClickAction?.invoke() }
        holder.binding.ivArrow.setOnClickListener { group.onClickAction?.invoke() }
    }

    private fun toggle(holder: GroupHolder) {
        val position = holder.bindingAdapterPosition
        // NO_POSITION means the holder is being removed or is not laid out yet; going on would
        // index opened with -1.
        if (position == RecyclerView.NO_POSITION) return
        opened[position] = !opened[position]
        show(holder, opened[position])
        // Only opening reports the position; closing a section calls nothing.
        if (opened[position]) onItemSelected?.invoke(position)
    }

    private fun show(holder: GroupHolder, open: Boolean) {
        holder.binding.recyclerView.visibility = if (open) View.VISIBLE else View.GONE
        holder.binding.ivArrow.rotation = if (open) 180f else 0f
    }
}
