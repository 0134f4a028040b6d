package fr.ixneria.it.fragment.chevauchementOC

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import fr.ixneria.it.activity.R
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity
import fr.ixneria.it.adapter.ListeBeneficiairesChevauchementOCAdapter
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO
import fr.ixneria.it.fragment.GenericFragment
import fr.ixneria.it.fragmentSwitcher.FactoryFragmentSwitcher
import fr.ixneria.it.interfaces.MutuelleListener
import fr.ixneria.it.metier.ServiceCnam
import fr.ixneria.it.tools.Constante
import fr.ixneria.it.tools.UtilsMutuelle
import java.io.Serializable

/**
 * Fragment permettant le choix de son organisme complémentaire initial.
 * Gestion : <br></br> - Choix de l'assuré / des beneficiaires <br></br> - Choix de l'organisme par
 * bénéficiare
 */
class ChoixOrganismeFragment : GenericFragment() {

    private lateinit var beneficiaireArray: List<FennoVikBeneficiaire>
    private var assure: FennoVikBeneficiaire? = null
    private var mLayout: View? = null

    private var beneficiaireAdapter: ListeBeneficiairesChevauchementOCAdapter? = null
    private var assureAdapter: ListeBeneficiairesChevauchementOCAdapter? = null

    private var mShouldSync = true

