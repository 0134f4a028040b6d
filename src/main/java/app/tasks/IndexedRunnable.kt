/*
 * Whatever the kind, run casts target to BeneficiaryFormFragment and payload to ChampSaisieNew.
 */
package app.tasks

import app.beneficiary.form.BeneficiaryFormFragment
import fr.ixneria.it.widget.ChampSaisieNew

/**
 * Work posted to a view's queue; kind selects it. 12: the member form scrolls to its first field
 * in error (payload) and focuses it, once the error views are laid out; nothing runs once the
 * form's view is destroyed.
 */
class IndexedRunnable(private val kind: Int, private val target: Any?, private val payload: Any?) : Runnable {
    override fun run() {
        val fragment = target as BeneficiaryFormFragment
        // A post that runs after the view is destroyed stops here, before binding is read.
        if (fragment.view == null) return
        val field = payload as ChampSaisieNew
        // top is the field's offset within its parent, read at run time so that it reflects the
        // latest layout.
        fragment.binding.scrollView.smoothScrollTo(0, field.top)
        field.editText.requestFocus()
    }
}
