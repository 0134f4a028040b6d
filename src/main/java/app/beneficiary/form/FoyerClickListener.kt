/*
 * Serves as the click listener for several controls of the beneficiary form, each choosing its
 * behaviour through actionCode. Codes 0 and 1 show an information dialog, code 2 validates the
 * member form, code 3 opens the nationality picker and any other code opens the relationship
 * picker. Validation checks each field in turn, marks the failing ones, focuses only the first
 * failure and scrolls to it. When no check fails, it copies the entered values into
 * fragment.beneficiaire and navigates to the household composition screen with the member in a
 * Bundle. Both pickers share the fragment's isLoaded flag, which prevents a second dialog from
 * opening while one is already up.
 */
package app.beneficiary.form

import android.os.Bundle
import android.view.View
import app.date.DateUtils
import dialog.AlertDialogBuilder
import app.enummap.Navigator
import app.host.AlertParams
import app.list.LibelleArrayAdapter
import app.tasks.IndexedRunnable
import fr.ixneria.it.metier.ServiceUtils
import fr.ixneria.it.tools.ScreenTag
import fr.ixneria.it.widget.ChampSaisieNew
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Period
import java.time.ZoneId
import java.util.Calendar

/**
 * Gere les actions sur les composant
 */
class FoyerClickListener(fragment: BeneficiaryFormFragment, private val actionCode: Int) : View.OnClickListener {

    private val fragment: BeneficiaryFormFragment = fragment

