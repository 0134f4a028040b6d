/*
 * On a long click, makes the pressed item the only one with visible set, then installs a kind 1
 * ItemClickListener on the list view so the next click clears it.
 */
package app.gluten.view

import android.view.View
import app.form.SortableItem
import beneficiaire.ui.AccountsAdapter

internal class ItemLongClickListener(
    private val state: AccountsAdapter,
    private val clickHelper: RelativeRowHolder,
    private val item: SortableItem,
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        for (item in state.items) {
            if (item.visible) {
                item.visible = false
            }
        }
        item.visible = true
        val listView = state.listView
        listView.setOnClickListener(null)
        listView.setOnClickListener(
            ItemClickListener(
                this.clickHelper,
                this.state,
                this.item
            )
        )
        state.update()
        // Returning true consumes the long click, so no ordinary click follows it.
        return true
    }
}
