/*
 * Handles the confirm button of a delete dialog: when type is FOYER (0), parent is cast to
 * FoyerCompositionFragment, the member at position is removed from tmpStepData.beneficiaires, the
 * add and next buttons are refreshed, the adapter is notified and the dialog is cancelled. Any
 * other type casts parent to GlutenProductAdapter, removes the product, recomputes totals and
 * resizes the shared product list view so that it shows every row. If type and parent do not
 * match, the cast throws ClassCastException.
 */
package app.beneficiary.form

import android.content.DialogInterface
import app.host.GlutenProductAdapter
import fr.ixneria.it.fragment.demandes.gluten.DemandeGlutenListeProduit

/**
 * Listener sur la boite de dialog de confirmation de suppression d'un beneficiaire ou d'un produit
 */
class DialogRemoveListener(private val position: Int, private val type: Int, private val parent: Any) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (this.type) {
            FOYER -> {
                val css = this.parent as FoyerCompositionFragment
                // suppression du membre
                css.tmpStepData.beneficiaires.removeAt(this.position)

                // Refresh les boutons
                css.updateAddButton()
                css.updateNextButton()

                // on averti l'adapteur
                val adapter = css.adapter
                if (null != adapter) {
                    // This is a targeted removal notice, so the rows after position shift up
                    // without rebinding the whole list.
                    adapter.notifyItemRemoved(position)
                }

                // effacement
                dialog.cancel()
            }
            else -> {
                // suppression du produit
                val listSuppr = this.parent as GlutenProductAdapter
                listSuppr.items.removeAt(this.position)
                listSuppr.updateTotals()
                listSuppr.notifyDataSetChanged()

                // Gestion du scrollView
                val listView = DemandeGlutenListeProduit.productListView
                val listAdapter = listView.adapter
                if (null != listAdapter) {
                    // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural
                    // height and the sum is the full content height.
                    val totalHeight = (0 until listAdapter.count).sumBy { index ->
                        val listItem = listAdapter.getView(index, null, listView)
                        listItem.measure(0, 0)
                        listItem.measuredHeight
                    }
                    val params = listView.layoutParams
                    // Dividers sit only between rows, hence count minus one; for example 3 rows of
                    // 100 px with 2 px dividers give 300 + 2 * 2 = 304 px.
                    params.height =
                        totalHeight + listView.dividerHeight * (listAdapter.count - 1)
                    listView.layoutParams = params
                    listView.requestLayout()
                }
            }
        }
    }

    companion object {
        private const val FOYER = 0
    }
}