    override fun onClick(view: View?) {
        when (this.actionCode) {
            TOOLTIP_NIR -> ServiceUtils.showConfirmDialog(
                this.fragment.requireContext(),
                this.fragment.getString(2131952443),
                this.fragment.getString(2131952442),
            )

            TOOLTIP_CAF_NUMBER -> ServiceUtils.showConfirmDialog(
                this.fragment.requireContext(),
                this.fragment.getString(2131953205),
                this.fragment.getString(2131952613),
            )

            VALIDATE_MEMBER -> {
                // Focus is released before any field is read, and view!! throws
                // NullPointerException if the click arrives with a null view.
                this.fragment.releaseFocus(view!!)

                val binding = this.fragment.binding
                val beneficiaryCSS = this.fragment.beneficiaire

                // Les champs d'identite ne sont controles que pour un beneficiaire non rapatrie
                val sameFoyer = beneficiaryCSS?.estRapatrieAuto ?: true

                // isValid also means that no error has been seen yet: each check schedules a focus
                // task only while it is still true, so only the first failing field gets focus.
                var isValid = true
                // Failing fields are collected in check order, and fields[0] is the one scrolled
                // to.
                val fields: MutableList<ChampSaisieNew> = ArrayList()

                if (!sameFoyer) {
                    // binding!! throws if the view binding is null.
                    binding!!.lastNameField.let { field ->
                        if (!field.isValid()) {
                            // Erreur champ obligatoire
                            val valueError = fragment.getString(2131952611)
                            if (null != binding) {
                                val labelError  = fragment.getString(2131952633,
                                    fragment.getString(2131952612))
                                field.showError(valueError, labelError)
                                field.setError(true)
                                // Last name is the first check, so its focus task is posted
                                // unconditionally, one second later.
                                field.editText.postDelayed(FocusTask(fragment, 2), 1000L)
                            }
                            isValid = false
                            fields.add(field)
                        }
                    }

                    binding.firstNameField.let { field ->
                        if (!field.isValid()) {
                            // Erreur champ obligatoire
                            val valueError = fragment.getString(2131952611)
                            if (null != binding) {
                                val labelError  = fragment.getString(2131952635,
                                    fragment.getString(2131952612))
                                field.showError(valueError, labelError)
                                field.setError(true)
                                if (isValid) {
                                    field.editText.postDelayed(FocusTask(fragment, 1), 1000L)
                                }
                            }
                            isValid = false
                            fields.add(field)
                        }
                    }

                    // NIR
                    if (binding.nirField.saisie?.isNotEmpty() == true) {

                        // Verifie le format du NIR
                        binding.nirField.checkStandardFormat()

                        // Le NIR n'est pas au format standard
                        if (!binding.nirField.isStandardFormat) {
                            // Erreur format NIR incorrect
                            val valueError  = fragment.getString(2131952632)
                            if (null != binding) {
                                val labelError  = fragment.getString(2131952632)
                                binding.nirField.apply {
                                    this.showError(valueError, labelError)
                                    this.setError(true)
                                }

                                if (isValid) {
                                    binding.nirField.editText.postDelayed(
                                        BoundFocusTask(
                                            fragment,
                                            binding,
                                            2
                                        ), 1000L)
                                }
                            }
                            isValid = false
                            fields.add(binding.nirField)
                        } else {
                            // Le NIR est au format standard
                            // Verifie que la Date ast correcte
                            val dateChampSaisie = binding.dateField.calendar
                            binding.nirField.let { champ ->
                                // on definit le format du NIR
                                champ.defineFormat(champ.saisie)

                                // defineFormat must run first so that isFormatValid tests against
                                // the format chosen for this input.
                                var dateNIRIsOk = champ.isFormatValid()

                                // si le NIR est au bon format
                                if (dateNIRIsOk) {

                                    // calcul de la date du NIR
                                    val nir = champ.saisie
                                    // At least 6 characters are required so that characters 1 to 4
                                    // can be sliced safely.
                                    if(nir.isNotEmpty() && nir.length > 5) {

                                        // on recupere le mois et l'annee de la date de naissance,
                                        // l'annee est sur 4 chiffres
                                        val anneeProposee = dateChampSaisie.get(Calendar.YEAR)
                                        // Calendar.MONTH is zero-based, hence the + 1.
                                        val moisProposee = dateChampSaisie.get(Calendar.MONTH) + 1

                                        // on recupere l'annee de la date de naissance telle qu'elle
                                        // apparaitrait dans le NIR
                                        var anneeNIR = 1900
                                        // The century is taken from the entered birth year, not
                                        // from the NIR.
                                        if (anneeProposee >= 2000) {
                                            anneeNIR = 2000
                                        }

                                        // The year digits are characters 1-2 and the month digits
                                        // are characters 3-4. For example, a birth date in March
                                        // 1985 with characters 1 to 4 equal to "8503" gives 1900 +
                                        // 85 = 1985 and month 3, which match. toInt throws
                                        // NumberFormatException if these characters are not
                                        // digits.
                                        anneeNIR += nir.substring(1, 5).substring(0, 2).toInt()

                                        // calcul du mois de naissance contenu dans le NIR
                                        val moisNIR = nir.substring(1, 5).substring(2).toInt()

                                        // comparaison des dates proposee et de celle du nir
                                        dateNIRIsOk = (anneeProposee == anneeNIR && moisProposee == moisNIR)
                                    } else {
                                        dateNIRIsOk = false
                                    }
                                }
                                // The NIR error state is set from the date comparison, so a
                                // consistent NIR clears any previous error.
                                binding.nirField.setError(!dateNIRIsOk)

                                // On a mismatch, both the date and NIR fields show the same
                                // message, but only the date field is added to fields and may
                                // receive focus.
                                if (!dateNIRIsOk) {
                                    // Erreur date de naissance incoherer avec le nir
                                    val valueError  = fragment.getString(2131952608)
                                    if (null != binding) {
                                        binding.dateField.apply {
                                            this.showError(valueError, valueError)
                                            this.setError(true)
                                        }

                                        if (isValid) {
                                            binding.dateField.postDelayed(FocusTask(fragment, 0), 1000L)
                                        }
                                    }

                                    val value  = fragment.getString(2131952608)
                                    if (null != binding) {
                                        binding.nirField.apply {
                                            this.showError(value, value)
                                            this.setError(true)
                                        }
                                    }

                                    isValid = false
                                    fields.add(binding.dateField)
                                }
                            }
                        }
                    }
                }

                // NATIONALITE
                if (binding!!.secondListField.saisie.isNullOrEmpty()) {
                    val valueError = fragment.getString(2131952610)
                    if (null != binding) {
                        binding.secondListField.apply {
                            this.showError(valueError, valueError)
                            this.setError(true)
                        }

                        if (isValid) {
                            binding.secondListField.editText.postDelayed(
                                BoundFocusTask(
                                    fragment,
                                    binding,
                                    0
                                ), 1000L)
                        }
                    }

                    isValid = false
                    fields.add(binding.secondListField)
                }

                // LIEN DE PARENTE
                if (binding.firstListField.saisie.isNullOrEmpty()) {
                    val valueError = fragment.getString(2131952609)
                    fragment.fillField(valueError, isValid)

                    isValid = false
                    fields.add(binding.firstListField)
                }

                // NUMERO ALLOCATAIRE
                binding.allowanceNumberField.let { champ ->
                    // Teste si format valide
                    val pError = !champ.isFormatValid() && champ.editText.text.toString().isNotEmpty()
                    champ.setError(pError)
                    if (pError) {
                        // Erreur format numero allocataire
                        val valueError  = fragment.getString(2131953223)

                        if (null != binding) {
                            val labelError  = fragment.getString(2131952634)
                            champ.apply {
                                this.showError(valueError, labelError)
                                this.setError(true)
                            }

                            if (isValid) {
                                champ.editText.postDelayed(
                                    BoundFocusTask(
                                        fragment,
                                        binding,
                                        1
                                    ), 1000L)
                            }
                        }

                        isValid = false
                        fields.add(binding.allowanceNumberField)
                    }
                }

                // Lien de parente CONJOINT
                if (this.fragment.hasConjoint &&
                    fragment.beneficiaire != null &&
                    fragment.beneficiaire?.lienParente != null &&
                     fragment.beneficiaire?.lienParente?.code == "CONJOINT") {
                    val valueError = fragment.getString(2131952440)
                    fragment.fillField(valueError, isValid)
                    isValid = false
                    fields.add(binding.firstListField)
                }

                // Scroll to first error field
                if (fields.isNotEmpty()) {
                    // The scroll is posted to the scroll view so that it runs after the error
                    // states are laid out.
                    binding.scrollView.post(
                        IndexedRunnable(
                            12,
                            fragment,
                            fields[0]
                        )
                    )
                }

                // Save and continue
                if (isValid) {
                    // on met a jour le beneficiaire avec les donnees saisies
                    if (!sameFoyer) {
                        fragment.beneficiaire?.nom = binding.lastNameField.saisie
                        fragment.beneficiaire?.prenom = binding.firstNameField.saisie
                        // The birth date is stored as a yyyyMMdd string built from the date
                        // field's Calendar.
                        fragment.beneficiaire?.dateNaissance = DateUtils.format("yyyyMMdd", binding.dateField.calendar)

                        // reset moins seize ans
                        fragment.beneficiaire?.let {
                            val mindate = binding.dateField.calendar
                            val today = DateUtils.calendar
                            val period = Period.between(
                                LocalDateTime.ofInstant(
                                    mindate.toInstant(),
                                    ZoneId.systemDefault()).toLocalDate(),
                                LocalDate.now())
                            // Period.between counts completed years up to today, so a member one
                            // day short of the sixteenth birthday gives 15 and is flagged as under
                            // sixteen.
                            it.moinsSeizeAns = period.years < 16
                        }

                        fragment.beneficiaire?.nir = binding.nirField.saisie
                    }

                    // Allowance number, alternating custody, RSA applicant and estOptionnel are
                    // written for every member, even when the identity fields were not.
                    fragment.beneficiaire?.numeroAllocataire = binding.allowanceNumberField.saisie
                    fragment.beneficiaire?.gardeAlternee = binding.secondRadio.isChecked
                    fragment.beneficiaire?.demandeurRSA = binding.firstRadio.isChecked
                    fragment.beneficiaire?.estOptionnel = true

                    // Si ajout d'un nouveau beneficiaire
                    if (!fragment.hasBeneficiary) {
                        fragment.beneficiaire?.generateId()
                    }

                    val params = Bundle()
                    // The member travels to the household composition screen as a Serializable
                    // under the key "CSS_MEMBER".
                    params.putSerializable("CSS_MEMBER", fragment.beneficiaire)
                    Navigator.getInstance().navigate(ScreenTag.CSS_COMPOSITION_FOYER_TAG, params)
                }

            }

            NATIONALITY -> {
                this.fragment.releaseFocus(view!!)
                // The flag is set before the dialog is shown, so repeated taps do not stack
                // pickers; it is not cleared in this class.
                if (!this.fragment.isLoaded) {
                    this.fragment.isLoaded = true
                    val builderSingle = AlertDialogBuilder(this.fragment.requireContext())
                    // listeNationalite!! throws if the nationality list has not been loaded.
                    val arrayAdapter = LibelleArrayAdapter(this.fragment.requireContext(), this.fragment.listeNationalite!!)
                    // Index 0 is passed to both the choice and cancel listeners for nationality;
                    // the relationship picker below uses 1.
                    val choiceListener = BeneficiaryChoiceListener(this.fragment, 0)
                    val alertParams = builderSingle.params as AlertParams
                    alertParams.adapter = arrayAdapter
                    alertParams.onClickListener = choiceListener
                    alertParams.onCancelListener = ChoiceItemListener(this.fragment, 0)
                    builderSingle.create().show()
                }
            }

            else -> {
                this.fragment.releaseFocus(view!!)
                if (!this.fragment.isLoaded) {
                    this.fragment.isLoaded = true
                    val builderSingle = AlertDialogBuilder(this.fragment.requireContext())
                    val arrayAdapter = LibelleArrayAdapter(this.fragment.requireContext(), this.fragment.listeParente!!)
                    val choiceListener = BeneficiaryChoiceListener(this.fragment, 1)
                    val alertParams = builderSingle.params as AlertParams
                    alertParams.adapter = arrayAdapter
                    alertParams.onClickListener = choiceListener
                    alertParams.onCancelListener = ChoiceItemListener(this.fragment, 1)
                    builderSingle.create().show()
                }
            }
        }
    }

    /**
     * Action codes are handed in by whoever builds the listener; no relationship constant is
     * declared because that case is the else branch.
     */
    companion object {
        private const val TOOLTIP_NIR = 0
        private const val TOOLTIP_CAF_NUMBER = 1
        private const val VALIDATE_MEMBER = 2
        private const val NATIONALITY = 3
    }
}
