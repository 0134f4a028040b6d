package app.host

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertController
import app.gluten.listeners.ProduitClickListener
import app.gluten.listeners.ProduitLigne
import fr.ixneria.it.R
import fr.ixneria.it.fragment.demandes.gluten.DemandeGlutenListeProduit
import fr.ixneria.it.fragment.demandes.gluten.DemandeGlutenSelectionFragment
import cart.GlutenProductCart
import check.CheckClickListener
import java.math.BigDecimal

/**
 * Serves two layouts chosen by mode: a checked text list for a dialog, or product lines with
 * totals.
 */
class GlutenProductAdapter : ArrayAdapter<Any> {

    val owner : Any
    val items : Any?
    val mode : Int


    /**
     * Product-line mode; items holds the list of ProduitLigne that updateTotals and getView cast
     * back.
     */
    constructor (context : Context, items : List<ProduitLigne>, fragment : DemandeGlutenListeProduit) : super(context, -1, items as List<Any>){
        mode = 1
        this.items = items
        owner = fragment
    }


    /**
     * Checked mode; items holds the dialog's list view rather than data, so the product-line paths
     * must never run in this mode.
     */
    constructor (fragment : FragmentClickListener, context : ContextThemeWrapper, resource : Int , products : Array<CharSequence>, mListView : AlertController.RecycleListView?) : super (context, resource, android.R.id.text1, products as Array<Any>){
        mode = MODE_CHECKED
        owner = fragment
        items = mListView
    }


    /**
     * Sums the list price and the price paid over all lines, then shows either the empty message
     * or the totals panel. Example: two lines at 3.00 with quantity 2 give a total of 12.00.
     */
    fun updateTotals(){
        val items : List<ProduitLigne> = items as List<ProduitLigne>
        val nbItems = items.size
        var totalAfterSubvention : Double = 0.0
        var total : Double = 0.0
        for (i in 0 until nbItems){
            total += ((items[i].produit.prixUnitaire.toDouble()) * (items[i].quantite.toDouble()))
            totalAfterSubvention += (items[i].prix * (items[i].quantite.toDouble()))
        }
        // A total of zero shows the empty message even when lines exist, e.g. lines with quantity
        // zero; the cart state is false only when the list has no lines at all.
        if (total == 0.0){
            DemandeGlutenListeProduit.empty_list_textview.visibility = View.VISIBLE
            DemandeGlutenListeProduit.price_addition_layout.visibility = View.GONE
            if (nbItems == 0) {
                GlutenProductCart.updateState(context, false)
            } else {
                GlutenProductCart.updateState(context, true)
            }
        }else {
            DemandeGlutenListeProduit.price_addition_layout.visibility = View.VISIBLE
            DemandeGlutenListeProduit.empty_list_textview.visibility = View.GONE
            var maxplafond = DemandeGlutenSelectionFragment.plafondMax
            // The shown amount is capped at plafondMax: a total of 120.00 against a cap of 100.00
            // displays 100.00.
            var beforesubvention = if (total < maxplafond) {
                String.format("%.2f", total) + ""
            } else {
                String.format("%.2f", maxplafond) + ""
            }
            var aftersubvention = String.format("%.2f", totalAfterSubvention) + ""
            // The stored total is the amount after subvention, not the capped amount on screen.
            DemandeGlutenListeProduit.totalPrice = BigDecimal.valueOf(totalAfterSubvention)
            DemandeGlutenListeProduit.prixTotalTextView.text = "$beforesubvention €"
            DemandeGlutenListeProduit.prixTotalPayeTextView.text = "$aftersubvention €"
            GlutenProductCart.updateState(context, true)
        }
    }

    override fun getView(position : Int, convertView : View?, parent : ViewGroup): View {

        val viewResult : View = when(mode){
            MODE_CHECKED -> {
                val view : View = super.getView(position, convertView, parent)

                // checkedItems may be null, in which case no row is checked; positions beyond its
                // size would throw.
                val value = (owner as FragmentClickListener).checkedItems
                if (value != null) {
                    if (value[position]) {
                        (items as AlertController.RecycleListView).setItemChecked(position, true)
                    }
                }
                view
            }
            else -> {

            val inflate = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
            // A new row is inflated on every call and convertView is ignored.
            val view : View = (inflate as LayoutInflater).inflate(R.layout.gluten_list_produit_item,parent,false)
                val items : List<ProduitLigne> = items as List<ProduitLigne>

                // The radio icon is checked only when the quantity is exactly 50.
                if (items[position].quantite == 50) {
                view.findViewById<ImageView>(R.id.item_checked).setImageResource(R.drawable.ic_radio_checked)
                } else {
                view.findViewById<ImageView>(R.id.item_checked).setImageResource(R.drawable.ic_radio_unchecked)
                }

                view.findViewById<ImageView>(R.id.item_checked).setOnClickListener(CheckClickListener(this,position,view,3));

                view.findViewById<ImageView>(R.id.gluten_info_item).setOnClickListener(ProduitClickListener(this,position,0));
                var default_price = String.format("%.2f", items[position].produit.prixUnitaire)
                var sprice = String.format("%.2f", items[position].prix)
                view.findViewById<TextView>(R.id.item_quantity).text = items[position].quantite.toString() + ""
                view.findViewById<TextView>(R.id.item_desc).text = items[position].produit.description
                view.findViewById<TextView>(R.id.item_category).text = items[position].produit.categorie + " ( " + items[position].produit.description + " )"
                view.findViewById<TextView>(R.id.default_price).text = "${default_price} €"
                view.findViewById<TextView>(R.id.produit_prix).text =  "$sprice €"

                view.findViewById<ImageView>(R.id.delete_item).setOnClickListener(ProduitClickListener(this,position,1));

                val category = items[position].produit.categorie

                // A category outside these four values leaves the layout's default image.
                if (category != null){
                    when (category) {
                        "Pain" -> view.findViewById<ImageView>(R.id.gluten_list_item_image).setImageResource(R.drawable.bread)
                        "Pâtes" -> view.findViewById<ImageView>(R.id.gluten_list_item_image).setImageResource(R.drawable.pasta)
                        "Farine" -> view.findViewById<ImageView>(R.id.gluten_list_item_image).setImageResource(R.drawable.floor)
                        "Biscuits" -> view.findViewById<ImageView>(R.id.gluten_list_item_image).setImageResource(R.drawable.biscuit)
                    }
                }

                // Totals are recomputed for every row drawn, so they follow the latest quantities
                // whenever the list redraws.
                updateTotals()
                view
            }
        }
        return viewResult
    }

    companion object{
        val MODE_CHECKED : Int = 0
    }
}
