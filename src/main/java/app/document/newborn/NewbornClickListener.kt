package app.document.newborn

import app.ui.BaseActivity
import app.attestation.ResponseHandler
import app.enummap.Navigator
import android.os.Bundle
import android.view.View
import com.google.android.material.button.MaterialButton
import fr.ixneria.it.R
import fr.ixneria.it.entityto.pgm1.DateNaissanceTO
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.AppSection2
import fr.ixneria.it.tools.DemandeType
import fr.ixneria.it.tools.HelpSection
import fr.ixneria.it.tools.ScreenTag
import fr.ixneria.it.widget.ChampSaisieDateNew
import fr.ixneria.it.widget.ChampSaisieNew
import fr.ixneria.it.widget.ChampSaisieNomNew
import java.util.ArrayList

/**
 * Handles the clicks of the newborn form; action picks the behaviour: 0 help, 1 add a first name,
 * 2 remove one, 3 next, anything else replays the commune focus check.
 */
class NewbornClickListener(val fragment: NewbornDeclarationFragment2, val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            /* Aide */
            0 -> {
                (fragment.activity as BaseActivity).showProgress()
                // The help request shows a progress indicator first; the callback gets the code 20
                // and the activity.
                val callback = ResponseHandler(20, fragment.activity)
                ServiceCalls.requestContent(AppSection2.DEMANDES, HelpSection.AIDE, DemandeType.DECLARATION_NOUVEAU_NE_V2,
                    callback, fragment)
            }

            /* Ajouter autre prénom */
            1 -> {
                val binding = fragment.binding!!
                (binding.nouveauneButtonSupprimerPrenom as MaterialButton).visibility = View.VISIBLE

                // First names are added in order: the second field first, then the third, after
                // which the add button is hidden, so at most two extra fields are shown.
                if ((binding.nouveauneFormulaireSecondPrenom as ChampSaisieNomNew).visibility == View.VISIBLE) {
                    (binding.nouveauneFormulaireTroisiemePrenom as ChampSaisieNomNew).visibility = View.VISIBLE
                    (binding.nouveauneButtonAjouterPrenom as MaterialButton).visibility = View.GONE
                } else  (binding.nouveauneFormulaireSecondPrenom as ChampSaisieNomNew).visibility = View.VISIBLE

                fragment.updateSubmitState()
            }

            /* Supprimer prénom */
            2 -> {
                val binding = fragment.binding!!
                (binding.nouveauneButtonAjouterPrenom as MaterialButton).visibility = View.VISIBLE

                // Removal undoes the last addition: the third field goes before the second, and
                // the remove button hides once no extra field is left.
                if ((binding.nouveauneFormulaireTroisiemePrenom as ChampSaisieNomNew).visibility == View.VISIBLE) {
                    (binding.nouveauneFormulaireTroisiemePrenom as ChampSaisieNomNew).visibility = View.GONE
                    (binding.nouveauneFormulaireTroisiemePrenom as ChampSaisieNomNew).editText.text.clear()
                }
                else {
                    (binding.nouveauneFormulaireSecondPrenom as ChampSaisieNomNew).visibility = View.GONE
                    (binding.nouveauneFormulaireSecondPrenom as ChampSaisieNomNew).editText.text.clear()
                    (binding.nouveauneButtonSupprimerPrenom as MaterialButton).visibility = View.GONE
                }

                fragment.updateSubmitState()
            }

            /* Bouton suivant */
            3 -> {
                val binding = fragment.binding!!

                // The && stops at the first invalid field, so later fields are not validated once
                // one fails.
                var isContinue = (binding.nouveauneFormulaireNom as ChampSaisieNomNew).isValid()
                        && (binding.nouveauneFormulairePrenom as ChampSaisieNomNew).isValid()
                        && (binding.nouveauneFormulaireDatenaissance as ChampSaisieDateNew).isValid()
                        && (binding.nouveauneFormulaireDepartementnaissance as ChampSaisieNew).isValid()
                if (!isContinue) {
                    if (!(binding.nouveauneFormulairePrenom as ChampSaisieNomNew).isValid())
                        (binding.nouveauneFormulairePrenom as ChampSaisieNomNew).showError(fragment.getString(R.string.errorCorrectValues))
                    if (!(binding.nouveauneFormulaireNom as ChampSaisieNomNew).isValid())
                        (binding.nouveauneFormulaireNom as ChampSaisieNomNew).showError(fragment.getString(R.string.errorEmpty))
                }

                // Extra first-name fields count toward validity only while they are visible.
                if ((binding.nouveauneFormulaireSecondPrenom as ChampSaisieNomNew).visibility == View.VISIBLE) {
                    isContinue = isContinue && (binding.nouveauneFormulaireSecondPrenom as ChampSaisieNomNew).isValid()
                    if (!(binding.nouveauneFormulaireSecondPrenom as ChampSaisieNomNew).saisie.isNullOrEmpty() && !(binding.nouveauneFormulaireSecondPrenom as ChampSaisieNomNew).isValid())
                        (binding.nouveauneFormulaireSecondPrenom as ChampSaisieNomNew).showError(fragment.getString(R.string.errorCorrectValues))
                }
                if ((binding.nouveauneFormulaireTroisiemePrenom as ChampSaisieNomNew).visibility == View.VISIBLE) {
                    isContinue = isContinue && (binding.nouveauneFormulaireTroisiemePrenom as ChampSaisieNomNew).isValid()
                    if (!(binding.nouveauneFormulaireTroisiemePrenom as ChampSaisieNomNew).saisie.isNullOrEmpty() && !(binding.nouveauneFormulaireTroisiemePrenom as ChampSaisieNomNew).isValid())
                        (binding.nouveauneFormulaireTroisiemePrenom as ChampSaisieNomNew).showError(fragment.getString(R.string.errorCorrectValues))
                }

                // The extra names are rebuilt on every submit; blank fields are skipped, so an
                // empty second field with a filled third one stores a single-entry list.
                if (isContinue) {
                    fragment.mEnfant.apply {
                        nom = (binding.nouveauneFormulaireNom as ChampSaisieNomNew).saisie
                        prenom = (binding.nouveauneFormulairePrenom as ChampSaisieNomNew).saisie

                        prenoms = ArrayList()
                        if ((binding.nouveauneFormulaireSecondPrenom as ChampSaisieNomNew).saisie.isNotEmpty())
                            prenoms.add((binding.nouveauneFormulaireSecondPrenom as ChampSaisieNomNew).saisie)
                        if ((binding.nouveauneFormulaireTroisiemePrenom as ChampSaisieNomNew).saisie.isNotEmpty())
                            prenoms.add((binding.nouveauneFormulaireTroisiemePrenom as ChampSaisieNomNew).saisie)

                        dateNaissance = DateNaissanceTO()
                        dateNaissance?.dateNaissance = fr.ixneria.it.metier.ParseJson.convertDateToJson((binding.nouveauneFormulaireDatenaissance as ChampSaisieDateNew).saisie)
                        communeSaisie = (binding.nouveauneFormulaireDepartementnaissance as ChampSaisieNew).saisie
                    }

                    // The updated request travels to the summary screen under the same "ARG_INFOS"
                    // key this screen reads.
                    fragment.mDemandeNouveauNe.enfant = fragment.mEnfant
                    val bundle = Bundle()
                    bundle.putSerializable("ARG_INFOS", fragment.mDemandeNouveauNe)
                    Navigator.getInstance().showScreen(ScreenTag.DEMANDE_NOUVEAUNERESUME_TAG, bundle)
                } else {
                    // Only one field is scrolled to, checked in this order: first name, second
                    // name, third name, last name. An empty extra field is never the scroll
                    // target.
                    if (!(binding.nouveauneFormulairePrenom as ChampSaisieNomNew).isValid()) fragment.scrollToErrorField(binding.nouveauneFormulairePrenom as ChampSaisieNomNew)
                    else {
                        if ((binding.nouveauneFormulaireSecondPrenom as ChampSaisieNomNew).visibility == View.VISIBLE && !(binding.nouveauneFormulaireSecondPrenom as ChampSaisieNomNew).saisie.isNullOrEmpty()) {
                            if (!(binding.nouveauneFormulaireSecondPrenom as ChampSaisieNomNew).isValid()) {
                                fragment.scrollToErrorField(binding.nouveauneFormulaireSecondPrenom as ChampSaisieNomNew)
                                return
                            }
                        }
                        if ((binding.nouveauneFormulaireTroisiemePrenom as ChampSaisieNomNew).visibility == View.VISIBLE && !(binding.nouveauneFormulaireTroisiemePrenom as ChampSaisieNomNew).saisie.isNullOrEmpty()) {
                            if (!(binding.nouveauneFormulaireTroisiemePrenom as ChampSaisieNomNew).isValid()) {
                                fragment.scrollToErrorField(binding.nouveauneFormulaireTroisiemePrenom as ChampSaisieNomNew)
                                return
                            }
                        }
                        if (!(binding.nouveauneFormulaireNom as ChampSaisieNomNew).isValid()) fragment.scrollToErrorField(binding.nouveauneFormulaireNom as ChampSaisieNomNew)
                    }
                }
            }
            // Listener commun, vérification validation combo commune
            else -> {
                // Calls the commune field's own focus listener with a gain of focus so that its
                // check runs on a click too.
                val binding = fragment.binding!!
                (binding.nouveauneFormulaireDepartementnaissance as ChampSaisieNew).editText.onFocusChangeListener.onFocusChange(v, true)
            }
        }
    }
}
