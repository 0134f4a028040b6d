package app.clicks2

import app.ui.BaseActivity
import beneficiaire.ui.PointAccueilAdapter
import callbacks.OrganismeSearchResponseHandler
import databinding.CauseViews
import app.base.BaseScreenFragment
import fr.ixneria.it.R
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS
import fr.ixneria.it.entityro.demandes.css.CSSRechercheOrganismeRequest
import fr.ixneria.it.entityro.demandes.css.PointAccueilCSS
import fr.ixneria.it.metier.Encoding
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.ApiOperation
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.EvvovexScreen
import fr.ixneria.it.tools.GeoScope as SearchType
import fr.ixneria.it.tools.TagC2S
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import java.io.Serializable

/**
 * Fragment de recherche d'organisme (par organisme, ville ou departement)
 */
class OrganismeSearchFragment() : BaseScreenFragment() {
    var binding: CauseViews? = null
    var pointAccueil: PointAccueilCSS? = null
    var items: List<*>? = null
    var beneficiaire: BeneficiaireCSS? = null
    var searchType = SearchType.ORGANISME
    var resultCallback: PointAccueilAdapter? = null

    fun setSearchType(pressedButtonId: Int) {
        var libelle: String
        var description: String
        var hint: Int
        when (pressedButtonId) {
            SearchScope.ORGANISME.ressourceId -> {
                searchType = SearchType.ORGANISME
                libelle = getString(R.string.search_title_organismes)
                description = getString(R.string.search_title_hint_organismes)
                hint = R.string.search_hint_organisme
            }

            SearchScope.VILLE.ressourceId -> {
                searchType = SearchType.VILLE
                libelle = getString(R.string.search_title_ville)
                description = getString(R.string.search_title_hint_ville)
                hint = R.string.search_hint_ville
            }

            SearchScope.DEPARTEMENT.ressourceId -> {
                searchType = SearchType.DEPARTEMENT
                libelle = getString(R.string.search_title_departement)
                description = getString(R.string.search_title_hint_departement)
                hint = R.string.search_hint_departement
            }

            else -> {
                libelle = ""
                description = ""
                hint = -1
            }
        }
        // Si ya un hint et quun titre on le charge
        if (hint > -1 && libelle.length > 0) {
            binding!!.searchField.setHint(hint)
            binding!!.scopeTitle.text = libelle
            binding!!.scopeSubtitle.text = description
        }
        // On vide le champ de recherche
        binding!!.searchField.getInputLayout().editText.setText("")
    }

    fun applyState(state: SearchState) {
        when (state) {
            SearchState.INITIALE -> {
                // On supprime le point d'accueil selectionne
                pointAccueil = null

                // On masque les messages, la liste et le chargement
                binding!!.noResultText.visibility = View.GONE
                binding!!.minLengthText.visibility = View.GONE
                binding!!.resultsList.visibility = View.GONE
                binding!!.loadingLayout.visibility = View.GONE
                binding!!.resultCount.visibility = View.GONE

                // On affiche le titre de lecran
                binding!!.scopeTitle.visibility = View.VISIBLE
            }


            SearchState.RECHERCHE_EN_COURS -> {
                // On supprime le point d'accueil selectionne
                pointAccueil = null

                // On masque les messages et la liste, on affiche le chargement
                binding!!.noResultText.visibility = View.GONE
                binding!!.minLengthText.visibility = View.GONE
                binding!!.resultsList.visibility = View.GONE
                binding!!.loadingLayout.visibility = View.VISIBLE
                binding!!.resultCount.visibility = View.GONE

                // On masque le titre de lecran
                binding!!.scopeTitle.visibility = View.GONE
            }


            // Unlike INITIALE and RECHERCHE_EN_COURS, this state keeps pointAccueil, so a
            // selection made in the list can enable the submit button. The no-result and
            // minimum-length messages are not hidden here and stay as they were.
            SearchState.AFFICHAGE_RESULTAT -> {
                // On affiche la liste et le nombre de resultats
                binding!!.loadingLayout.visibility = View.GONE
                binding!!.resultsList.visibility = View.VISIBLE
                binding!!.resultCount.visibility = View.VISIBLE

                // On masque le titre de lecran
                binding!!.scopeTitle.visibility = View.GONE
            }


            // The result list is not hidden here. It stays in whatever visibility the previous
            // state left it in.
            SearchState.PAS_DE_RESULTAT -> {
                // On affiche le message d'absence de resultat
                binding!!.loadingLayout.visibility = View.GONE
                binding!!.noResultText.visibility = View.VISIBLE
                binding!!.resultCount.visibility = View.VISIBLE

                // On masque le titre de lecran
                binding!!.scopeTitle.visibility = View.GONE
            }

            SearchState.SAISIE_MIN -> {
                // On affiche le message de saisie minimale
                binding!!.resultsList.visibility = View.GONE
                binding!!.loadingLayout.visibility = View.GONE
                binding!!.minLengthText.visibility = View.VISIBLE
                binding!!.resultCount.visibility = View.GONE

                // On masque le titre de lecran
                binding!!.scopeTitle.visibility = View.GONE
            }
        }

        // Le bouton continuer est toujours visible
        binding!!.submitButton.visibility = View.VISIBLE

        // On active le bouton continuer si on a un point daccueil
        binding!!.submitButton.setEnabled(pointAccueil != null)
    }

    // Selection d'un point d'accueil dans la liste des resultats : lui seul est coche
    fun onPointSelected(point: PointAccueilCSS) {
        resultCallback?.points?.forEach { it.isSelected = it === point }
        pointAccueil = point
        resultCallback?.notifyDataSetChanged()
        binding!!.submitButton.setEnabled(true)
    }

