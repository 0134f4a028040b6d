/*
 * Account-deletion screen state that is selectable exactly when the deletion succeeded.
 */
package callbacks

import app.message.base.Expandable

data class SupprimerCompteUiState(
    val succeeded: Boolean,
    val isLoading: Boolean,
    val error: String?) : Expandable {
    override fun isSelectable(): Boolean { return succeeded }
}
