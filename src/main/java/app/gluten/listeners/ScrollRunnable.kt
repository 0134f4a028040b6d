package app.gluten.listeners

import fr.ixneria.it.fragment.demandes.gluten.DemandeGlutenListeProduit

/**
 * Scrolls the scrollView down to the bottom of the header layout
 *
 * @param fragment the DemandeGlutenListeProduit that hosts the scrollView
 */
internal class ScrollRunnable(private val fragment: DemandeGlutenListeProduit, private val kind: Int) :
    Runnable {
    /**
     * Both kinds scroll so that the header's bottom edge is at the top of the viewport. Run it
     * after layout so the bottom is measured.
     */
    override fun run() {
        when (kind) {
            0 -> {
                fragment.binding.run { glutenProductsListScrollview.scrollTo(0, appbarGlutenListProduct.bottom) }
            }
            else -> {
                fragment.binding.run { glutenProductsListScrollview.scrollTo(0, appbarGlutenListProduct.bottom) }
            }
        }
    }
}
