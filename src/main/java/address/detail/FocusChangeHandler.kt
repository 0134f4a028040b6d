/*
 * Acts as one focus-change listener for several unrelated screens. caseIndex picks both the branch
 * and the type that target is cast to, so a target of another type throws ClassCastException. Most
 * branches act only when focus is gained, but kinds 1 and 4 run on both gain and loss, and kind 2
 * passes every change to OtpTextView.handleFocus. Kind 3 and any other unlisted value fall into
 * the else branch, which expects a ChangePasswordFragment.
 */
package address.detail

import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.document.newborn.DepartementPickerDialog
import app.document.newborn.NewbornDeclarationFragment2
import app.passwordchange.otp.ChangePasswordFragment
import app.binding.PasswordFormHolder
import fr.ixneria.it.widget.ChampSaisieNew
import fr.ixneria.it.widget.CustomRadioButtonComponent
import fr.ixneria.it.widget.TaskRunnable
import fr.ixneria.it.widget.autocomplete.ChampSaisieAutocomplete
import fr.ixneria.it.widget.codeOtpView.OtpTextView
import montant.MontantFragment

internal class FocusChangeHandler(
    private val caseIndex: Int,
    private val target: Any
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (caseIndex) {
            // Losing focus leaves the stored field unchanged, so the fragment keeps the last
            // EditText that gained focus.
            0 -> if (hasFocus) {
                (target as AddressDetailFragment).editText = view as EditText
            }
            1 -> (target as ChampSaisieAutocomplete<*>).run {
                val mField = binding.champAutocomplete
                updateClearButtonVisibility(mField)
                // Tests the autocomplete field's own focus rather than the hasFocus argument; for
                // example, with the text "abc" the cursor moves to position 3.
                if (mField.hasFocus() && mField.text.isNotEmpty()) {
                    // Repositionne le curseur en fin de champ
                    mField.setSelection(mField.text.length)
                }
            }
            2 -> OtpTextView.handleFocus(target as OtpTextView, view)
            4 -> (target as ChampSaisieNew).refreshState()
            5 -> { if (hasFocus) (target as CustomRadioButtonComponent).onChecked() }
            6 -> if (hasFocus) {
                (target as NewbornDeclarationFragment2).run {
                    val departementNaissance = mEnfant.departementNaissance
                    val departementPickerDialog = DepartementPickerDialog()
                    val bundle = Bundle()
                    // The picker receives the child's current département and layout index 0
                    // through its arguments, and its static host is set to this fragment before
                    // show is called.
                    bundle.putString("ARG_DEPARTEMENT_NUMERO", departementNaissance)
                    bundle.putInt("ARG_INDEX_LAYOUT_ET_ENFANT", 0)
                    DepartementPickerDialog.host = this
                    departementPickerDialog.arguments = bundle
                    departementPickerDialog.show(activity?.fragmentManager, "TAG")
                }
            }
            // Kinds 7 and 8 were the Material text field's own end-icon focus listeners; the
            // library keeps them, and nothing here creates them.
            9 -> if (hasFocus) {
                (target as MontantFragment).run {
                    // Kinds 9 and 10 differ only in the fragment class and the TaskRunnable kind;
                    // view must be non-null, and the runnable is posted on quaternary 300 ms
                    // later.
                    val hook = TaskRunnable(7, target, view!!)
                    binding!!.apply {
                        (quaternary as View).postDelayed(hook, 300L)
                    }
                }
            }
            10 -> if (hasFocus) {
                (target as app.montant.MontantFragment).run {
                    val hook = TaskRunnable(17, target, view!!)
                    binding!!.apply {
                        (quaternary as View).postDelayed(hook, 300L)
                    }
                }
            }
            else -> {
                if (hasFocus) {
                    // This bare cast smart-casts target for the next line, which passes the
                    // new-password field's current text to updateNewPassword whenever a view with
                    // this listener gains focus.
                    target as ChangePasswordFragment
                    target.updateNewPassword((target.requireBinding() as PasswordFormHolder).newPasswordField.editText.text.toString())
                }
            }
        }
    }

}
