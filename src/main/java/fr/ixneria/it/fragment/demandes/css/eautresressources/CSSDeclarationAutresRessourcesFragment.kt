package fr.ixneria.it.fragment.demandes.css.eautresressources

import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.ixneria.it.UtilsDate
import fr.ixneria.it.activity.R
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity
import fr.ixneria.it.activity.databinding.CssDeclarationAutresRessourcesBinding
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS
import fr.ixneria.it.entityro.demandes.css.RessourcesDeclareesCSS
import fr.ixneria.it.fragment.GenericFragment
import fr.ixneria.it.fragment.demandes.css.eautresressources.liste.CSSRessourceType
import fr.ixneria.it.fragmentSwitcher.FactoryFragmentSwitcher
import fr.ixneria.it.metier.ServiceCnam
import fr.ixneria.it.tools.Constante
import fr.ixneria.it.tools.Utils
import fr.ixneria.it.tools.UtilsString
import fr.ixneria.it.widget.ChampSaisieNew

class CSSDeclarationAutresRessourcesFragment : GenericFragment() {

    private var _binding: CssDeclarationAutresRessourcesBinding? = null
    /**
     * Valid only between onCreateView and the destruction of the view. Reading it outside that
     * window throws.
     */
    private val binding
        get() = _binding!!

    private var ayantDroit: BeneficiaireCSS? = null
    private var ressources: RessourcesDeclareesCSS? = null
    private val MAX_NATURE_LENGTH = 30

