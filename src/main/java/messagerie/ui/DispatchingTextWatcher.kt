/*
 * Only afterTextChanged acts. The kind fixed at construction selects a branch, and owner is cast
 * to that branch's screen class, so a kind paired with another owner throws ClassCastException on
 * the first edit. Most branches call a method of the owner, which reads its own fields. Kinds 5,
 * 7, 8, 12, 23 and 25 set the button state right here instead. Kinds 0, 24 and 26 first store the
 * typed value in the owner's state.
 */
package messagerie.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import app.coordonnees.IbanConfirmFragment
import app.coordonnees.IbanEntryFragment
import app.coordonnees.PhoneEditFragment
import app.document.newborn.NewbornDeclarationFragment2
import app.document.newborn.NewbornFormFragment
import app.form.DateFieldState
import app.medecin.MedecinFragment
import app.ui.situation.NameEntryFragment
import address.detail.ForeignAddressFragment
import belnevo.ParentFormFragment
import fr.ixneria.it.widget.ChampSaisieCarteVitale1New
import fr.ixneria.it.widget.ChampSaisieCarteVitale2New
import fr.ixneria.it.widget.ChampSaisieIbanNew
import fr.ixneria.it.fragment.demandes.cmuc.CmucDemandeFragment

/**
 * One text watcher type serves several screens; kind selects the screen and owner must be of the
 * type that branch casts it to. Every branch acts once the text has changed: it recomputes the
 * state of the screen's confirm button from the typed values.
 */
class DispatchingTextWatcher(val kind: Int, val owner: Any) : TextWatcher {

    /**
     * Only the text after a change matters, so the before and during callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A kind with no branch, such as 1, 6 or 9, falls through and leaves the screen untouched.
        when (kind) {
            0 -> {
                val fragment = owner as NouveauMessageFragment
                // The rows of the container follow the cells, so the focused row is the cell
                // being typed in.
                val index = fragment.cellContainer.indexOfChild(fragment.cellContainer.focusedChild)
                // indexOfChild returns -1 when no row has focus and focusedChild is null. The text
                // is then not stored, but the submit state is still recomputed below from the
                // values already held.
                if (index >= 0) {
                    (fragment.cells[index] as DateFieldState).value = s?.toString()
                }
                fragment.updateSubmitState()
            }
            2 -> (owner as IbanConfirmFragment).updateSubmitEnabled()
            3 -> (owner as IbanEntryFragment).updateSubmitState()
            4 -> (owner as PhoneEditFragment).updateValidateButton()
            // binding must be non-null and its secondary view a Button, or this branch throws.
            5 -> {
                // Whitespace-only text counts as empty, as when the screen is filled at start.
                val binding = (owner as ForeignAddressFragment).binding
                (binding!!.secondary as Button).isEnabled = !s.isNullOrBlank()
            }
            // Account creation: once a field is typed in, OK is offered; its click checks the four
            // and marks those empty or wrong.
            7 -> (owner as app.base.EligibiliteFragment).views.run {
                (quinary as android.widget.Button).isEnabled = listOf(primary, secondary, tertiary, quaternary)
                    .any { !(it as fr.ixneria.it.widget.ChampSaisie).saisie.isNullOrEmpty() }
            }
            // Proof of identity: Valider once the IBAN and the card field shown are typed in; its
            // click checks both.
            8 -> (owner as app.base.IbanFragment).run {
                // isVitale2 decides which card field is read. With the IBAN typed but that card
                // field empty, the button stays disabled.
                val carte = if (response.isVitale2()) (fields.vitale2 as ChampSaisieCarteVitale2New).saisieSansPrefixe
                    else (fields.vitale1 as ChampSaisieCarteVitale1New).saisieSansPrefixe
                (fields.submitButton as Button).isEnabled =
                    !(fields.iban as ChampSaisieIbanNew).saisieSansPrefixe.isNullOrEmpty() && !carte.isNullOrEmpty()
            }
            // The typed text s is not passed on; EmployerView reads its fields itself.
            10 -> (owner as fr.ixneria.it.simulij.ui.EmployerView).onFieldsChanged()
            // A married or divorced status needs the new name before Next.
            12 -> (owner as NameEntryFragment).setButtonEnabled(!s.isNullOrEmpty())
            14 -> (owner as CmucDemandeFragment).updateConfirmButtonState()
            // Kinds 20 to 22 leave everything to the owner, which reads its own fields.
            20 -> (owner as NewbornDeclarationFragment2).updateSubmitState()
            21 -> (owner as NewbornFormFragment).updateSubmitState()
            22 -> (owner as ParentFormFragment).updateNextButton()
            // The doctor search needs an identifier.
            23 -> ((owner as MedecinFragment).binding!!.firstChild as Button).isEnabled = !s.isNullOrEmpty()
            24 -> (owner as montant.MontantFragment).run {
                tmpStepData.amount = (binding!!.tertiary as fr.ixneria.it.widget.ChampSaisieMontantFacture).saisieSansSuffixe.toDoubleOrNull()
                updateSubmitButton()
            }
            // Any non-empty text enables the button, even spaces alone, unlike kind 5.
            25 -> ((owner as medecin.PractitionerViewModel).binding!!.firstChild as Button).isEnabled = !s.isNullOrEmpty()
            // The amount typed in is the act's amount that the step saves.
            26 -> (owner as app.montant.MontantFragment).run {
                // Same parsing as kind 24, for a screen class in another package that then calls
                // its own updateConfirmButtonState.
                tmpStepData.amount = (binding!!.tertiary as fr.ixneria.it.widget.ChampSaisieMontantFacture).saisieSansSuffixe.toDoubleOrNull()
                updateConfirmButtonState()
            }
        }
    }
}
