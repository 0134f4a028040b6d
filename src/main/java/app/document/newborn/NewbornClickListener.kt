/*
 * Handles clicks on the newborn declaration form and picks its behaviour from the action code
 * given at construction. Code 0 requests help content. Codes 1 and 2 reveal or hide the extra
 * first-name fields. Code 3 validates the form and opens the summary screen, and any other code
 * replays the birthplace field's focus handler. The listener reads and writes the fragment's
 * binding, mEnfant and mDemandeNouveauNe directly. Because it dereferences binding with !!, clicks
 * for codes 1 and up must only arrive while the fragment's view exists.
 */
package app.document.newborn

import app.ui.BaseActivity
import app.attestation.ResponseHandler
import app.enummap.Navigator
import android.os.Bundle
import android.view.View
import fr.ixneria.it.R
import fr.ixneria.it.entityto.pgm1.DateNaissanceTO
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.AppSection2
import fr.ixneria.it.tools.DemandeType
import fr.ixneria.it.tools.HelpSection
import fr.ixneria.it.tools.ScreenTag
import java.util.ArrayList

/**
 * One instance is made per button, and action fixes which branch of onClick runs for every click
 * on it.
 */
class NewbornClickListener(val fragment: NewbornDeclarationFragment2, val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            /* Aide */
            0 -> {
                (fragment.activity as BaseActivity).showProgress()
                // The progress indicator is shown first, and the handler built on the host
                // activity is passed to the content request as its callback.
                val callback = ResponseHandler(20, fragment.activity)
                ServiceCalls.requestContent(AppSection2.DEMANDES, HelpSection.AIDE, DemandeType.DECLARATION_NOUVEAU_NE_V2,
                    callback, fragment)
            }

            /* Ajouter autre prénom */
            1 -> {
                val binding = fragment.binding!!
                binding.nouveauneButtonSupprimerPrenom.visibility = View.VISIBLE

                // Fields are revealed in order. From both hidden, the first click shows the second
                // field, and the next shows the third and hides the add button. This caps the form
                // at three first names.
                if (binding.nouveauneFormulaireSecondPrenom.visibility == View.VISIBLE) {
                    binding.nouveauneFormulaireTroisiemePrenom.visibility = View.VISIBLE
                    binding.nouveauneButtonAjouterPrenom.visibility = View.GONE
                } else  binding.nouveauneFormulaireSecondPrenom.visibility = View.VISIBLE

                // Runs after each change to the set of visible fields, here and in the removal
                // branch.
                fragment.updateSubmitState()
            }

            /* Supprimer prénom */
            2 -> {
                val binding = fragment.binding!!
                binding.nouveauneButtonAjouterPrenom.visibility = View.VISIBLE

                // Removal undoes adding in reverse order: the third field goes first, and the
                // remove button hides only when the second field goes. Clearing the text matters
                // because step 3 copies extra names by emptiness, not visibility, so a hidden
                // field that kept its text would still be submitted.
                if (binding.nouveauneFormulaireTroisiemePrenom.visibility == View.VISIBLE) {
                    binding.nouveauneFormulaireTroisiemePrenom.visibility = View.GONE
                    binding.nouveauneFormulaireTroisiemePrenom.editText.text.clear()
                }
                else {
                    binding.nouveauneFormulaireSecondPrenom.visibility = View.GONE
                    binding.nouveauneFormulaireSecondPrenom.editText.text.clear()
                    binding.nouveauneButtonSupprimerPrenom.visibility = View.GONE
                }

                fragment.updateSubmitState()
            }

            /* Bouton suivant */
            3 -> {
                val binding = fragment.binding!!

                // The four required fields must all be valid to continue. Error messages are set
                // here only for the first name and the name.
                var isContinue = binding.nouveauneFormulaireNom.isValid()
                        && binding.nouveauneFormulairePrenom.isValid()
                        && binding.nouveauneFormulaireDatenaissance.isValid()
                        && binding.nouveauneFormulaireDepartementnaissance.isValid()
                if (!isContinue) {
                    if (!binding.nouveauneFormulairePrenom.isValid())
                        binding.nouveauneFormulairePrenom.showError(fragment.getString(R.string.errorCorrectValues))
                    if (!binding.nouveauneFormulaireNom.isValid())
                        binding.nouveauneFormulaireNom.showError(fragment.getString(R.string.errorEmpty))
                }

                // Extra first names are checked only while visible. Their error text is shown only
                // when they hold input, but their validity still gates continuing.
                if (binding.nouveauneFormulaireSecondPrenom.visibility == View.VISIBLE) {
                    isContinue = isContinue && binding.nouveauneFormulaireSecondPrenom.isValid()
                    if (!binding.nouveauneFormulaireSecondPrenom.saisie.isNullOrEmpty() && !binding.nouveauneFormulaireSecondPrenom.isValid())
                        binding.nouveauneFormulaireSecondPrenom.showError(fragment.getString(R.string.errorCorrectValues))
                }
                if (binding.nouveauneFormulaireTroisiemePrenom.visibility == View.VISIBLE) {
                    isContinue = isContinue && binding.nouveauneFormulaireTroisiemePrenom.isValid()
                    if (!binding.nouveauneFormulaireTroisiemePrenom.saisie.isNullOrEmpty() && !binding.nouveauneFormulaireTroisiemePrenom.isValid())
                        binding.nouveauneFormulaireTroisiemePrenom.showError(fragment.getString(R.string.errorCorrectValues))
                }

                if (isContinue) {
                    fragment.mEnfant.apply {
                        nom = binding.nouveauneFormulaireNom.saisie
                        prenom = binding.nouveauneFormulairePrenom.saisie

                        // The list is rebuilt on each submit so repeated clicks do not accumulate
                        // names. For example, second "Marie" and third empty gives ["Marie"].
                        prenoms = ArrayList()
                        if (binding.nouveauneFormulaireSecondPrenom.saisie.isNotEmpty())
                            prenoms.add(binding.nouveauneFormulaireSecondPrenom.saisie)
                        if (binding.nouveauneFormulaireTroisiemePrenom.saisie.isNotEmpty())
                            prenoms.add(binding.nouveauneFormulaireTroisiemePrenom.saisie)

                        // A fresh date object holds the birth date converted by
                        // ParseJson.convertDateToJson from the field's text.
                        dateNaissance = DateNaissanceTO()
                        dateNaissance?.dateNaissance = fr.ixneria.it.metier.ParseJson.convertDateToJson(binding.nouveauneFormulaireDatenaissance.saisie)
                        communeSaisie = binding.nouveauneFormulaireDepartementnaissance.saisie
                    }

                    fragment.mDemandeNouveauNe.enfant = fragment.mEnfant
                    val bundle = Bundle()
                    // The whole request is passed under "ARG_INFOS", the same key
                    // NewbornDeclarationFragment reads its request from.
                    bundle.putSerializable("ARG_INFOS", fragment.mDemandeNouveauNe)
                    Navigator.getInstance().showScreen(ScreenTag.DEMANDE_NOUVEAUNERESUME_TAG, bundle)
                } else {
                    // Scroll priority is first name, then second and third names (only when they
                    // hold text), then name. Each return stops at the first scroll. The date and
                    // birthplace fields are never scrolled to.
                    if (!binding.nouveauneFormulairePrenom.isValid()) fragment.scrollToErrorField(binding.nouveauneFormulairePrenom)
                    else {
                        if (binding.nouveauneFormulaireSecondPrenom.visibility == View.VISIBLE && !binding.nouveauneFormulaireSecondPrenom.saisie.isNullOrEmpty()) {
                            if (!binding.nouveauneFormulaireSecondPrenom.isValid()) {
                                fragment.scrollToErrorField(binding.nouveauneFormulaireSecondPrenom)
                                return
                            }
                        }
                        if (binding.nouveauneFormulaireTroisiemePrenom.visibility == View.VISIBLE && !binding.nouveauneFormulaireTroisiemePrenom.saisie.isNullOrEmpty()) {
                            if (!binding.nouveauneFormulaireTroisiemePrenom.isValid()) {
                                fragment.scrollToErrorField(binding.nouveauneFormulaireTroisiemePrenom)
                                return
                            }
                        }
                        if (!binding.nouveauneFormulaireNom.isValid()) fragment.scrollToErrorField(binding.nouveauneFormulaireNom)
                    }
                }
            }
            // Listener commun, vérification validation combo commune
            else -> {
                val binding = fragment.binding!!
                // Forwards the click to the birthplace field's focus listener as if it had just
                // gained focus, passing the clicked view rather than the edit text.
                binding.nouveauneFormulaireDepartementnaissance.editText.onFocusChangeListener.onFocusChange(v, true)
            }
        }
    }
}
