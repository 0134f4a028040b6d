/*
 * Shows a form for adding or editing one member of a household in a CSS request and returns the
 * filled-in BeneficiaireCSS to the household composition screen. The fragment arguments may carry
 * an existing member under "CSS_MEMBER", which switches to edit mode, plus the link and
 * nationality choice lists. The form is built in onViewCreated, then initView. The two choice
 * dialogs write their picks straight into mNouvelAyantDroit. The validate button checks
 * isFormValid, copies the remaining field values into the member with valoriserAyantDroit, and
 * opens the composition screen with the member as an argument. Members flagged estRapatrieAuto get
 * locked identity fields, and only their link and nationality must be chosen.
 */
package fr.ixneria.it.fragment.demandes.css.bfoyer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.ListAdapter
import androidx.appcompat.app.AlertDialog
import fr.ixneria.it.UtilsDate
import fr.ixneria.it.activity.R
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity
import fr.ixneria.it.activity.databinding.CssAjoutAyantsDroitsBinding
import fr.ixneria.it.adapter.CodeLibelleAdapter
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS
import fr.ixneria.it.entityto.CodeLibelleTO
import fr.ixneria.it.fragment.GenericFragment
import fr.ixneria.it.fragment.demandes.css.CSSHubFragment
import fr.ixneria.it.fragmentSwitcher.FactoryFragmentSwitcher
import fr.ixneria.it.metier.ServiceCnam
import fr.ixneria.it.metier.UtilsMetier
import fr.ixneria.it.tools.Constante
import fr.ixneria.it.tools.Utils
import fr.ixneria.it.widget.ChampSaisieNew
import java.util.ArrayList
import java.util.Locale

class CSSAjoutAyantsDroitsFragment : GenericFragment() {
    /**
     * Backing field for the view binding, set in onCreateView; the binding getter's !! throws if
     * the view is read before inflation.
     */
    private var _binding: CssAjoutAyantsDroitsBinding? = null
    private lateinit var mListeLienParente: MutableList<CodeLibelleTO>
    private lateinit var mListeNationalite: MutableList<CodeLibelleTO>
    /**
     * Maximum number of characters accepted in the last-name and first-name fields.
     */
    private val MAX_NOM_LENGTH = 30
    /**
     * True when an existing member was passed in; valoriserAyantDroit then skips generateId.
     */
    private var mIsEdition: Boolean = false
    /**
     * Guard shared by both choice dialogs so that only one dialog is open at a time; it is reset
     * on selection or cancel.
     */
    private var mDialogIsOpened: Boolean = false
    /**
     * The member being built or edited; the dialogs and valoriserAyantDroit write into it, and the
     * validate listener sends it on.
     */
    private var mNouvelAyantDroit: BeneficiaireCSS? = null
    /**
     * Views treated as required, filled by initView; each field receives this list in parametrer.
     */
    private val mListeChampsObligatoire = ArrayList<View>()

