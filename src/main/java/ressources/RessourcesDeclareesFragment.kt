/*
 * Shows and fills in an amount-entry form for one beneficiary's declared resources. The layout's
 * children are wrapped in an AmountFormHolder, the beneficiary and any earlier values are read
 * from the arguments, and each selected resource type reveals and pre-fills its rows. Each field
 * that becomes visible is added to champsSaisie, which then drives submit-button enabling through
 * bindSubmit and validateSaisies. The confirm button copies the fields into a clone of the
 * resources object, stores it on the beneficiary and goes back. Every binding!! access assumes the
 * window between onCreateView and onDestroyView, when binding is non-null.
 */
package ressources

import android.os.Build
import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS
import fr.ixneria.it.entityro.demandes.css.RessourcesDeclareesCSS
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.EvvovexScreen
import fr.ixneria.it.tools.TagC2S
import fr.ixneria.it.tools.capitalizeWords
import fr.ixneria.it.widget.ChampSaisieMontantNew
import fr.ixneria.it.widget.ChampSaisieNew
import fr.ixneria.it.widget.ChampSaisieNomNew
import app.base.BaseScreenFragment
import app.binding.AmountFormHolder
import app.ui.BaseActivity
import app.date.DateUtils
import app.css.CssStepViewModel
import ressources2.RessourceType

/**
 * State is kept in fields so that onViewCreated can fall back to values already held when the
 * arguments no longer carry them.
 */