    // Lance l'appel au web service de recherche en utilisant les infos de recherche saisies
    fun search() {
        var messageWarning = requireContext().getString(R.string.search_warning_min_length_organisme)
        // Organisme and ville searches need at least 3 characters, while a departement search
        // accepts 2. For example, "75" is sent for a departement but gives the minimum-length
        // message for a ville.
        var minLength = 3

        searchType.also {
            if (it == SearchType.DEPARTEMENT) {
                minLength = 2
                messageWarning = requireContext().getString(R.string.search_warning_min_length_departement)
            }
        }
        // Si on a saisi le nombre minimum de caracteres
        if (binding!!.searchField.getSaisie().length >= minLength) {
            val requete = CSSRechercheOrganismeRequest()
            searchType.also {
                when (it) {
                    SearchType.ORGANISME -> requete.setOrganisme(binding!!.searchField.getSaisie())

                    SearchType.VILLE -> requete.setVille(binding!!.searchField.getSaisie())

                    SearchType.DEPARTEMENT -> requete.setDepartement(
                        binding!!.searchField.getSaisie()
                    )
                }
            }
            // The request is sent before the screen switches to the loading state, and
            // RECHERCHE_EN_COURS clears pointAccueil. The submit button therefore stays disabled
            // until a new point d'accueil is selected.
            ServiceCalls.sendRequestEncoded(
                true,
                requete,
                ApiOperation.EVVOVEX_CSS_RECHERCHE_ORGANISME,
                requestListener,
                this@OrganismeSearchFragment,
                Encoding.DEFAULT
            )
            // On positionne l'affichage en attente de resultat
            applyState(SearchState.RECHERCHE_EN_COURS)
        } else {
            // Si on a pas saisie assez de caractere on indique le nombre de caractere minimum requis
            binding!!.minLengthText.text = messageWarning
            // On positionne l'affichage en attente de saisie
            applyState(SearchState.SAISIE_MIN)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Le clavier recouvre le contenu sans le redimensionner
        val window = this.activity?.window
        // The pan mode set here applies to the whole activity window, so onDestroyView puts back
        // the resize mode for the screens shown after this one.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        val rootView: View = inflater.inflate(R.layout.org_view, container, false)
        binding = CauseViews.bind(rootView)

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // On retablit le redimensionnement du contenu avec le clavier
        val window = this.activity?.window
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // The view and its children are released here. Every binding!! in this class throws if it
        // runs after this point, for example from a response that arrives late.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        AppUtils2.trackTag(TagC2S(EvvovexScreen.E3_FORMULAIRE_NOUVEL_OC), this.requireContext())
    }
    // Traitement de la reponse du web service de recherche
    val requestListener = OrganismeSearchResponseHandler(this)

    // Lance la recherche depuis l'action du clavier
    val editorActionListener =
        TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                true
            } else {
                false
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = this.activity as? BaseActivity
        @Suppress("DEPRECATION")
        activity?.setToolbarTitleAndDescription(getString(R.string.search_toolbar_title_organisme), getString(R.string.search_toolbar_title_organisme))

        // Accessibilite : description du bouton de fermeture
        activity?.backButton?.setContentDescription(this.getString(R.string.ad_fermer))

        activity?.updateAccessibilityOrder()

        // On recupere le beneficiaire transmis en argument
        arguments?.let { args ->
            @Suppress("DEPRECATION")
            beneficiaire = args.getSerializable("CSS_AD_MUTUELLE_UPDATE") as BeneficiaireCSS
        }

        // On indique que le premier type de recherche est organisme
        setSearchType(SearchScope.ORGANISME.ressourceId)

        // On initialise la liste de boutons et on active la premiere chaine
        binding!!.scopeButtons.setContentDescriptionsEnabled(true)
        binding!!.scopeButtons.setItemSelectedId(SearchScope.ORGANISME.ressourceId)
        binding!!.scopeButtons.setOnClickListener(boutonsListener)

        // On initialise le bouton du formulaire
        binding!!.submitButton.setOnClickListener(buttonListener)

        // On initialise l'ecoute de la saisie de recherche
        binding!!.searchField.setSearchListeners(editorActionListener) { search() }

        // On ecoute les interactions de la barre de navigation
        binding!!.backIcon.setOnClickListener { _ ->
            // On ferme la modale
            setFragmentResult(FragmentKeys.PointAccueilSelected, bundleOf())

            // The fragment removes itself from the parent manager instead of popping the back
            // stack.
            parentFragmentManager.beginTransaction()
                .remove(this@OrganismeSearchFragment)
                .commit()
        }
    }

    // Changement du type de recherche
    val boutonsListener =
        View.OnClickListener { v ->
            // On extrait l'id de la vue selectionnee
            val pressedButtonId = v.id
            // Si la vue selectionnee est contenu dans la liste des scopes
            if (SearchScope.contains(pressedButtonId)) {
                // On selectionne le type de recherche a executer
                setSearchType(pressedButtonId)

                // On positionne l'affichage avant la saisie de recherche
                applyState(SearchState.INITIALE)
            }
        }
    // Validation du point d'accueil selectionne
    val buttonListener =
        View.OnClickListener { _ ->
            setFragmentResult(FragmentKeys.PointAccueilSelected, bundleOf(Pair(FragmentKeys.ArgPointAccueradio, pointAccueil as Serializable)))

            parentFragmentManager.beginTransaction()
                .remove(this@OrganismeSearchFragment)
                .commit()
        }
}