    init {
        this.beneficiaireArray = kotlin.collections.emptyList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //Elimination du double layout
        if (mLayout == null) {
            mLayout = inflater.inflate(R.layout.fragment_organisme, container, false)
        }

        return mLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? ActionBarFragmentActivity)?.setToolbarTitle("Choix organisme", "Choix de l\u2019organisme compl\u00e9mentaire")
        (activity as? ActionBarFragmentActivity)?.showButtonOption("", R.drawable.information_dark, mActionAide, R.string.toolbar_contentDescription_button_plus_info)
        (activity as? ActionBarFragmentActivity)?.mToolBarBackButton?.apply {
            contentDescription = "D\u00e9marches : retour"
        }
        // Adapters are built once; onCreateView reuses mLayout, so a second onViewCreated leaves
        // the current selections in place.
        if (beneficiaireAdapter == null) {
            beneficiaireArray = getBeneficiaireFromCache()
            if (beneficiaireArray.isNotEmpty()) {
                beneficiaireAdapter = ListeBeneficiairesChevauchementOCAdapter(requireContext(), beneficiaireArray).apply {
                    setMutuellePositionListener(listeBeneficiaireListener)
                }
                requireView().findViewById<RecyclerView>(R.id.choix_oc_liste_beneficiaire).apply {
                    adapter = beneficiaireAdapter
                }
            } else {
                requireView().findViewById<TextView>(R.id.choix_oc_option_alignement_label).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.choix_oc_liste_beneficiaire).visibility = View.GONE
            }
        }

        getAssureFromCache().let {
            if (it != null && assureAdapter == null) {
                assure = it
                // A single organisme is preselected, because no choice is offered for it.
                if (it.mutuelles.size == 1) {
                    it.mutuelles[0].isChoisie = true
                }

                // The third argument lets the row show a choice only when there is more than one
                // organisme.
                assureAdapter = ListeBeneficiairesChevauchementOCAdapter(requireContext(), listOf(it), it.mutuelles.size > 1).apply {
                    setMutuellePositionListener(listeAssureListener)
                }

                requireView().findViewById<RecyclerView>(R.id.choix_oc_liste).apply {
                    adapter = assureAdapter
                }
            }
        }

        // True only if each of the assuré's organismes is also offered to some bénéficiaire; when
        // assure is null the box keeps its layout state.
        assure?.mutuelles?.all { mutuelle ->
            beneficiaireArray.any { benef ->
                benef.mutuelles.any { it.numeroOC == mutuelle.numeroOC }
            }
        }?.let {
            requireView().findViewById<CheckBox>(R.id.choix_oc_checkbox_beneficiaires).apply {
                visibility = if (isAfficherBeneficiaires() && it == true) View.VISIBLE else View.GONE
                // With several organismes the box stays disabled until the assuré picks one, since
                // there is nothing yet to copy.
                isEnabled = assure?.mutuelles?.size == 1
            }
        }

        requireView().findViewById<CheckBox>(R.id.choix_oc_checkbox_beneficiaires).setOnCheckedChangeListener(checkboxListener)

        requireView().findViewById<MaterialButton>(R.id.btn_valider).setOnClickListener(navigationConfirmation)
    }

    /**
     * Action bouton info
     */
    private val mActionAide = View.OnClickListener {
        ServiceCnam.recupererFichierHtml(Constante.TYPE_FICHIER_HTML.CHOIX_OC, (activity as? ActionBarFragmentActivity)?.mWebHandlerFichierHtml, this@ChoixOrganismeFragment)
        (activity as ActionBarFragmentActivity?)?.showProgressBar()
    }

    /**
     * Listener aui gère le bouton de validation de la page.
     * Permet de generer les données utiles à la prochaine page "page de confirmation" et ajoute le
     * fragment associé à la liste des fragment via le FactoryFragmentSwitcher.
     */
    private val navigationConfirmation = View.OnClickListener {
        val bundleConfirmation = Bundle().apply {
            // Sent even when empty; the confirmation page reads it through CLE_BUNDLE_BENEF.
            putSerializable(CLE_BUNDLE_BENEF, beneficiaireArray as Serializable)
            assure?.apply {
                putSerializable(CLE_BUNDLE_ASSURE, assure as Serializable)
            }
        }

        FactoryFragmentSwitcher.getInstance().ajoutFragment(Constante.FragmentSwitchEnum.DEMANDE_OC_CONFIRMATION_TAG, bundleConfirmation)
    }

    private fun isAfficherBeneficiaires(): Boolean {
        //Si il n'y a qu'un seul bénéficiaire a afficher, il est inutile d'affciher une checkbox
        return beneficiaireArray.size >= 2
    }

    /**
     * Listener permettant de "gérer" la séléction de la mutuelle par bénéficiaire. C'est à dire
     * selection de la bonne mutuelle par assuré et activation de la checkbox d'harmonisation.
     */
    private val listeAssureListener = object : MutuelleListener {
        //Mutuelle liée à l'assuré
        override fun mutuellePositionSelection(beneficiairePosition: Int, mutuellePosition: Int) {
            majEtatMutuelles(assure, mutuellePosition)
            // A new assuré choice breaks any earlier harmonisation, so the box is unchecked before
            // majEtatCheckbox works the state out again.
            requireView().findViewById<CheckBox>(R.id.choix_oc_checkbox_beneficiaires).apply {
                isEnabled = true
                if (isChecked) {
                    isChecked = false
                }
            }
            calculEtatBouton()
            // Runs after calculEtatBouton and after the selection change, so it reads the updated
            // isChoisie flags.
            majEtatCheckbox()
        }
    }

    /**
     * Listener permettant de "gérer" la séléction de la mutuelle par bénéficiaire. Dans ce cas,
     * il s'agit bien de la mutuelle pour la liste.
     */
    private val listeBeneficiaireListener = object : MutuelleListener {
        //Mutuelle liée à la liste
        override fun mutuellePositionSelection(beneficiairePosition: Int, mutuellePosition: Int) {
            // The position comes from the adapter built on this same list, so the index is in
            // range.
            beneficiaireArray[beneficiairePosition].let {
                majEtatMutuelles(it, mutuellePosition)
            }
            calculEtatBouton()
            majEtatCheckbox()
        }
    }

    private fun majEtatMutuelles(benef: FennoVikBeneficiaire?, positionMutuelleChoisie: Int) {
        benef?.mutuelles?.apply {
            this.forEach { mutuelle ->
                mutuelle.isChoisie = false
            }
            // Exactly one mutuelle stays choisie; a position outside the list throws an exception.
            this.get(positionMutuelleChoisie).isChoisie = true
        }
    }

    /**
     * Méthode qui met à jour l'état de la checkbox et selon son changement, qui peut synchroniser
     * ou non l'assuré et les beneficiaires.
     */
    private fun majEtatCheckbox() {
        // Null when the assuré has no chosen mutuelle; then numeroOC compares against null and
        // only a choisie mutuelle with a null numeroOC can match.
        val assureMutuellePosition = assure?.mutuelles?.firstOrNull { it.isChoisie == true }
        val beneficiairesMutuelles = ArrayList<FennoVikMutuelle>()
        for (benef in beneficiaireArray) {
            benef.mutuelles?.firstOrNull {
                it.isChoisie == true && it.numeroOC == assureMutuellePosition?.numeroOC
            }?.let { beneficiairesMutuelles.add(it) }
        }

        // Checked only when every bénéficiaire has chosen the assuré's organisme, e.g. 3 of 3; an
        // empty list also gives true, since 0 equals 0.
        val autoCheckbox = beneficiaireArray.size == beneficiairesMutuelles.size
        // A box state change here only mirrors the lists; clearing mShouldSync stops the listener
        // from pushing the assuré's organisme onto every bénéficiaire. Example: 2 of 3
        // bénéficiaires match and the third is set to match, so the box goes from unchecked to
        // checked without overwriting choices.
        requireView().findViewById<CheckBox>(R.id.choix_oc_checkbox_beneficiaires).apply {
            if (isChecked && !autoCheckbox || !isChecked && autoCheckbox) {
                //Cette condition est utilisé pour ne pas trigger un changement d'organisme
                //automatiquement lorsque les checkboxs passent de i/n à n/n ou n/n à n-1/n.
                mShouldSync = false
            }
            if (visibility == View.VISIBLE && assureMutuellePosition?.isChoisie == true) {
                isEnabled = true
            }
            isChecked = autoCheckbox
        }
    }

    /**
     * Permet d'activer ou non le bouton de validation.
     * Si la liste a une bonne taille et que toute les mutuelles sont choisies alors le bouton
     * de validation apparait cliquable.
     */
    private fun calculEtatBouton() {
        var isBouton = true
        for (benef in beneficiaireArray) {
            val benefMutuelle = benef.mutuelles
            // Each bénéficiaire and the assuré need exactly one choisie mutuelle; an empty
            // bénéficiaire list leaves the button enabled.
            if (benefMutuelle.filter { it.isChoisie == true }.size != 1) {
                isBouton = false
            }
        }

        assure?.let {
            val mutuelles = it.mutuelles
            if (mutuelles.filter { it.isChoisie == true }.size != 1) {
                isBouton = false
            }
        }

        requireView().findViewById<MaterialButton>(R.id.btn_valider).isEnabled = isBouton
    }

    /**
     * Appelé par check de checkbox, synchronise tous les bénéficiaires sur l'organisme de l'assuré
     */
    private fun syncAssureEtBeneficiaireListe() {
        assure?.mutuelles?.firstOrNull { it.isChoisie == true
        }?.let {
            // Only called from the checkbox, which is shown only when bénéficiaires exist, so the
            // adapter was built.
            beneficiaireAdapter!!.setMutuelleSelectionne(it)
        }
    }

    /**
     * Recupere les bénéficiaires dans le DataManager.
     * Et leur créé leur mutuelle en fonction.
     *
     * @return une List de bean adaptée pour la recyclerViewde la classe.
     */
    private fun getBeneficiaireFromCache(): ArrayList<FennoVikBeneficiaire> {
        val list = ArrayList<FennoVikBeneficiaire>()
        val userInfos = DataManager.getInstance().etatCivilTO
        val mesBeneficiaires = userInfos.beneficiairesOC

        if (mesBeneficiaires != null) {
            mesBeneficiaires.filter {
                // Keeps people with more than one organisme who are not the assuré; those with a
                // single organisme have no choice to make.
                it.infosMutuelle.size > 1 && it.nirIndividu != userInfos.nirIndividu
            }.forEach {
                list.add(FennoVikBeneficiaire(it))
            }
        }

        return list
    }

    /**
     * Recupere l'assuré dans le DataManager.
     * Et lui créé ses mutuelles en fonction.
     *
     * @return le bean de l'assuré, ou null si aucun bénéficiaire OC n'est connu.
     */
    private fun getAssureFromCache(): FennoVikBeneficiaire? {
        val userInfos = DataManager.getInstance().etatCivilTO
        // Under isC2SSansChevauchement, only the CMU-C entries are kept; this rewrites
        // infosMutuelle in the DataManager instance.
        if (userInfos.infosMutuelle.size > 1) {
            if (UtilsMutuelle.isC2SSansChevauchement(userInfos.infosMutuelle)) {
                userInfos.infosMutuelle = userInfos.infosMutuelle.filter { it.isCmuc }
            }
        }

        var finalList: List<InfosBeneficiaireTO> = arrayListOf()
        userInfos.beneficiairesOC?.let { mesBeneficiaires ->
            mesBeneficiaires.filter {
                it.infosMutuelle.size >= 1 && it.nirIndividu == userInfos.nirIndividu
            }.let { finalList = it }

            // Uses the assuré's own entry among beneficiairesOC when exactly one matches the NIR,
            // and otherwise the état civil.
            return if (finalList.size == 1) {
                FennoVikBeneficiaire(finalList[0])
            } else {
                FennoVikBeneficiaire(userInfos)
            }
        }

        // Null only when beneficiairesOC is null.
        return null
    }

    private val checkboxListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (isChecked && mShouldSync) {
            syncAssureEtBeneficiaireListe()
        }
        // Reset after every change, so a suppressed sync skips one event only and the next user
        // tap syncs again.
        mShouldSync = true
    }

    companion object {
        const val CLE_BUNDLE_ASSURE: String = "assure"
        const val CLE_BUNDLE_BENEF: String = "beneficiaires"
    }
}
