/*
 * Bound to one saved account row, it carries that row's key, item and flag until the row is
 * clicked.
 */
package app.accounts

import android.view.View
import app.form.SortableItem

/**
 * Click on a saved account of [AccountsFragment]: the account's key, item and flag go to the
 * shared view model (no session active), then the identifier and password screen opens for it.
 */
class AccountCallback(
    val fragment: AccountsFragment,
    val nirmdpKey: String?,
    val accountItem: SortableItem,
    val isNirmdp: Boolean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The view model is updated before requestNirmdpAuth runs, so the screen it opens finds
        // this account already selected.
        fragment.viewModel.update(nirmdpKey, accountItem, isNirmdp, false)
        fragment.requestNirmdpAuth()
    }
}