    /**
     * Non-null view of _binding, valid only while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CssAjoutAyantsDroitsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The cast accepts a missing key and yields null, which keeps the fragment in add
            // mode.
            val membre = it.getSerializable("CSS_MEMBER") as BeneficiaireCSS?
            if (membre != null) {
                // The form edits the result of clone() rather than the object passed in the
                // arguments.
                mNouvelAyantDroit = membre.clone()
                mIsEdition = true
                // Runs before initView, so the fields already hold the member's values when their
                // required-field settings are applied.
                valorisationFormulaire()
            }
            // Seuls les éléments de type CodeLibelleTO sont conservés
            mListeLienParente = it.getSerializable("LISTE_PARENTE").let {
                val listeTmp = mutableListOf<CodeLibelleTO>()
                // Any element that is not a CodeLibelleTO is skipped, so the dialog adapters and
                // the index lookups in the click handlers see the same filtered list.
                for (elem: Any? in (it as List<*>)) {
                    if (elem is CodeLibelleTO) {
                        listeTmp.add(elem)
                    }
                }
                listeTmp
            }
            mListeNationalite = it.getSerializable("LISTE_NATIONALITE").let {
                val listeTmp = mutableListOf<CodeLibelleTO>()
                for (elem: Any? in (it as List<*>)) {
                    if (elem is CodeLibelleTO) {
                        listeTmp.add(elem)
                    }
                }
                listeTmp
            }
        }

        // With no arguments or no member, a blank beneficiary is created, so later code can treat
        // the member as present.
        if (mNouvelAyantDroit == null) {
            mNouvelAyantDroit = BeneficiaireCSS()
        }

        // Only an explicit true selects the repatriated header; false falls to the else branch.
        when (mNouvelAyantDroit?.estRapatrieAuto) {
            true -> {
                view.announceForAccessibility(getString(R.string.css_composition_foyer_ajout_en_tete_rapatrie, mNouvelAyantDroit?.prenom))
                (activity as? ActionBarFragmentActivity)?.setToolbarTitle(getString(R.string.mon_profil_titre), getString(R.string.mon_profil_titre))
            }
            else -> {
                view.announceForAccessibility(getString(R.string.css_composition_foyer_ajout_en_tete))
                (activity as? ActionBarFragmentActivity)?.setToolbarTitle(getString(R.string.css_composition_foyer_ajout_titre), getString(R.string.css_composition_foyer_ajout_titre))
            }
        }
        (activity as? ActionBarFragmentActivity)?.mToolBarBackButton?.run {
            // Gives the toolbar back button a spoken description for accessibility services.
            this.contentDescription = getString(R.string.toolbar_contentDescription_button_back)
        }
        (activity as ActionBarFragmentActivity?)?.showButtonOption(
            "",
            R.drawable.information_black,
            mActionAide,
            R.string.toolbar_contentDescription_button_info
        )

        // Runs after valorisationFormulaire, so the field settings below apply on top of any
        // loaded values.
        initView()
    }


    /**
     * Locks or requires fields according to estRapatrieAuto, then wires every field to btnValider
     * and the required list.
     */
    private fun initView() {
        when (mNouvelAyantDroit?.estRapatrieAuto) {
            // For repatriated members, last name, first name, birth date and INS are disabled and
            // left out of the required list, so only nationality and link get the required-label
            // styling.
            true -> {
                binding.title.text = getString(R.string.css_composition_foyer_ajout_en_tete_rapatrie, mNouvelAyantDroit?.prenom)
                binding.champNom.modifEtatChamp(false, false)
                binding.champPrenom.modifEtatChamp(false, false)
                binding.champDateNaissance.desactiverChamp()
                binding.champIns.modifEtatChamp(false, false)
            }
            else -> {
                mListeChampsObligatoire.add(binding.champNom)
                mListeChampsObligatoire.add(binding.champPrenom)
                mListeChampsObligatoire.add(binding.champDateNaissance)
                mListeChampsObligatoire.add(binding.champIns)
            }
        }
        mListeChampsObligatoire.add(binding.champNationalite)
        mListeChampsObligatoire.add(binding.champLienParente)
        binding.champNom.parametrer(binding.btnValider, mListeChampsObligatoire, obligatoire = false)
        binding.champNom.allowDiacritic(requireContext())
        binding.champPrenom.parametrer(binding.btnValider, mListeChampsObligatoire, obligatoire = false)
        binding.champPrenom.allowDiacritic(requireContext())
        binding.champDateNaissance.parametrer(binding.btnValider, mListeChampsObligatoire, obligatoire = false)
        binding.champDateNaissance.editText.hint = requireContext().getString(R.string.hint_dna)
        // No lower bound is set; the upper bound is the time held by UtilsDate.mCalendar, which
        // keeps the birth date from going past it.
        binding.champDateNaissance.setDateMinAndMax(null, UtilsDate.mCalendar.timeInMillis)
        binding.champIns.parametrer(binding.btnValider, mListeChampsObligatoire, obligatoire = false)
        binding.champIns.editText.hint = requireContext().getString(R.string.hint_numero_ins)
        binding.champNationalite.parametrer(mActionChampNationalite, binding.btnValider, mListeChampsObligatoire, obligatoire = false)
        binding.champLienParente.parametrer(mActionChampLienParente, binding.btnValider, mListeChampsObligatoire, obligatoire = false)
        binding.champNom.setMTailleMaxSaisie(MAX_NOM_LENGTH)
        binding.champPrenom.setMTailleMaxSaisie(MAX_NOM_LENGTH)

        binding.btnValider.setOnClickListener(mValiderListener)
        setBlueAsterix()
        binding.btnInfoNir.setOnClickListener(mActionShowNIRInfo)

    }

    /**
     * Applies the label formatting from CSSHubFragment and all-caps to each required field; the
     * cast assumes each entry is a ChampSaisieNew.
     */
    private fun setBlueAsterix() {
        val size = mListeChampsObligatoire.size
        for (i in 0 until size) {
            val csn = mListeChampsObligatoire[i] as ChampSaisieNew
            CSSHubFragment.formatterSpannableLabel(requireContext(), csn)
            csn.setAllCaps()
        }

    }