    /**
     * La liste des champs à afficher dans la page
     */
    private val champAffiche = ArrayList<View>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = CssDeclarationAutresRessourcesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? ActionBarFragmentActivity)
            ?.setToolbarTitle(getString(R.string.css_declaration_autres_ressources_toolbar_titre),
                getString(R.string.css_actionbar_description))
        (activity as? ActionBarFragmentActivity)
            ?.setToolbarTwoLineTitle(SpannedString(getString(R.string.css_declaration_autres_ressources_toolbar_titre)))
        (activity as? ActionBarFragmentActivity)
            ?.mToolBarBackButton?.contentDescription = getString(R.string.toolbar_contentDescription_button_back)
        (activity as ActionBarFragmentActivity?)
            ?.showButtonOption("",
                R.drawable.information_dark,
                mActionAide,
                R.string.toolbar_contentDescription_button_info)
        arguments?.let {
            // The key "CSS_AYANT_DROIT_AUTRES_RESSOURCES" is typed out here, in validerListener
            // and in ajouterRessourcesListener; all three must match. Resources come first from
            // CSS_AUTRES_RESSOURCES_VALUES, then from the value already held, then from the
            // beneficiary's own ressourcesDeclarees.
            ayantDroit = it.getSerializable("CSS_AYANT_DROIT_AUTRES_RESSOURCES") as BeneficiaireCSS?
            ressources = it.getSerializable(CSS_AUTRES_RESSOURCES_VALUES) as RessourcesDeclareesCSS?
                ?: ressources ?: ayantDroit?.ressourcesDeclarees
            // On vide les arguments une fois lus
            it.clear()
        }
        // The title changes when at least one resource type is already selected. It is announced
        // for accessibility and then used as the heading.
        val titre: String = if (auMoinsUneRessourceSelectionnee()) {
            getString(R.string.css_declaration_autres_ressources_titre2, UtilsString.capitalizePrenom(ayantDroit?.prenom))
        } else {
            getString(R.string.css_declaration_autres_ressources_titre, UtilsString.capitalizePrenom(ayantDroit?.prenom))
        }
        view.announceForAccessibility(titre)
        initView(titre)
    }

    private fun initView(titre: String) {
        binding.titre.text = titre
        binding.titre.contentDescription = titre
        binding.btnValider.setOnClickListener(validerListener)
        binding.addRessources.setOnClickListener(ajouterRessourcesListener)
        // appel à la fonction qui s'occupe d'afficher les champs
        gestionDesChamps()
    }

    private fun auMoinsUneRessourceSelectionnee(): Boolean {
        return ayantDroit?.selectionsRessources
            ?.any { it.selectionnee }
            ?: false
    }

    /**
     * Affiche les champs en fonction des ressources précédemment cochées
     */
    private fun gestionDesChamps() {
        // After this step ressources and the beneficiary's ressourcesDeclarees point to the same
        // object, and it is never null. This runs before the callbacks and the button state, which
        // both depend on champAffiche.
        val ressources = ressources ?: RessourcesDeclareesCSS()
        this.ressources = ressources
        ayantDroit?.ressourcesDeclarees = this.ressources
        updateChampAffiche(this.ressources)
        ajoutCallbackActivationBtnValider()
        calculerEtatBtnValider()
    }

    /**
     * Ajoute le champ reçu à la liste des champs dans la page si ce dernier n'y est pas déjà
     * @param champ le champ à ajouter à la liste [champAffiche] si ce dernier n'y est pas déjà
     */
    private fun ajoutListeSiNeContientPas(champ: ChampSaisieNew) {
        if (!champAffiche.contains(champ)) {
            champAffiche.add(champ)
        }
    }

    /**
     * Ajoute dans la liste des champs affichés ceux correspondant au libellé de la liste RessourceType.
     *
     */
    private fun updateChampAffiche(res: RessourcesDeclareesCSS?) {
        val ressourceTypes = ayantDroit?.selectionsRessources?.filter { it.selectionnee }
        // champAffiche is rebuilt from the current selections on every call, so fields from
        // deselected types do not stay in validation. A field is only added when its value is
        // non-empty.
        champAffiche.clear()
        binding.aucuneRessource.visibility = View.GONE
        ressourceTypes?.forEach {
            when (it.type) {
                CSSRessourceType.DONS_FAMILIAUX -> gestionChampSimple(res?.donsFamiliaux, binding.dons)
                CSSRessourceType.PENSION_ALIMENTAIRE_PERCUES -> gestionChampSimple(
                    res?.pensionsEtObligationsAlimentairesRecues,
                    binding.pensionsPercues)
                CSSRessourceType.PENSION_ALIMENTAIRE_VERSEE -> gestionChampSimple(
                    res?.pensionsEtObligationsAlimentairesVersees,
                    binding.pensionsVersees)
                CSSRessourceType.RESSOURCE_SANS_REVENU -> gestionChampSimple(res?.capitauxPlaces, binding.placement)
                CSSRessourceType.INDEMNITES_EXCEPTIONNELLES -> gestionChampSimple(
                    res?.indemnitesExceptionnellesNonImposables,
                    binding.indemnitesExceptionnelles)
                CSSRessourceType.AUTRES -> gestionChampAutres(res?.autresRessources, res?.autresRessourcesNature)
                // Both manager durations use the same fields, and ajoutListeSiNeContientPas stops
                // them being added twice when both are selected.
                CSSRessourceType.GERANT_MOINS_1AN, CSSRessourceType.GERANT_PLUS_DEUX_ANS -> gestionChampGerant(
                    res?.gerantsEtAssocieRemuneration,
                    res?.gerantsEtAssociePartBenefice)
                CSSRessourceType.NON_GERANT_MOINS_1AN, CSSRessourceType.NON_GERANT_INDE_PLUS_DEUX_ANS -> gestionChampHorsGerant(
                    res?.chiffreAffaireMicroEntrepreneurBICAchats,
                    res?.chiffreAffaireMicroEntrepreneurBICPrestationsServices,
                    res?.chiffreAffaireMicroEntrepreneurBNC)
                CSSRessourceType.ZERO_RESSOURCE -> binding.aucuneRessource.visibility = View.VISIBLE
                else -> {}
            }
        }
    }

    /**
     * Gère l'affichage de chacun des champs non liés aux ressources liée à une entreprise : champs 'Dons
     * familiaux', 'Pensions alimentaires perçues', 'Pensions alimentaires versées', 'Ressources sans revenue',
     * 'Indemnités, Titres Restaurants...'
     * @param value chaine de caractères correspondant à la donnée à affiché dans le champ
     * @param champ référence vers le champ qui sera affiché et ajouté à la liste des champs affichés
     */
    private fun gestionChampSimple(value: String?, champ: ChampSaisieNew) {
        if (Utils.isStringNotNullOrEmpty(value)) {
            champ.editText.setText(value)
            champ.visibility = View.VISIBLE
            ajoutListeSiNeContientPas(champ)
        } else {
            champ.visibility = View.GONE
        }
    }

    /**
     * Gère l'affichage du champ lié au type "Autre(preciser)" nature et montant
     * @param montant chaine de caractères correspondant au montant déclaré
     * @param nature chaine de caractères correspondant à la nature déclarée
     */
    private fun gestionChampAutres(montant: String?, nature: String?) {
        // Unlike the other groups, one filled value (amount or nature) is enough to show "Autres",
        // and both fields are then added to champAffiche.
        if (Utils.isStringNotNullOrEmpty(montant) || Utils.isStringNotNullOrEmpty(nature)) {
            binding.autresMontant.setText(montant)
            binding.autresNature.setText(nature)
            binding.autresNature.setmRegexValidation(requireContext().getString(R.string.regex_lettres_chiffres_accents))
            // Limits the "nature" entry to MAX_NATURE_LENGTH (30) characters.
            binding.autresNature.setMTailleMaxSaisie(MAX_NATURE_LENGTH)
            binding.layoutAutres.visibility = View.VISIBLE
            ajoutListeSiNeContientPas(binding.autresMontant)
            ajoutListeSiNeContientPas(binding.autresNature)
        } else {
            binding.layoutAutres.visibility = View.GONE
        }
    }

    /**
     * Gère l'affichage des champs liés aux ressources hors entreprise pour les micro-entrepreneurs; Certains champs sont
     * affichés que si le type de la ressources contient plus de 2 ans dans le nom
     * @param bicAchat chaine de caractère correspondant à la donnée saisie dans le champ BIC Achat
     * @param bicPrestation chaine de caractère correspondant à la donnée saisie dans le champ
     * BIC Prestation de Services
     * @param bnc chaine de caractère correspondant à la donnée saisie dans le champ BNC
     */
    private fun gestionChampHorsGerant(bicAchat: String?, bicPrestation: String?, bnc: String?) {
        val isPlus2ans = ayantDroit?.selectionsRessources?.any {
            it.type == CSSRessourceType.NON_GERANT_INDE_PLUS_DEUX_ANS
                    && it.selectionnee
        } ?: false
        // On vérifie si TOUS les champs contiennent une donnée afin d'afficher le groupe de champs
        if (Utils.isStringNotNullOrEmpty(bicAchat)
            && Utils.isStringNotNullOrEmpty(bicPrestation)
            && Utils.isStringNotNullOrEmpty(bnc)
        ) {
            val textePeriodeMoisAnnee =
                getString(R.string.css_declaration_autres_ressources_ressources_hors_gerant_periode,
                    UtilsDate.getMonthYearWithLessMonth(13, "MM/yyyy"),
                    UtilsDate.getMonthYearWithLessMonth(2, "MM/yyyy"))
            val accessibilityContentDescription =
                getString(R.string.css_declaration_autres_ressources_ressources_hors_gerant_periode,
                    UtilsDate.getMonthYearWithLessMonth(13, "MM yyyy"),
                    UtilsDate.getMonthYearWithLessMonth(2, "MM yyyy"))
            binding.horsGerantPeriode.text = textePeriodeMoisAnnee
            binding.horsGerantPeriode.contentDescription = accessibilityContentDescription
            binding.bicAchat.setText(bicAchat)
            binding.bicPrestation.setText(bicPrestation)
            binding.bnc.setText(bnc)
            binding.layoutHorsGerant.visibility = View.VISIBLE
            ajoutListeSiNeContientPas(binding.bicAchat)
            ajoutListeSiNeContientPas(binding.bicPrestation)
            ajoutListeSiNeContientPas(binding.bnc)
        } else {
            binding.layoutHorsGerant.visibility = View.GONE
            // When the three amounts are not all filled, the entry block is hidden. The "more than
            // two years" block is shown only if NON_GERANT_INDE_PLUS_DEUX_ANS is selected. A
            // NON_GERANT_MOINS_1AN selection with empty values shows neither block.
            if (isPlus2ans) binding.layoutHorsGerantPlus2ans.visibility = View.VISIBLE
        }
    }

    /**
     * Gère l'affichage des champs liés au type de ressources "gérant" ou "Associé Unique SARL"
     * @param remuneration chaine de caractères correspondant à la donnée saisie dans le champ Rémunération
     * @param benefices chaine de caractères correspondant à la donnée saisie dans le champ Bénéfices
     */
    private fun gestionChampGerant(remuneration: String?, benefices: String?) {
        val isPlus2ans = ayantDroit?.selectionsRessources?.any {
            it.type == CSSRessourceType.GERANT_PLUS_DEUX_ANS
                    && it.selectionnee
        } ?: false
        // On vérifie si TOUS les champs contiennent une donnée afin d'afficher le groupe de champs
        if (Utils.isStringNotNullOrEmpty(remuneration)
            && Utils.isStringNotNullOrEmpty(benefices)
        ) {
            val texteRemunerationMoisAnnee =
                getString(R.string.css_declaration_autres_ressources_ressources_gerant_remuneration2,
                    UtilsDate.getMonthYearWithLessMonth(13, "MM/yyyy"),
                    UtilsDate.getMonthYearWithLessMonth(2, "MM/yyyy"))
            val accessibilityTextRemunerationMoisAnnee =
                getString(R.string.css_declaration_autres_ressources_ressources_gerant_remuneration2,
                    UtilsDate.getMonthYearWithLessMonth(13, "MM yyyy"),
                    UtilsDate.getMonthYearWithLessMonth(2, "MM yyyy"))

            val texteBenefiMoisAnnee =
                getString(R.string.css_declaration_autres_ressources_ressources_gerant_benefices2,
                    UtilsDate.getMonthYearWithLessMonth(13, "MM/yyyy"),
                    UtilsDate.getMonthYearWithLessMonth(2, "MM/yyyy"))
            val accessibilityTexteBenefiMoisAnnee =
                getString(R.string.css_declaration_autres_ressources_ressources_gerant_benefices2,
                    UtilsDate.getMonthYearWithLessMonth(13, "MM yyyy"),
                    UtilsDate.getMonthYearWithLessMonth(2, "MM yyyy"))

            binding.gerantPeriodeRemuneration.text = texteRemunerationMoisAnnee
            binding.gerantPeriodeRemuneration.contentDescription = accessibilityTextRemunerationMoisAnnee
            binding.gerantPeriodeBenefices.text = texteBenefiMoisAnnee
            binding.gerantPeriodeBenefices.contentDescription = accessibilityTexteBenefiMoisAnnee
            binding.remuneration.setText(remuneration)
            binding.benefice.setText(benefices)
            binding.layoutGerant.visibility = View.VISIBLE
            ajoutListeSiNeContientPas(binding.remuneration)
            ajoutListeSiNeContientPas(binding.benefice)
        } else {
            binding.layoutGerant.visibility = View.GONE
            // Same rule as the non-manager case: with missing values, only a GERANT_PLUS_DEUX_ANS
            // selection shows its own block.
            if (isPlus2ans) binding.layoutGerantPlus2ans.visibility = View.VISIBLE
        }
    }

    /**
     * Sauvegarde les ressources dans l'ayant droit avant de passer à l'écran suivant
     */
    private fun valoriserAyantDroit() {
        val ressourceTypes = ayantDroit?.selectionsRessources?.firstOrNull { it.selectionnee }
        if (ressourceTypes != null) {
            // If no resource type is selected, the declared resources are cleared, so no earlier
            // values are passed on.
            ayantDroit?.ressourcesDeclarees = saveRessources()
        } else {
            ayantDroit?.ressourcesDeclarees = null
        }
        arguments?.let {
            // This drops the carried values so that coming back to this screen reloads them from
            // the beneficiary instead of stale arguments.
            it.remove(CSS_AUTRES_RESSOURCES_VALUES)
        }
    }

    private fun saveRessources(): RessourcesDeclareesCSS? {
        // This works on a copy, so the held ressources is not changed by a save. If ressources is
        // null the result is null.
        return ressources?.clone()?.apply {
            pensionsEtObligationsAlimentairesVersees = binding.pensionsVersees.saisieSansSuffixe
            pensionsEtObligationsAlimentairesRecues = binding.pensionsPercues.saisieSansSuffixe
            donsFamiliaux = binding.dons.saisieSansSuffixe
            capitauxPlaces = binding.placement.saisieSansSuffixe
            indemnitesExceptionnellesNonImposables = binding.indemnitesExceptionnelles.saisieSansSuffixe
            autresRessources = binding.autresMontant.saisieSansSuffixe
            // The nature is free text, so it is saved without removing the suffix, unlike the
            // amounts.
            autresRessourcesNature = binding.autresNature.saisie
            chiffreAffaireMicroEntrepreneurBICAchats = binding.bicAchat.saisieSansSuffixe
            chiffreAffaireMicroEntrepreneurBICPrestationsServices = binding.bicPrestation.saisieSansSuffixe
            chiffreAffaireMicroEntrepreneurBNC = binding.bnc.saisieSansSuffixe
            gerantsEtAssocieRemuneration = binding.remuneration.saisieSansSuffixe
            gerantsEtAssociePartBenefice = binding.benefice.saisieSansSuffixe
        }
    }

    private val mActionAide = View.OnClickListener {
        Utils.fermerClavier(requireContext(), binding.titre)
        val TAG = Constante.TYPE_FICHIER_HTML.CSS_AUTRES_RESSOURCES
        ServiceCnam.recupererFichierHtml(TAG, (activity as? ActionBarFragmentActivity)?.mWebHandlerFichierHtml,
            this)
        (activity as ActionBarFragmentActivity?)?.showProgressBar()
    }

    private val validerListener = View.OnClickListener {
        if (isFormValid()) {
            // On sauvegarde les ressources saisies dans l'ayant droit
            valoriserAyantDroit()
            val bundle = Bundle()
            bundle.putSerializable("CSS_AYANT_DROIT_AUTRES_RESSOURCES", ayantDroit)
            Utils.fermerClavier(requireContext(), binding.titre)
            FactoryFragmentSwitcher.getInstance().ajoutFragment(Constante.FragmentSwitchEnum.CSS_AUTRES_RESSOURCES_TAG,
                bundle)
        }
    }

    private val ajouterRessourcesListener = View.OnClickListener {
        // The current entries are saved and the beneficiary is put back into this fragment's own
        // arguments before they are passed to the add screen, so the entries survive the round
        // trip.
        ayantDroit?.ressourcesDeclarees = saveRessources()
        arguments?.putSerializable("CSS_AYANT_DROIT_AUTRES_RESSOURCES", ayantDroit)
        Utils.fermerClavier(requireContext(), binding.titre)
        FactoryFragmentSwitcher.getInstance()
            .ajoutFragment(Constante.FragmentSwitchEnum.CSS_RESSOURCES_AJOUT_TAG, arguments)
    }

    /**
     * Ajoute un callback à chacun des champs validable
     */
    private fun ajoutCallbackActivationBtnValider() {
        for (view in champAffiche) {
            (view as ChampSaisieNew).parametrer(binding.btnValider, champAffiche, false)
        }
    }

    /**
     * Indique si tous les champs sont valides
     * @return true si chaque contenu remplis dans les champs sont valides
     */
    private fun isFormValid(): Boolean {
        var isValid = champAffiche.filterIsInstance<ChampSaisieNew>()
            .all { Utils.isStringNotNullOrEmpty(it.saisie) }
        // autresNature is also checked against the letters, digits and accents regex set in
        // gestionChampAutres. The check runs only when that field is shown, so a hidden "Autres"
        // block never blocks validation.
        if (isValid && champAffiche.contains(binding.autresNature)) isValid = isValid && binding.autresNature.isSaisieValide
        return isValid
    }

    /**
     * Détermine l'état du bouton "Valider" en fonction du contenu des champs affichés
     * et des différentes ressources sélectionnées
     */
    private fun calculerEtatBtnValider() {
        val ressourceSelectionnees = ayantDroit?.selectionsRessources?.filter { it.selectionnee }
        if (ressourceSelectionnees.isNullOrEmpty()) {
            binding.btnValider.isEnabled = false
        } else if (champAffiche.isNotEmpty()) {
            binding.btnValider.isEnabled = isFormValid()
        } else if (ressourceSelectionnees.firstOrNull {
                it.type == CSSRessourceType.ZERO_RESSOURCE
                        || it.type == CSSRessourceType.GERANT_PLUS_DEUX_ANS
                        || it.type == CSSRessourceType.NON_GERANT_INDE_PLUS_DEUX_ANS
            } != null) {
            binding.btnValider.isEnabled = true
        }
    }

    companion object {
        const val CSS_AUTRES_RESSOURCES_VALUES = "CSS_AUTRES_RESSOURCES_VALUES"
    }
}
