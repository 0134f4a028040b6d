/*
 * A single callback that receives the item to confirm before deletion.
 */
package beneficiaire

import eligibility2.CloneableItem

/**
 * Écran qui liste des pièces déposées et demande confirmation avant d'en supprimer une.
 */
interface AccountsCallback {
    fun showConfirmDialog(item: CloneableItem)
}