    /**
     * Copies the member's stored values into the form fields and checkboxes.
     */
    private fun valorisationFormulaire() {
        mNouvelAyantDroit?.run {
            binding.champNom.allowDiacritic(requireContext())
            binding.champNom.setText(this.nom)
            binding.champPrenom.allowDiacritic(requireContext())
            binding.champPrenom.setText(this.prenom)
            binding.champIns.setText(this.nir)
            // A repatriated member's birth date is only shown as formatted text. Otherwise it is
            // parsed into a Calendar, so the date field holds a real date for validation.
            if (this.estRapatrieAuto)
            {
                binding.champDateNaissance.setText(UtilsDate.getDateNaissanceAffichage(this.dateNaissance))
            } else {
                binding.champDateNaissance.initFromDate(UtilsDate.getCalendarFromDateString(this.dateNaissance))
            }
            binding.champLienParente.setText(this.lienParente?.libelle?.uppercase(Locale.getDefault()))
            binding.champNumAlloc.setText(this.numeroAllocataire)
            // The allocation-number field appears only for the "CONJOINT" link, and that same link
            // hides the alternating-custody checkbox.
            if (this.lienParente?.code == "CONJOINT") {
                binding.champNumAlloc.visibility = View.VISIBLE
            }
            binding.champNationalite.setText(this.nationalite?.libelle?.uppercase(Locale.getDefault()))
            if (this.lienParente?.code == "CONJOINT") {
                binding.checkboxGardeAlterne.visibility = View.GONE
            }
            binding.checkboxGardeAlterne.isChecked = this.gardeAlternee
            binding.checkboxDemandeRSA.isChecked = this.demandeurRSA
            binding.checkboxDemandeComplementaire.isChecked = this.demandeurC2S
        }
        // Only enables the button; it is never disabled here when the loaded data is invalid.
        if (isFormValid()) {
            binding.btnValider.isEnabled = true
        }
    }

    private fun getChampNationaliteAdapter(): ListAdapter {
        return CodeLibelleAdapter(requireContext(), mListeNationalite)
    }

    private fun getChampLienParenteAdapter(): ListAdapter {
        return CodeLibelleAdapter(requireContext(), mListeLienParente)
    }

    private fun afficherBandeauErreur(erreur: Boolean) {
        binding.formulaireBandeauErreur.visibility = if (erreur) View.VISIBLE else View.GONE
        if (erreur) {
            binding.formulaireScroll.scrollTo(0, 0)
        }
    }

    /**
     * For a non-repatriated member, last name, first name and INS must all be valid, and the INS
     * check is given the entered birth date. Any other member needs a link and a nationality
     * already stored by the dialogs. Example: a repatriated member with a link picked but no
     * nationality gives false. In both cases an invalid allocation number then forces false.
     */
    private fun isFormValid(): Boolean {
        var isValid = when {
            // Comparing with false sends a null member to the else branch.
            mNouvelAyantDroit?.estRapatrieAuto == false -> {
                var isFormValid = binding.champNom.isSaisieValide
                if (!binding.champPrenom.isSaisieValide) {
                    isFormValid = false
                }
                if (!binding.champIns.isSaisieValide(binding.champDateNaissance.getmDateSaisie())) {
                    isFormValid = false
                }
                isFormValid
            }
            else -> {
                var isFormValid = mNouvelAyantDroit?.lienParente != null
                isFormValid = isFormValid && mNouvelAyantDroit?.nationalite != null
                isFormValid
            }
        }
        if (!binding.champNumAlloc.isSaisieValide) {
            isValid = false
        }
        return isValid
    }

    /**
     * Copies form values into mNouvelAyantDroit. Identity fields are copied only for
     * non-repatriated members, because theirs stay locked.
     */
    private fun valoriserAyantDroit() = mNouvelAyantDroit?.let {
        if (!it.estRapatrieAuto) {
            mNouvelAyantDroit?.nom = binding.champNom.saisie
            mNouvelAyantDroit?.prenom = Utils.formatterPrenom(binding.champPrenom.saisie)
            mNouvelAyantDroit?.dateNaissance = binding.champDateNaissance.saisie
            // The under-sixteen flag is computed from the entered birth date, not stored
            // separately.
            mNouvelAyantDroit?.isMoinsSeizeAns = UtilsDate.isMoinsSeizeAns(binding.champDateNaissance.getmDateSaisie())
            mNouvelAyantDroit?.nir = binding.champIns.saisie
        }
        mNouvelAyantDroit?.numeroAllocataire = binding.champNumAlloc.saisie
        mNouvelAyantDroit?.gardeAlternee = binding.checkboxGardeAlterne.isChecked
        mNouvelAyantDroit?.demandeurRSA = binding.checkboxDemandeRSA.isChecked
        mNouvelAyantDroit?.demandeurC2S = binding.checkboxDemandeComplementaire.isChecked
        // Every member saved through this form is marked optional, in both add and edit modes.
        mNouvelAyantDroit?.estOptionnel = true
        if (!mIsEdition) {
            // Only new members get an id, so an edited member keeps the id it arrived with.
            mNouvelAyantDroit?.generateId()
        }
    }

