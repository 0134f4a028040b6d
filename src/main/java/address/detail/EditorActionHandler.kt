package address.detail

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView


import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.widget.ChampSaisieMotDePasseRenforce
import fr.ixneria.it.widget.ChampSaisieNew
import fr.ixneria.it.widget.ChampSaisieNir

import app.accounts.LoginFragment
import app.ui.situation.NameEntryFragment
import app.clicks2.OrganismeSearchFragment

/**
 * Editor action listener shared by several screens; [kind] selects the behaviour and [target]
 * is the screen or view it acts on.
 */
class EditorActionHandler(
    val kind: Int,
    val target: Any
) : TextView.OnEditorActionListener {

    /**
     * Returning true consumes the action so the default IME handling is skipped; false lets the
     * system carry on, for example closing the keyboard or moving focus.
     */
    override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // The same instance is never reused across kinds, so [target] must be the type the
        // matching branch casts to, or the cast throws ClassCastException.
        return when (kind) {
            // 0: SimpleAddressFragment, "done" drops the focus and hides the keyboard
            0 -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val fragment = target as SimpleAddressFragment
                    (fragment.binding!!.container as ChampSaisieNew).clearFocus()
                    AppUtils.hideKeyboard(fragment.requireContext(), textView)
                }
                // Returns false even after handling "done", so the default action still runs after
                // the focus is cleared.
                false
            }
            // 1: LoginFragment, moves the focus from the NIR field to the password field
            1 -> {
                // A hardware Enter key arrives with an event and usually an unspecified action id,
                // so it is checked apart from the IME action ids.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                    actionId == EditorInfo.IME_ACTION_NEXT ||
                    (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)
                ) {
                    val fragment = target as LoginFragment
                    (fragment.viewBinding!!.nirField as ChampSaisieNir).editText.clearFocus()
                    (fragment.viewBinding!!.passwordField as ChampSaisieMotDePasseRenforce).editText.requestFocus()
                    true
                } else {
                    false
                }
            }
            // 2: NameEntryFragment, "done" triggers the screen's click listener
            2 -> {
                // The cast runs before the action check, so a wrong target fails on any action,
                // not only on "done".
                val fragment = target as NameEntryFragment
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    fragment.nextClickListener.onClick(textView)
                    true
                } else {
                    false
                }
            }
            // 3: OrganismeSearchFragment, "search" or "done" hides the keyboard and starts the search
            3 -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    val fragment = target as OrganismeSearchFragment
                    AppUtils.hideKeyboard(fragment.requireContext(), textView)
                    fragment.search()
                    true
                } else {
                    false
                }
            }
            // Enter or "done" clicks the target view
            else -> {
                // Kotlin gives && higher precedence than ||, so this reads as (Enter key event) or
                // "done". The result of performClick is returned, so the action counts as consumed
                // only when the view had a click listener.
                if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                    (target as TextView).performClick()
                } else {
                    false
                }
            }
        }
    }
}
