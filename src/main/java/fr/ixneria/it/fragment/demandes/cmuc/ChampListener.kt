/*
 * Every finished edit of a watched field makes the host recompute whether its form is complete.
 * The callbacks before and during a change do nothing.
 */
package fr.ixneria.it.fragment.demandes.cmuc

import android.text.Editable
import android.text.TextWatcher

/**
 * Watcher of one address field of a CMU-C form (DemandeCMUCChoixOrganismeFragment's GenericTextWatcher):
 * index is the beneficiary's row, or null for the insured person's own form. Every change
 * recomputes the state of the host's form.
 */
class ChampListener(private val host: CmucFormHost, private val index: Int?, private val type: ChampType) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        host.refreshState()
    }
}