    /**
     * Moves focus onto the required-field label before hiding the keyboard, so no text field keeps
     * focus.
     */
    private fun closeKeyboard(view: View) {
        binding.labelChampObligatoire.requestFocus()
        Utils.fermerClavier(requireContext(), view)
    }

    private val mActionAide = OnClickListener {
        // Fetches the help HTML for this screen through the activity's handler and shows a
        // progress bar while it loads.
        ServiceCnam.recupererFichierHtml(Constante.TYPE_FICHIER_HTML.CSS_AJOUT_AYANT_DROIT, (activity as? ActionBarFragmentActivity)?.mWebHandlerFichierHtml, this)
        (activity as ActionBarFragmentActivity?)?.showProgressBar()
    }

    private val mActionShowNIRInfo = OnClickListener {
        // Shows an OK-only dialog explaining the NIR field.
        UtilsMetier.afficheAlertDialogOK(requireContext(), getString(R.string.css_composition_foyer_ajout_popup_titre), getString(R.string.css_composition_foyer_ajout_popup_message), null)
    }

    /**
     * A valid form hides the error banner, saves the fields into the member and opens the
     * composition screen with the member under "CSS_MEMBER". An invalid form shows the banner
     * scrolled to the top.
     */
    private val mValiderListener = OnClickListener { view ->
        closeKeyboard(view)
        if (isFormValid()) {
            afficherBandeauErreur(false)
            valoriserAyantDroit()
            val args = Bundle().apply {
                putSerializable("CSS_MEMBER", mNouvelAyantDroit)
            }
            FactoryFragmentSwitcher.getInstance().ajoutFragment(Constante.FragmentSwitchEnum.CSS_COMPOSITION_FOYER_TAG, args)
        } else {
            afficherBandeauErreur(true)
        }
    }

    /**
     * Opens a single-choice dialog over the filtered nationality list. The picked item is shown in
     * the field and stored on the member at once, which is what the repatriated check in
     * isFormValid reads.
     */
    private val mActionChampNationalite = OnClickListener { view ->
        closeKeyboard(view)
        if (!mDialogIsOpened) {
            mDialogIsOpened = true
            AlertDialog.Builder(requireContext()).setAdapter(getChampNationaliteAdapter())
            { di, i ->
                binding.champNationalite.setText(mListeNationalite[i].libelle)
                mNouvelAyantDroit?.nationalite = mListeNationalite[i]
                mDialogIsOpened = false
                di.dismiss()
            }.setOnCancelListener {
                mDialogIsOpened = false
            }.create().show()
        }
    }

    /**
     * Same dialog pattern for the link. Picking "CONJOINT" shows the allocation number, and hides
     * and unchecks alternating custody. Any other link reverses this and clears the allocation
     * number, so valoriserAyantDroit does not save a number typed for an earlier choice.
     */
    private val mActionChampLienParente = OnClickListener { view ->
        closeKeyboard(view)
        if (!mDialogIsOpened) {
            mDialogIsOpened = true
            AlertDialog.Builder(requireContext()).setAdapter(getChampLienParenteAdapter())
            { di, i ->
                binding.champLienParente.setText(mListeLienParente[i].libelle)
                mNouvelAyantDroit?.lienParente = mListeLienParente[i]

                if (mNouvelAyantDroit?.lienParente?.code == "CONJOINT") {
                    binding.champNumAlloc.visibility = View.VISIBLE
                    binding.checkboxGardeAlterne.visibility = View.GONE
                    binding.checkboxGardeAlterne.isChecked = false
                } else {
                    binding.checkboxGardeAlterne.visibility = View.VISIBLE
                    binding.champNumAlloc.visibility = View.GONE
                    binding.champNumAlloc.clearEditText()
                }
                mDialogIsOpened = false
                di.dismiss()
            }.setOnCancelListener {
                mDialogIsOpened = false
            }.create().show()
        }
    }
}
