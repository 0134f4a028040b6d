/*
 * Adapts a RecyclerView to a MultiViewAdapter, which supplies the item count, view types, holder
 * creation and binding. submitList keeps a raw copy of the input in items, hands the buildItems
 * result to the delegate and then redraws every row.
 */
package app.message.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiViewAdapter

@Suppress("KDocMissingDocumentation")
abstract class BaseDelegateAdapter protected constructor(itemHandler: ComponentManagerOwner) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	private val delegate: MultiViewAdapter = MultiViewAdapter(itemHandler, this)
	val items = arrayListOf<Any>()

	protected abstract fun buildItems(list: MutableList<Any>): List<Any>

	abstract fun getItemTypeFor(position: Int): Int

	abstract fun getChangePayload(position: Int, id: Int, payload: Any): Int

	override fun getItemCount() = delegate.itemCount

	override fun getItemViewType(position: Int): Int {
		return delegate.getItemViewType(position)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return delegate.createPage(parent, viewType)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// Every holder must be an ArgsViewModel; any other holder type makes this cast throw
		// ClassCastException.
		delegate.bindPage(holder as ArgsViewModel, position)
	}

	fun submitList(list: MutableList<Any>) {
		items.clear()
		items.addAll(list)
		// The delegate receives the built list, not the raw one, so itemCount follows buildItems
		// while items keeps the list as submitted.
		delegate.setItems(buildItems(list))
		notifyDataSetChanged()
	}
}
