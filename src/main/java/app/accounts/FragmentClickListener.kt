/*
 * One listener class serves several views of the accounts screen; the integer given at
 * construction picks its behavior.
 */
package app.accounts

import android.view.View
import app.ui.BaseActivity

/**
 * Click listener shared by the views of [AccountsFragment].
 *
 * [listenerType]: 1 (the background layout) only takes the click; 4 (the information text) opens
 * the connection help of the host activity; the others (the action text, the empty-list layout
 * and the other-account layout) open the identifier and password screen.
 */
class FragmentClickListener(
    val fragment: AccountsFragment,
    val listenerType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (listenerType) {
            // An empty branch still consumes the tap, so it does not reach the views beneath the
            // background.
            1 -> {}
            // When the fragment has no activity the cast gives null and nothing opens.
            4 -> (fragment.activity as BaseActivity?)?.openConnectionHelp()
            else -> fragment.requestNirmdpAuth()
        }
    }
}
