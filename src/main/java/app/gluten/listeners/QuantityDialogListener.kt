package app.gluten.listeners

import android.app.Dialog
import android.view.View
import cart.GlutenProductCart
import com.google.android.material.textfield.TextInputEditText
import fr.ixneria.it.R
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.fragment.demandes.gluten.DemandeGlutenListeProduit

/**
 * Handles interaction in the quantity selection dialog
 *
 * @param input the EditText where the user can enter the desired quantity
 * @param idp the index of the product in the input dropdown that was selected
 * @param fragment the DemandeGlutenListeProduit in which the dialog is opened
 * @param dialog the quantity selection dialog
 * @param ip the index of the product in the cart
 */
internal class QuantityDialogListener(
    private val input: TextInputEditText,
    private val idp: Int?,
    private val fragment: DemandeGlutenListeProduit,
    private val dialog: Dialog,
    private val ip: Int
) : View.OnClickListener {

    /**
     * Accepts only values strictly between 0 and 100. An empty field, 0 or less, and 100 or more
     * each show an error and keep the dialog open.
     */
    override fun onClick(view: View) {
        if (input.text.toString().isNotEmpty()) {
            // A French decimal comma reads as the point; another non-numeric entry becomes
            // NaN here and fails the range check below.
            val quantity = input.text.toString().replace(',', '.').toDoubleOrNull() ?: Double.NaN
            if (quantity > 0 && quantity < 100) {
                // With a dropdown index, a new line with quantity 1 is appended, and the price is
                // then set at index ip. ip must point at that new line.
                idp?.let {
                    val ligne = ProduitLigne()
                    ligne.produit = DataManager.instance.session.productItems[it].produit
                    ligne.quantite = 1
                    GlutenProductCart.items().add(ligne)

                    GlutenProductCart.items()[ip].prix = quantity
                    fragment.glutenProductAdapter.notifyDataSetChanged()
                    fragment.binding.glutenProductsListview.requestLayout()
                    fragment.binding.glutenProductsListScrollview.post(ScrollRunnable(fragment, 1))
                    fragment.appBarLayout?.let { appBarLayout ->
                        if (GlutenProductCart.items().size >= 3)
                            appBarLayout.setExpanded(false, true)
                        else
                            appBarLayout.setExpanded(true, true)
                    }
                } ?: run {
                    GlutenProductCart.items()[ip].prix = quantity
                    fragment.glutenProductAdapter.notifyDataSetChanged()
                }
                dialog.dismiss()
            } else {
                if(quantity >= 100) {
                    input.error = fragment.getString(R.string.GRP_price_over_max)
                } else {
                    input.error = fragment.getString(R.string.GRP_warning_message)
                }
            }
        } else {
            input.error = fragment.getString(R.string.GRP_warning_message)
        }
    }
}
