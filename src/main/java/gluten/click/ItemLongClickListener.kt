/*
 * Consumes every long click on a view by returning true, without doing anything else.
 */
package gluten.click

import android.view.View
import products.Product
import items.ProductListItem

class ItemLongClickListener (val product : Product, index : Int, val listItem : ProductListItem) : View.OnLongClickListener{

    override fun onLongClick(view: View): Boolean {
        return true
    }


}
