/*
 * Binds each product line to a freshly inflated row and keeps the totals shown in the static views
 * of DemandeGlutenListeProduit up to date. getView fills the row's texts, images and click
 * listeners, then calls updateTotals, so the totals are recomputed every time a row is drawn.
 * updateTotals sums list price and paid price over all lines, switches between the empty-list text
 * and the price layout, stores the paid total in DemandeGlutenListeProduit.totalPrice and tells
 * GlutenProductCart whether the list holds lines.
 */
package app.host

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import app.gluten.listeners.ProduitClickListener
import app.gluten.listeners.ProduitLigne
import fr.ixneria.it.R
import fr.ixneria.it.fragment.demandes.gluten.DemandeGlutenListeProduit
import fr.ixneria.it.fragment.demandes.gluten.DemandeGlutenSelectionFragment
import cart.GlutenProductCart
import check.CheckClickListener
import java.math.BigDecimal

/**
 * Product lines of the gluten request with their totals.
 */
class GlutenProductAdapter(context : Context, @JvmField val items : MutableList<ProduitLigne>, @JvmField val owner : DemandeGlutenListeProduit) : ArrayAdapter<ProduitLigne>(context, -1, items) {

    /**
     * Each line adds prixUnitaire×quantite to total and prix×quantite to totalAfterSubvention; for
     * example, one line with prixUnitaire 3.00, prix 1.50 and quantite 2 gives total 6.0 and
     * totalAfterSubvention 3.0.
     */
    fun updateTotals(){
        val nbItems = items.size
        var totalAfterSubvention : Double = 0.0
        var total : Double = 0.0
        for (i in 0 until nbItems){
            total += ((items[i].produit.prixUnitaire.toDouble()) * (items[i].quantite.toDouble()))
            totalAfterSubvention += (items[i].prix * (items[i].quantite.toDouble()))
        }
        // A zero total shows the empty text even when lines exist, for example lines with zero
        // quantities; the cart state then depends only on whether the list is empty.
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
            // The shown amount is capped at plafondMax: a total of 60.0 with plafondMax 50.0 shows
            // "50.00", and a total equal to the cap shows the cap itself.
            var beforesubvention = if (total < maxplafond) {
                String.format("%.2f", total) + ""
            } else {
                String.format("%.2f", maxplafond) + ""
            }
            var aftersubvention = String.format("%.2f", totalAfterSubvention) + ""
            // totalPrice is only written in this non-zero branch, so it keeps its previous value
            // when the total is 0.0.
            DemandeGlutenListeProduit.totalPrice = BigDecimal.valueOf(totalAfterSubvention)
            DemandeGlutenListeProduit.prixTotalTextView.text = "$beforesubvention €"
            DemandeGlutenListeProduit.prixTotalPayeTextView.text = "$aftersubvention €"
            GlutenProductCart.updateState(context, true)
        }
    }

    override fun getView(position : Int, convertView : View?, parent : ViewGroup): View {

        // A new row is inflated on each call; convertView is not used.
        val viewResult : View = run {
            val inflate = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
            val view : View = (inflate as LayoutInflater).inflate(R.layout.gluten_list_produit_item,parent,false)

                // The check image is shown as checked only when quantite is exactly 50.
                if (items[position].quantite == 50) {
                view.findViewById<ImageView>(R.id.item_checked).setImageResource(R.drawable.ic_radio_checked)
                } else {
                view.findViewById<ImageView>(R.id.item_checked).setImageResource(R.drawable.ic_radio_unchecked)
                }

                // The listeners receive this adapter and the row position, which gives them access
                // to items and to this adapter.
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

                // Categories are matched by exact string; any other value leaves the layout's
                // default image.
                if (category != null){
                    when (category) {
                        "Pain" -> view.findViewById<ImageView>(R.id.gluten_list_item_image).setImageResource(R.drawable.bread)
                        "Pâtes" -> view.findViewById<ImageView>(R.id.gluten_list_item_image).setImageResource(R.drawable.pasta)
                        "Farine" -> view.findViewById<ImageView>(R.id.gluten_list_item_image).setImageResource(R.drawable.floor)
                        "Biscuits" -> view.findViewById<ImageView>(R.id.gluten_list_item_image).setImageResource(R.drawable.biscuit)
                    }
                }

                // Because this runs for every bound row, the whole list is summed again for each
                // visible row.
                updateTotals()
                view
        }
        return viewResult
    }
}
