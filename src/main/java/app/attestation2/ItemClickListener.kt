/*
 * Two public constructors differ only in argument order, and the order chooses the private allRows
 * flag that decides between toggling one row and toggling every row.
 */
package app.attestation2

import android.view.View
import app.form.BeneficiaireItem

/**
 * Row click of the beneficiary list. Built with the item first, it serves the untitled row, which
 * selects or clears every row with it; built with the position first, it toggles its own row.
 * The adapter keeps the clicked item and the row is read out again.
 */
internal class ItemClickListener private constructor(
    private val allRows: Boolean,
    private val adapter: ItemListAdapter,
    private val item: BeneficiaireItem,
    private val position: Int,
    private val view: View,
) : View.OnClickListener {
    constructor(adapter: ItemListAdapter, item: BeneficiaireItem, position: Int, view: View) :
        this(true, adapter, item, position, view)

    constructor(adapter: ItemListAdapter, position: Int, item: BeneficiaireItem, view: View) :
        this(false, adapter, item, position, view)

    override fun onClick(v: View) {
        // Example: a click on the untitled row while it is unselected selects it, then the loop
        // sets every adapter item to selected; a second click clears them all.
        item.selected = !item.selected
        if (allRows) {
            for (other in adapter.items) other.selected = item.selected
        }
        // Set before notifyDataSetChanged, so rows rebound by the refresh can read the new
        // selection.
        adapter.selectedItem = item
        adapter.notifyDataSetChanged()
        // Announced after the refresh, with allRows telling the adapter whether one row or every
        // row changed.
        adapter.announceItem(item, position, view, allRows)
    }
}