class RessourcesDeclareesFragment : BaseScreenFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so view references are not held past the
     * view's life; every binding!! access throws outside that window.
     */
    var binding: AmountFormHolder? = null
    /**
     * Replaced from the arguments when they carry a beneficiary; otherwise the current value is
     * kept, so it can be set from outside before the view is created.
     */
    var beneficiaire: BeneficiaireCSS? = null
    /**
     * Source of the pre-filled values; the confirm listener replaces it with the rebuilt clone
     * from buildRessourcesDeclarees.
     */
    private var ressourcesDeclarees: RessourcesDeclareesCSS? = null
    /**
     * Maximum input length given to the nature name field in the AUTRES branch.
     */
    private val tailleMaxNature = 30
    /**
     * Fields that were shown with existing values, in registration order; only ChampSaisieNew
     * instances are ever added, through registerChamp, so the cast before bindSubmit holds.
     */
    private val champsSaisie = mutableListOf<View?>()

    /**
     * Shared with the host activity; its two month labels are parsed with the pattern "MM/yyyy" in
     * onViewCreated.
     */
    private val viewModel: CssStepViewModel by activityViewModels()

    /**
     * Used as the toolbar's info action; each click builds a new ClickHandler with this fragment
     * and 0 and hands it the view.
     */
    private val infoClickListener = View.OnClickListener {
        ClickHandler(this, 0).onClick(it)
    }

    /**
     * Attached to the submit button; same delegation as the info action, with 1.
     */
    private val primaryClickListener = View.OnClickListener {
        ClickHandler(this, 1).onClick(it)
    }

    /**
     * Attached to the confirm button. The values are rebuilt before going back, while the views
     * still exist. If ressourcesDeclarees is null, the build returns null and the beneficiary's
     * resources become null.
     */
    private val secondaryClickListener = View.OnClickListener {
        ressourcesDeclarees = buildRessourcesDeclarees()
        beneficiaire?.ressourcesDeclarees = ressourcesDeclarees
        requireActivity().onBackPressed()
    }

    /**
     * Skips a field that is already listed. When both manager types are selected, the same branch
     * runs twice and would otherwise register the tenth and second fields twice.
     */
    private fun registerChamp(csn: ChampSaisieNew) {
        if (!champsSaisie.contains(csn)) {
            champsSaisie.add(csn)
        }
    }

    /**
     * A non-empty value is shown and registered. An empty or null value hides the field and leaves
     * it out of validation; for example, a null donsFamiliaux hides the sixth field.
     */
    private fun fillChamp(csn: ChampSaisieNew, value: String?) {
        if (AppUtils.isNotEmpty(value)) {
            csn.editText.setText(value)
            csn.visibility = View.VISIBLE
            registerChamp(csn)
        } else {
            csn.visibility = View.GONE
        }
    }

    /**
     * Returns true only when every registered field has non-empty input and, if the name field is
     * registered, it also passes isValid. Because it is also called from onViewCreated, an invalid
     * name shows its error as soon as the screen opens.
     */
    fun validateSaisies(): Boolean {
        // first field left empty, focused later for accessibility
        var firstInvalidField: ChampSaisieNew? = null
        // firstOrNull stops at the first empty field and records it as it goes, so the comparison
        // with null is true only when no registered field is empty.
        var hasContent = champsSaisie
                .filterIsInstance<ChampSaisieNew>()
                .firstOrNull {
                    val isEmpty = !AppUtils.isNotEmpty(it.saisie)
                    if (isEmpty) firstInvalidField = it
                    isEmpty
                } == null
        // In this branch no field was empty, so firstInvalidField is still null; the name field
        // becomes the one that is announced and focused.
        if (hasContent) {
            // The name field is registered only by the AUTRES branch, and only when a stored
            // amount or nature exists.
            if (champsSaisie.contains(binding!!.nameField)) {
                hasContent = binding!!.nameField.isValid()
                if (!binding!!.nameField.isValid()) {
                    val fieldName = getString(R.string.css_spinner_ressources_autresRessourcesNature)
                    val focusNameField = firstInvalidField == null
                    binding?.run {
                        // The field's label string is passed both as the field name and as the
                        // argument of the error message.
                        nameField.showError(fieldName, getString(R.string.error_email_incorrect, fieldName))
                        nameField.setHighlighted(true)
                        // Posted on the edit text's queue and sent one second later; binding is
                        // read again then through safe calls, so nothing happens if the view has
                        // been destroyed.
                        if (focusNameField) nameField.editText.postDelayed({
                            binding?.nameField?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        }, 1000)
                    }
                    val fieldToFocus = firstInvalidField ?: binding!!.nameField
                    firstInvalidField = fieldToFocus
                    // A second delayed post requests accessibility focus on the same field after
                    // one second.
                    fieldToFocus.editText?.postDelayed({
                        firstInvalidField?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                    }, 1000)
                }
            }
        }
        // The result is used directly as the submit button's enabled state.
        return hasContent
    }

    /**
     * Clones the held object and overwrites each property from its field, amounts without their
     * suffix and the nature as typed. Hidden fields are read too. The field-to-property pairing
     * (for example tenth→remuneration, second→profit share) mirrors the pre-fill in onViewCreated
     * and must stay in step with it. Returns null when no source object is held.
     */
    fun buildRessourcesDeclarees(): RessourcesDeclareesCSS? {
        return ressourcesDeclarees?.clone()?.apply {
            pensionsEtObligationsAlimentairesRecues = binding!!.eighthAmountField.saisieSansSuffixe
            donsFamiliaux = binding!!.sixthAmountField.saisieSansSuffixe
            capitauxPlaces = binding!!.ninthAmountField.saisieSansSuffixe
            indemnitesExceptionnellesNonImposables = binding!!.seventhAmountField.saisieSansSuffixe
            autresRessources = binding!!.firstAmountField.saisieSansSuffixe
            autresRessourcesNature = binding!!.nameField.saisie
            chiffreAffaireMicroEntrepreneurBICAchats = binding!!.thirdAmountField.saisieSansSuffixe
            chiffreAffaireMicroEntrepreneurBICPrestationsServices = binding!!.fourthAmountField.saisieSansSuffixe
            chiffreAffaireMicroEntrepreneurBNC = binding!!.fifthAmountField.saisieSansSuffixe
            gerantsEtAssocieRemuneration = binding!!.tenthAmountField.saisieSansSuffixe
            gerantsEtAssociePartBenefice = binding!!.secondAmountField.saisieSansSuffixe
        }
    }

    /**
     * Finds a descendant by id and throws a NullPointerException that names the resource when it
     * is missing, so a layout mismatch fails during inflation rather than at first use.
     */
    private fun <T : View> View.requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Inflates without attaching to the container, then resolves every child up front before
     * building the holder.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_four_amounts, container, false)
        val confirmButton = view.requireChild<MaterialButton>(R.id.confirm_button)
        val titleText = view.requireChild<TextView>(R.id.title_text)
        val firstAmountField = view.requireChild<ChampSaisieMontantNew>(R.id.first_amount_field)
        val nameField = view.requireChild<ChampSaisieNomNew>(R.id.name_field)
        val secondAmountField = view.requireChild<ChampSaisieMontantNew>(R.id.second_amount_field)
        val thirdAmountField = view.requireChild<ChampSaisieMontantNew>(R.id.third_amount_field)
        val fourthAmountField = view.requireChild<ChampSaisieMontantNew>(R.id.fourth_amount_field)
        val fifthAmountField = view.requireChild<ChampSaisieMontantNew>(R.id.fifth_amount_field)
        val submitButton = view.requireChild<MaterialButton>(R.id.submit_button)
        val sixthAmountField = view.requireChild<ChampSaisieMontantNew>(R.id.sixth_amount_field)
        // Looked up only to make sure it exists; the scroll view is not kept.
        view.requireChild<NestedScrollView>(R.id.scroll)
        val firstLabel = view.requireChild<TextView>(R.id.label1_deux)
        val secondLabel = view.requireChild<TextView>(R.id.label1_un)
        val footerText = view.requireChild<TextView>(R.id.footer_text)
        val seventhAmountField = view.requireChild<ChampSaisieMontantNew>(R.id.seventh_amount_field)
        val summaryText = view.requireChild<TextView>(R.id.summary_text)
        val rowFour = view.requireChild<LinearLayout>(R.id.row_four)
        val rowFive = view.requireChild<LinearLayout>(R.id.row_five)
        val rowThree = view.requireChild<LinearLayout>(R.id.row_three)
        val rowTwo = view.requireChild<LinearLayout>(R.id.row_two)
        val rowOne = view.requireChild<LinearLayout>(R.id.row_one)
        val eighthAmountField = view.requireChild<ChampSaisieMontantNew>(R.id.eighth_amount_field)
        val noteText = view.requireChild<TextView>(R.id.note_text)
        val ninthAmountField = view.requireChild<ChampSaisieMontantNew>(R.id.ninth_amount_field)
        val tenthAmountField = view.requireChild<ChampSaisieMontantNew>(R.id.tenth_amount_field)
        val topText = view.requireChild<TextView>(R.id.top_text)
        // The root is cast to RelativeLayout and fails with ClassCastException otherwise. The
        // arguments are positional, so their order must match the holder's constructor.
        binding = AmountFormHolder(
                view as RelativeLayout,
                confirmButton, titleText,
                firstAmountField, nameField, secondAmountField, thirdAmountField,
                fourthAmountField, fifthAmountField, submitButton, sixthAmountField,
                firstLabel, secondLabel, footerText,
                seventhAmountField, summaryText, rowFour, rowFive,
                rowThree, rowTwo, rowOne, eighthAmountField,
                noteText, ninthAmountField, tenthAmountField, topText)
        return binding!!.root
    }

    /**
     * super runs first, then the binding is dropped so that no stale view tree is kept.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Sends the screen tag on every resume, including a return from a screen opened above this
        // one.
        AppUtils2.trackTag(TagC2S(EvvovexScreen.E5_RESSOURCES_BENEFICIAIRE), requireContext())
    }

    /**
     * The toolbar setup, argument reading and month text run before the per-type loop, because the
     * loop can overwrite the footer and the summary visibility.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? BaseActivity)?.setToolbarTitleAndDescription(getString(R.string.css_ressources_title),
                getString(R.string.css_ressources_title))
        (activity as? BaseActivity)?.setStyledTitle(SpannedString(getString(R.string.css_ressources_title)))
        (activity as? BaseActivity)?.backButton?.contentDescription = getString(R.string.css_ecran_precedent)
        (activity as? BaseActivity)?.setFirstAction(
                "", R.drawable.icn_info, infoClickListener, R.string.css_more_detail_ressources)
        // accessibilityTraversalAfter exists only from API 22. The !! throws if the back button is
        // missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            (activity as? BaseActivity)?.titleView?.accessibilityTraversalAfter = (activity as BaseActivity?)?.backButton?.id!!
        }

        // The arguments are read once and then cleared. If the view is created again, the fields
        // already held are used. The priority for resources is the argument, then the current
        // field, then the beneficiary's stored value.
        val bundle = arguments
        if (bundle != null) {
            beneficiaire = bundle.getSerializable("CSS_AYANT_DROIT_AUTRES_RESSOURCES") as BeneficiaireCSS? ?: beneficiaire
            ressourcesDeclarees = bundle.getSerializable("CSS_AUTRES_RESSOURCES_VALUES") as RessourcesDeclareesCSS?
                    ?: ressourcesDeclarees ?: beneficiaire?.ressourcesDeclarees
            bundle.clear()
        }

        // The footer shows the beneficiary's capitalized first name; the micro-entrepreneur branch
        // can replace it later.
        val footer_text = getString(R.string.css_ressources_footer, beneficiaire?.prenom.capitalizeWords())
        (activity as? BaseActivity)?.backButton?.postDelayed({
            (activity as? BaseActivity)
                    ?.backButton
                    ?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }, 800)
        binding!!.footerText.text = footer_text
        binding!!.footerText.contentDescription = footer_text
        // Submit goes to the primary delegate and confirm to the local rebuild-and-back listener.
        binding!!.submitButton.setOnClickListener(primaryClickListener)
        binding!!.confirmButton.setOnClickListener(secondaryClickListener)

        val currentMonth = DateUtils.parseDate("MM/yyyy", viewModel.currentMonthLabel)
        val previousMonth = DateUtils.parseDate("MM/yyyy", viewModel.previousMonthLabel)
        val requireContext = requireContext()
        // Formatting with "dd MMMM yyyy" and dropping the first three characters removes the
        // two-digit day and its space, leaving the month name and year.
        val topText = requireContext.getString(R.string.css_ressources_top_text,
                DateUtils.formatDate("dd MMMM yyyy", currentMonth).substring(3),
                DateUtils.formatDate("dd MMMM yyyy", previousMonth).substring(3))
        binding!!.noteText.text = topText
        binding!!.noteText.contentDescription = topText

        // Falls back to an empty object so the block below always runs, and the same reference is
        // stored on the beneficiary.
        this.ressourcesDeclarees = ressourcesDeclarees ?: RessourcesDeclareesCSS()
        // update into beneficiare
        beneficiaire?.ressourcesDeclarees = ressourcesDeclarees

        // let gives a stable non-null reference, it, for the mutable field.
        ressourcesDeclarees?.let {
            // All selected entries drive the loop. The second list leaves out ZERO_RESSOURCE, so
            // the summary is shown only when a real resource type is selected.
            val ressourcesSelectionnees = beneficiaire?.selectionsRessources?.filter { r -> r.selectionnee }
            val typesRessources = beneficiaire?.selectionsRessources?.filter { r ->
                r.selectionnee &&
                        r.type != RessourceType.ZERO_RESSOURCE
            }
            // Cleared so that a repeated onViewCreated does not keep fields from an earlier pass.
            champsSaisie.clear()
            // Hidden by default and shown only by a selected ZERO_RESSOURCE entry.
            binding!!.titleText.visibility = View.GONE
            binding!!.summaryText.visibility = if (typesRessources.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (ressourcesSelectionnees != null) {
                for (ressourceSelectionnees in ressourcesSelectionnees) {
                    // Types not listed here change nothing.
                    when (ressourceSelectionnees.type) {
                        RessourceType.ZERO_RESSOURCE -> binding!!.titleText.visibility = View.VISIBLE

                        // Both manager durations share this branch. isGerant is true only when the
                        // over-two-years entry is selected.
                        RessourceType.GERANT_PLUS_DEUX_ANS,
                        RessourceType.GERANT_MOINS_1AN -> {
                            val secondAmounte = it.gerantsEtAssocieRemuneration
                            val thirdAmount = it.gerantsEtAssociePartBenefice
                            val isGerant = beneficiaire?.selectionsRessources?.firstOrNull { r ->
                                r.type == RessourceType.GERANT_PLUS_DEUX_ANS &&
                                        r.selectionnee
                            } != null
                            // Both stored amounts must be non-empty to show row five. Otherwise
                            // row five is hidden, and row three is shown only in the
                            // over-two-years case.
                            if (AppUtils.isNotEmpty(secondAmounte) && AppUtils.isNotEmpty(thirdAmount)) {
                                // Both visible labels name the period from 13 months ago to 2
                                // months ago, formatted as MM/yyyy.
                                val topSecondAmountLabel =
                                        getString(R.string.css_ressources_secondAmountLabel_ifDistri,
                                                DateUtils.formatMonthsAgo(13, "MM/yyyy"),
                                                DateUtils.formatMonthsAgo(2, "MM/yyyy"))
                                // The spoken descriptions join three strings with ", ", giving the
                                // period as month and year from yyyyMMdd dates.
                                val topSecondContentLabel =
                                        "${getString(R.string.a11y_ressources_secondAmountLabel_ifDistri)}, " +
                                                "${getString(R.string.a11y_ressources_allperiods_title,
                                                        DateUtils.toMonthYear(DateUtils.formatMonthsAgo(13, "yyyyMMdd")),
                                                        DateUtils.toMonthYear(DateUtils.formatMonthsAgo(2, "yyyyMMdd")))}, " +
                                                getString(R.string.a11y_inputFloatEmptyText)
                                val topFirstAmountLabel =
                                        getString(R.string.css_ressources_firstAmountLabel_ifDistri,
                                                DateUtils.formatMonthsAgo(13, "MM/yyyy"),
                                                DateUtils.formatMonthsAgo(2, "MM/yyyy"))
                                val topFirstContentLabel =
                                        "${getString(R.string.a11y_ressources_secondAmountLabel_ifDistri)}, " +
                                                "${getString(R.string.a11y_ressources_allperiods_title,
                                                        DateUtils.toMonthYear(DateUtils.formatMonthsAgo(13, "yyyyMMdd")),
                                                        DateUtils.toMonthYear(DateUtils.formatMonthsAgo(2, "yyyyMMdd")))}, " +
                                                getString(R.string.a11y_inputFloatEmptyText)
                                binding!!.secondLabel.run {
                                    text = topSecondAmountLabel
                                    contentDescription = topSecondContentLabel
                                }
                                binding!!.firstLabel.run {
                                    text = topFirstAmountLabel
                                    contentDescription = topFirstContentLabel
                                }
                                // The tenth field holds the remuneration and the second field
                                // holds the profit share, the same pairing that
                                // buildRessourcesDeclarees reads back.
                                binding!!.tenthAmountField.setText(secondAmounte)
                                binding!!.secondAmountField.setText(thirdAmount)
                                binding!!.rowFive.visibility = View.VISIBLE
                                registerChamp(binding!!.tenthAmountField)
                                registerChamp(binding!!.secondAmountField)
                            } else {
                                binding!!.rowFive.visibility = View.GONE
                                if (isGerant) binding!!.rowThree.visibility = View.VISIBLE
                            }
                        }

                        // Micro-entrepreneur branch: the currency setup runs even when the row
                        // stays hidden, and all three stored turnover amounts must be non-empty
                        // for row two to appear.
                        RessourceType.NON_GERANT_MOINS_1AN,
                        RessourceType.NON_GERANT_INDE_PLUS_DEUX_ANS -> {
                            binding!!.thirdAmountField.setupCurrency(requireContext())
                            binding!!.fourthAmountField.setupCurrency(requireContext())
                            binding!!.fifthAmountField.setupCurrency(requireContext())
                            val firstAmount = it.chiffreAffaireMicroEntrepreneurBICAchats
                            val secondAmount = it.chiffreAffaireMicroEntrepreneurBICPrestationsServices
                            val thirdAmount = it.chiffreAffaireMicroEntrepreneurBNC
                            val isAEI = beneficiaire?.selectionsRessources?.firstOrNull { r ->
                                r.type == RessourceType.NON_GERANT_INDE_PLUS_DEUX_ANS &&
                                        r.selectionnee
                            } != null
                            if (AppUtils.isNotEmpty(firstAmount) && AppUtils.isNotEmpty(secondAmount) && AppUtils.isNotEmpty(thirdAmount)) {
                                // The visible footer uses the raw month labels and the spoken one
                                // uses their formatMonthSlash forms. Both replace the first-name
                                // footer set earlier.
                                val topContentLabel = getString(R.string.css_ressources_top_text_titles,
                                        viewModel.currentMonthLabel, viewModel.previousMonthLabel)
                                val topContentDescriptionLabel = getString(R.string.css_ressources_top_text_titles,
                                        DateUtils.formatMonthSlash(viewModel.currentMonthLabel),
                                        DateUtils.formatMonthSlash(viewModel.previousMonthLabel))
                                binding!!.footerText.text = topContentLabel
                                binding!!.footerText.contentDescription = topContentDescriptionLabel
                                binding!!.thirdAmountField.setText(firstAmount)
                                binding!!.fourthAmountField.setText(secondAmount)
                                binding!!.fifthAmountField.setText(thirdAmount)
                                binding!!.rowTwo.visibility = View.VISIBLE
                                registerChamp(binding!!.thirdAmountField)
                                registerChamp(binding!!.fourthAmountField)
                                registerChamp(binding!!.fifthAmountField)
                            } else {
                                binding!!.rowTwo.visibility = View.GONE
                                // Row one is shown only when the over-two-years entry is selected.
                                if (isAEI) binding!!.rowOne.visibility = View.VISIBLE
                            }
                        }

                        // The remaining single-value types set up currency formatting, then show
                        // and register the field only if a stored value exists.
                        RessourceType.DONS_FAMILIAUX -> {
                            binding!!.sixthAmountField.setupCurrency(requireContext())
                            fillChamp(binding!!.sixthAmountField, it.donsFamiliaux)
                        }
                        RessourceType.PENSION_ALIMENTAIRE_PERCUES -> {
                            binding!!.eighthAmountField.setupCurrency(requireContext())
                            fillChamp(binding!!.eighthAmountField, it.pensionsEtObligationsAlimentairesRecues)
                        }
                        RessourceType.INDEMNITES_EXCEPTIONNELLES -> {
                            binding!!.seventhAmountField.setupCurrency(requireContext())
                            fillChamp(binding!!.seventhAmountField, it.indemnitesExceptionnellesNonImposables)
                        }
                        RessourceType.RESSOURCE_SANS_REVENU -> {
                            binding!!.ninthAmountField.setupCurrency(requireContext())
                            fillChamp(binding!!.ninthAmountField, it.capitauxPlaces)
                        }
                        // AUTRES: the text appearance uses the API 23 overload, or the context
                        // overload on older versions.
                        RessourceType.AUTRES -> {
                            val nameField = binding!!.nameField
                            val context = requireContext()
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                (nameField.binding.input as TextView).setTextAppearance(R.style.amu_InputFloat_TextPrimary)
                            } else {
                                (nameField.binding.input as TextView).setTextAppearance(context, R.style.amu_InputFloat_TextPrimary)
                            }
                            binding!!.firstAmountField.setupCurrency(requireContext())
                            it.run {
                                val firstAmount = it.autresRessources
                                val secondAmount = it.autresRessourcesNature
                                // Unlike the other grouped rows, either a stored amount or a
                                // stored nature is enough to show row four. The nature then gets a
                                // regex from resources and the 30-character limit, and focus is
                                // cleared.
                                if (AppUtils.isNotEmpty(firstAmount) || AppUtils.isNotEmpty(secondAmount)) {
                                    binding!!.firstAmountField.setText(firstAmount)
                                    binding!!.firstAmountField.setPlaceholderTextAppearance(R.style.amu_InputFloat_TextPrimary)
                                    binding!!.nameField.setPlaceholderTextAppearance(R.style.amu_InputFloat_TextPrimary)
                                    binding!!.nameField.setText(secondAmount)
                                    binding!!.nameField.setmRegexValidation(
                                            requireContext().getString(R.string.css_ressources_nugpk_regex_validation))
                                    binding!!.nameField.setMTailleMaxSaisie(tailleMaxNature)
                                    binding!!.nameField.clearFocus()
                                    binding!!.nameField.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)
                                    binding!!.rowFour.visibility = View.VISIBLE
                                    // This overrides the summary visibility set from the type
                                    // list, so the final state depends on whether AUTRES is
                                    // selected and has values.
                                    binding!!.summaryText.visibility = View.VISIBLE
                                    registerChamp(binding!!.firstAmountField)
                                    registerChamp(binding!!.nameField)
                                } else {
                                    binding!!.rowFour.visibility = View.GONE
                                    binding!!.summaryText.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
        }

        // Each field gets the submit button and the whole list, so its own input changes can
        // re-evaluate the button.
        champsSaisie.forEach {
            (it as ChampSaisieNew).bindSubmit(binding!!.submitButton, champsSaisie)
        }

        // No selection disables submit. With no registered fields, submit is enabled only by a
        // zero-resource or over-two-years selection; otherwise its state is left unchanged. For
        // example, DONS_FAMILIAUX alone with no stored value registers nothing and matches none of
        // the three types. With registered fields, validateSaisies decides.
        val ressourcesSelectionnees = beneficiaire?.selectionsRessources?.filter { r -> r.selectionnee }
        if (!ressourcesSelectionnees.isNullOrEmpty()) {
            if (champsSaisie.isEmpty()) {
                val ressourceSelectionnees = ressourcesSelectionnees.firstOrNull { r ->
                    r.type == RessourceType.ZERO_RESSOURCE ||
                            r.type == RessourceType.GERANT_PLUS_DEUX_ANS ||
                            r.type == RessourceType.NON_GERANT_INDE_PLUS_DEUX_ANS
                }
                if (ressourceSelectionnees != null) binding!!.submitButton.isEnabled = true
            } else {
                binding!!.submitButton.isEnabled = validateSaisies()
            }
        } else binding!!.submitButton.isEnabled = false
    }
}
