/*
 * Edits one household member in a form screen. onViewCreated takes a cloned member and the
 * relationship and nationality lists from the arguments, then fills the views. An auto-repatriated
 * member gets read-only identity summaries; any other member gets editable inputs. Each input is
 * bound to the submit button along with the shared fieldsViews list, and radio callbacks write
 * choices straight back into beneficiaire. Views, binding and fieldsViews are set up in
 * onCreateView/onViewCreated and torn down in onDestroyView, so anything touching binding works
 * only while the view exists.
 */
package app.beneficiary.form

import app.base.BaseScreenFragment
import app.ui.BaseActivity
import app.date.DateUtils
import app.binding.FormScreenBinding
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS
import fr.ixneria.it.entityto.CodeLibelleTO
import fr.ixneria.it.tools.AttachmentUtils
import fr.ixneria.it.tools.EvvovexScreen
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.TagC2S
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.widget.CustomRadioButtonComponent
import fr.ixneria.it.widget.SelectionMode
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import java.text.ParseException
import java.time.DateTimeException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class BeneficiaryFormFragment : BaseScreenFragment() {
    private var _binding: FormScreenBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because onDestroyView sets _binding back to null; touching it outside that
     * window throws.
     */
    val binding get() = _binding!!
    /**
     * Holds the result of data.clone() when a member is passed, otherwise a new empty
     * BeneficiaireCSS; the radio listeners write into this object, not into the argument.
     */
    var beneficiaire: BeneficiaireCSS? = null
    var isLoaded = false
    /**
     * Set to true only when the arguments carry CSS_MEMBER; later it gates binding of the
     * allowance number field.
     */
    var hasBeneficiary = false
    /**
     * Read from CSS_HAS_CONJOINT; decides whether picking CONJOINT in the relationship list is
     * written into the field.
     */
    var hasConjoint = false
    /**
     * Positions from list clicks index into these two lists with !!, so they must be filled in
     * onViewCreated before any list item can be chosen.
     */
    var listeParente: ArrayList<CodeLibelleTO>? = null
    var listeNationalite: ArrayList<CodeLibelleTO>? = null
    /**
     * Character cap applied to the last-name and first-name inputs.
     */
    private val maxLength = 30
    /**
     * One list shared by every bindToButton/bindList call. It is cleared in onDestroyView so a
     * recreated view does not keep views from the old one.
     */
    private val fieldsViews = ArrayList<View?>()

    /**
     * Only sends a tracking tag; attached to helpIcon, while the next listener is attached to
     * backIcon.
     */
    private val onButtonCClick = View.OnClickListener {
        AppUtils2.trackTag(
            TagC2S(EvvovexScreen.C_DEPENDANT_QUESTION),
            requireContext())
    }

    private val onButtonBClick = View.OnClickListener {
        AppUtils2.trackTag(
            TagC2S(EvvovexScreen.B_DEPENDANT_QUESTION),
            requireContext())
    }

    private val onButtonDClick = View.OnClickListener { view ->
        releaseFocus(view)
    }

    /**
     * CONJOINT is written into the field only when hasConjoint is true, with a delayed focus
     * release. Otherwise it only sends the TERMINER tag and the field keeps its previous text.
     * Example: if hasConjoint is false and the user taps CONJOINT, only the tag goes out. Any
     * other code is written with requestFocus false.
     */
    private val onListeParenteChanged = AdapterView.OnItemClickListener { _, _, position, _ ->

        if (listeParente!![position].code.equals("CONJOINT")) {
            if (hasConjoint) {
                fillField(
                    listeParente!![position].libelle.uppercase(Locale.getDefault()), true)
                return@OnItemClickListener
            }

            AppUtils2.trackTag(
                TagC2S(
                    EvvovexScreen.TERMINER),
                requireContext())

            return@OnItemClickListener
        }
        fillField(listeParente!![position].libelle.uppercase(Locale.getDefault()), false)
    }

    private val onNationaliteChanged = AdapterView.OnItemClickListener { _, _, position, _ ->
        val libelle = listeNationalite!![position].libelle.uppercase(Locale.getDefault())
        // The uppercased label is passed as both arguments of setValue.
        binding.secondListField.setValue(libelle, libelle)
    }

    fun releaseFocus(view: View) {
        // Focus moves to subtitleView first so the input gives it up before the keyboard is
        // hidden.
        binding.subtitleView.requestFocus()
        AppUtils.hideKeyboard(requireContext(), view)
    }

    fun fillField(idText: String?, requestFocus: Boolean) {
        // Returns silently when the view is already destroyed.
        with(_binding ?: return) {
            firstListField.setValue(idText, idText)
            firstListField.setValidState(true)
            // Checks the code stored in beneficiaire, not the item just picked, before making the
            // announcement.
            if (hasConjoint && beneficiaire?.lienParente?.code == "CONJOINT") {
                firstListField.editText.announceForAccessibility(getString(2131952440))
            }
            if (requestFocus) {
                // The 1000 ms delay runs after the view may be gone. releaseFocus dereferences
                // binding with !!, so _binding is checked again inside the runnable.
                firstListField.editText.postDelayed(Runnable {
                    if (_binding != null) releaseFocus(firstListField)
                }, 1000)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        _binding = FormScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not only on first display.
        AppUtils2.trackTag(TagC2S(EvvovexScreen.E2_FORMULAIRE_BENEFICIAIRE), requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared together with the binding so the list never outlives the views it holds.
        fieldsViews.clear()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments nothing is filled: beneficiaire becomes an empty object below and both
        // lists stay null.
        arguments?.let { arguments ->
            (arguments.getSerializable("CSS_MEMBER") as BeneficiaireCSS?)?.let { data ->
                beneficiaire = data.clone()
                hasBeneficiary = true

                // Cas rapatriement auto
                if (beneficiaire?.estRapatrieAuto == true) {
                    // Auto-repatriated members cannot edit identity data. The input fields are
                    // hidden and read-only text views in the top and bottom sections show name,
                    // first name, birth date and NIR.
                    binding.lastNameField.visibility = View.GONE
                    binding.firstNameField.visibility = View.GONE
                    binding.dateField.visibility = View.GONE
                    binding.nirField.visibility = View.GONE
                    binding.allowanceNumberField.visibility = View.GONE
                    binding.valueView.visibility = View.GONE

                    binding.topSection.visibility = View.VISIBLE
                    binding.titleView.apply {
                        visibility = View.VISIBLE
                        text = getString(
                            2131952630,
                            beneficiaire?.prenom
                        )
                    }

                    binding.footerView.apply {
                        visibility = View.VISIBLE
                        text = getString(
                            2131952629,
                            beneficiaire?.prenom
                        )
                    }

                    binding.bottomSection.visibility = View.VISIBLE
                    binding.noteView.apply {
                        text = beneficiaire?.nom
                    }

                    binding.hintView.apply {
                        text = beneficiaire?.prenom
                    }

                    //Date
                    binding.labelView.apply {
                        text = DateUtils.formatDate(beneficiaire?.dateNaissance)
                        try {
                            contentDescription = beneficiaire?.dateNaissance?.let {
                                // The birth date is stored as yyyyMMdd and reformatted in long
                                // form for screen readers. Example: "20150304" becomes "04 March
                                // 2015" under an English default locale.
                                LocalDate.parse(it, DateTimeFormatter.ofPattern("yyyyMMdd"))
                                    .format(DateTimeFormatter.ofPattern("dd MMMM yyyy"))
                            }
                        } catch (e: Exception) {
                            // Only date errors (DateTimeParseException included) blank the
                            // description; any other exception is rethrown.
                            if (e is DateTimeException) {
                                contentDescription = ""
                            } else throw e
                        }
                    }


                    //Nir
                    binding.errorView.apply {
                        // The NIR is formatted for display and spelled out for accessibility.
                        text = AppUtils.formatNir(beneficiaire?.nir)
                        contentDescription = AttachmentUtils.spellOut(beneficiaire?.nir)
                    }

                    binding.helpIcon.visibility = View.GONE
                    binding.firstListField.visibility = View.VISIBLE
                    binding.secondListField.visibility = View.VISIBLE
                    // The alternate-custody radio is hidden for a spouse.
                    binding.secondRadio.visibility = if (beneficiaire?.lienParente?.code == "CONJOINT")
                        View.GONE else {View.VISIBLE }
                    binding.firstRadio.visibility = View.VISIBLE
                    beneficiaire?.also {
                        //Nationalité
                        it.nationalite?.let { nationality ->
                            binding.secondListField.text =
                                nationality.libelle.uppercase(Locale.getDefault())
                        }

                        //LienParenté
                        it.lienParente?.let { lienParente ->
                            binding.firstListField.text =
                                lienParente.libelle.uppercase(Locale.getDefault())
                        }

                        //Numéro d'allocataire
                        it.numeroAllocataire?.let { AllocataireNumber ->
                            binding.allowanceNumberField.text = AllocataireNumber
                        }

                        binding.secondRadio.isChecked = it.gardeAlternee
                        binding.firstRadio.isChecked = it.demandeurRSA
                        // Submit starts enabled only when nationality and relationship are both
                        // set.
                        binding.submitButton.isEnabled =
                            it.nationalite != null && it.lienParente != null
                    }

                } else if (hasBeneficiary && beneficiaire?.estRapatrieAuto == false) {
                    binding.submitButton.isEnabled = true
                }

                // Runs for both kinds of member and overwrites the relationship, nationality,
                // allowance and radio values set above.
                beneficiaire?.also {
                    binding.lastNameField.initInput(requireContext())
                    binding.lastNameField.text = it.nom
                    binding.firstNameField.initInput(requireContext())
                    binding.firstNameField.text = it.prenom
                    binding.nirField.text = it.nir
                    if (it.estRapatrieAuto) {
                        val dateNaissance = it.dateNaissance
                        binding.dateField.text = DateUtils.formatDate(dateNaissance)
                    } else {
                        // Editable dates go through a Calendar. Example: "20150304" parses to 4
                        // March 2015 and shows "04/03/2015". On ParseException the calendar keeps
                        // the current date and time set by new GregorianCalendar(), and the error
                        // is only logged.
                        val dateNaissance = it.dateNaissance
                        val calendar: Calendar = GregorianCalendar()
                        try {
                            calendar.time = DateUtils.parse("yyyyMMdd", dateNaissance)
                        } catch (e: ParseException) {
                            Log.e("UtilsDate", e.message, e)
                        }
                        binding.dateField.setMDateSaisie(calendar)
                        binding.dateField.editText
                            .setText(DateUtils.format("dd/MM/yyyy", calendar))
                    }
                    binding.firstListField.text =
                        it.lienParente?.libelle?.uppercase(Locale.getDefault())
                    binding.allowanceNumberField.text = it.numeroAllocataire
                    if (it.lienParente?.code == "CONJOINT") {
                        // The allowance number field is made visible only for a spouse; this also
                        // reverses the GONE set above in the repatriated branch.
                        binding.allowanceNumberField.visibility = View.VISIBLE
                    }
                    binding.secondListField.text =
                        it.nationalite?.libelle?.uppercase(Locale.getDefault())
                    if (it.lienParente?.code == "CONJOINT") {
                        binding.secondRadio.visibility = View.GONE
                    }
                    binding.secondRadio.isChecked = it.gardeAlternee == true
                    binding.firstRadio.isChecked = it.demandeurRSA == true
                }

            }
            // Both list keys must be present: casting a missing value to List<*> throws. Elements
            // that are not CodeLibelleTO are dropped.
            listeParente = (arguments.getSerializable("LISTE_PARENTE") as List<*>)
                .filterIsInstanceTo<CodeLibelleTO, ArrayList<CodeLibelleTO>>(ArrayList())
            listeNationalite = (arguments.getSerializable("LISTE_NATIONALITE") as List<*>)
                .filterIsInstanceTo<CodeLibelleTO, ArrayList<CodeLibelleTO>>(ArrayList())
            hasConjoint = arguments.getBoolean("CSS_HAS_CONJOINT")
        }
        // Guarantees a non-null beneficiaire, so exactly one of the two branches below runs.
        if (beneficiaire == null) {
            beneficiaire = BeneficiaireCSS()
        }

        // The toolbar title and its description use the same string, chosen by the repatriated
        // flag.
        if (beneficiaire?.estRapatrieAuto == true) {
            (activity as? BaseActivity)?.setToolbarTitleAndDescription(
                getString(2131953644),
                getString(2131953644)
            )
        } else {
            (activity as? BaseActivity)?.setToolbarTitleAndDescription(
                getString(2131952444),
                getString(2131952444)
            )
        }

        (activity as? BaseActivity)?.backButton?.contentDescription =
            getString(2131954439)

        if (beneficiaire != null && beneficiaire?.estRapatrieAuto == true) {
            with(binding) {
                valueView.text = getString(
                    2131952439,
                    beneficiaire?.prenom
                )
                // Identity fields are locked, and the date click listener is removed so the date
                // cannot be changed by tapping.
                lastNameField.setEditable(false, false)
                firstNameField.setEditable(false, false)
                dateField.setEditable(false, false)
                dateField.editText.setOnClickListener(null)
                nirField.setEditable(false, false)

            }
        } else if (beneficiaire != null && beneficiaire?.estRapatrieAuto != true) {
            with(binding) {
                // Identity inputs join fieldsViews only when they are editable, so locked fields
                // are not passed to the submit binding.
                fieldsViews.add(lastNameField)
                fieldsViews.add(firstNameField)
                fieldsViews.add(dateField)
                fieldsViews.add(nirField)
            }
        }

        with(binding) {
            // Both list fields are always added, and every add happens before the first
            // bindToButton call. Each binding therefore receives the complete list.
            fieldsViews.add(secondListField)
            fieldsViews.add(firstListField)
            lastNameField.bindToButton(submitButton, fieldsViews)
            lastNameField.initInput(requireContext())
            lastNameField.setMTailleMaxSaisie(maxLength)
            lastNameField.applyMaxLength()

            firstNameField.bindToButton(submitButton, fieldsViews)
            firstNameField.initInput(requireContext())
            firstNameField.setMTailleMaxSaisie(maxLength)
            firstNameField.applyMaxLength()
            dateField.bindToButton(submitButton, fieldsViews)

            dateField.editText.hint = requireContext().getString(2131953188)
            val c: Calendar = DateUtils.today
            val day = c.timeInMillis
            // No lower bound and today as the upper bound, so only past or current birth dates are
            // in range.
            dateField.setRange(null, day)

            nirField.bindToButton(submitButton, fieldsViews)
            nirField.editText.hint =  requireContext().getString(2131953225)

            // Bound only when a member was passed and the field is still visible after the steps
            // above, for example for a spouse. The field is never added to fieldsViews.
            if (hasBeneficiary && allowanceNumberField.visibility == View.VISIBLE) {
                allowanceNumberField.bindToButton(submitButton, fieldsViews)
            }


            secondListField.bindList(onNationaliteChanged, submitButton, fieldsViews)

            firstListField.bindList(onListeParenteChanged, submitButton, fieldsViews)
            secondListField.setOnListClickListener(FoyerClickListener(this@BeneficiaryFormFragment, 3))
            firstListField.setOnListClickListener(FoyerClickListener(this@BeneficiaryFormFragment, 4))

            // Submit validates the member (focus dropped first) and goes back to the household.
            submitButton.setOnClickListener(FoyerClickListener(this@BeneficiaryFormFragment, 2))

            helpIcon.setOnClickListener(onButtonCClick)

            backIcon.setOnClickListener(onButtonBClick)
        }




        with(binding.secondRadio) {
            setText(getString(2131952441))
            // The radios' checked state was set earlier in onViewCreated, before these listeners
            // are attached, so that initial state is not written back.
            init()
            setTextSizeComponent(14f)
            setRadioTextMarginStart(0)
            setAccessibilityMode(SelectionMode.SINGLE_ITEM)
            setRadioContainerMarginStart(0f)

            // Alternate custody is written straight into beneficiaire.
            setOnCheckedChangeListener { _: CustomRadioButtonComponent, isChecked: Boolean ->
                beneficiaire?.gardeAlternee = isChecked
            }
        }

        with(binding.firstRadio) {
            val radioText = getString(2131952436)
            setText(radioText)
            init()
            setTextSizeComponent(14f)
            setRadioTextMarginStart(0)
            setRadioContainerMarginStart(0f)
            setAccessibilityMode(SelectionMode.SINGLE_ITEM)
            // The RSA flag is written straight into beneficiaire.
            setOnCheckedChangeListener { _: CustomRadioButtonComponent, isChecked: Boolean ->
                beneficiaire?.demandeurRSA = isChecked
            }
        }
    }
}
