/*
 * Shows and edits the household members of the FOYER step, whose list lives in a FoyerStepData
 * taken from the activity-scoped CssStepViewModel. onCreateView must run first because it loads
 * tmpStepData, which onViewCreated reads. onViewCreated then merges any member passed back under
 * CSS_MEMBER, or fills an empty list from DataManager's insured person and their beneficiaries,
 * and finally binds the adapter and both buttons. The first entry is always kept at index 0 while
 * the others are sorted with BeneficiaireComparator. Both navigation paths store tmpStepData as
 * draft step data in the view model before leaving.
 */
package app.beneficiary.form

import app.base.BaseScreenFragment
import app.css.CssStep
import app.css.CssStepViewModel
import app.enummap.Navigator
import app.ui.BaseActivity
import app.binding.RecyclerButtonsBinding
import beneficiaire.ui.AccountsAdapter
import sorting.BeneficiaireComparator
import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.beneficiary.FoyerStepData
import fr.ixneria.it.R
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS
import fr.ixneria.it.tools.EvvovexScreen
import fr.ixneria.it.tools.ScreenTag
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.Utils
import fr.ixneria.it.tools.TagC2S
import fr.ixneria.it.tools.AppUtils2
import java.io.Serializable

/**
 * Foyer composition step of the CSS form : page with recyclerview of members.
 */
class FoyerCompositionFragment : BaseScreenFragment() {
    /**
     * With 9 members the add button is visible; at 10 or more it is GONE.
     */
    private val maxMembers = 10

    /**
     * activityViewModels gives every fragment of the activity the same instance, so the draft
     * saved here is still there when this screen is shown again.
     */
    private val viewModel: CssStepViewModel by activityViewModels()

    lateinit var tmpStepData: FoyerStepData
    /**
     * It is null after onDestroyView, so the !! uses in updateNextButton and updateAddButton
     * require a live view.
     */
    private var binding: RecyclerButtonsBinding? = null
    var adapter: AccountsAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerButtonsBinding.inflate(inflater, container, false)

        // The cast throws if the FOYER step data is not a FoyerStepData.
        tmpStepData = viewModel.getStepData(CssStep.FOYER) as FoyerStepData

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        AppUtils2.trackTag(TagC2S(EvvovexScreen.E2_ECRAN_BASE), requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? BaseActivity)?.setToolbarTitleAndDescription(getString(R.string.title_members), getString(R.string.title_members))
        (activity as? BaseActivity)?.setStyledTitle(SpannedString(getString(R.string.title_members)))
        (activity as? BaseActivity)?.updateAccessibilityOrder()
        (activity as? BaseActivity)?.backButton?.contentDescription = getString(R.string.content_description_back)

        arguments?.let { savedBundle ->
            val member = savedBundle.getSerializable(CSS_MEMBER) as BeneficiaireCSS?
            member?.let {
                // A member not imported automatically gets the mutual insurance of the first member
                if (!member.estRapatrieAuto) {
                    // This reads index 0, so a non-automatic member can only be merged into a list
                    // that already has at least one entry.
                    member.infosMutuelle = tmpStepData.beneficiaires[0].infosMutuelle
                }

                // sameBenef decides identity: a match is replaced in place, and with no match
                // indexOfFirst returns -1, so the member is appended.
                val index = tmpStepData.beneficiaires.indexOfFirst { it.sameBenef(member) }
                if (index > -1) {
                    tmpStepData.beneficiaires[index] = member
                } else {
                    tmpStepData.beneficiaires.add(member) // new member
                }

                // Keep the first member on top and sort the others
                val list = tmpStepData.beneficiaires
                // For example, [A, D, B] becomes [D, B] once A is removed, the rest is sorted, and
                // A is put back at index 0.
                if (list.size > 0) {
                    val removed = list.removeAt(0)
                    list.sortWith(BeneficiaireComparator())
                    list.add(0, removed)
                }
                updateAddButton()
                updateNextButton()
            }
            // Clearing the bundle means a later onViewCreated with the same arguments finds no
            // member and does not merge it a second time.
            savedBundle.clear()
        }

        // The list is only seeded when it is empty, so members already edited in the draft are
        // kept. The insured person goes first with true as the eighth argument, and each
        // beneficiary gets false there.
        if (tmpStepData.beneficiaires.isEmpty()) {
            val assure = DataManager.getInfoAssure()
            tmpStepData.beneficiaires = arrayListOf<BeneficiaireCSS>().apply {
                add(BeneficiaireCSS().apply {
                    initFromInfosAssure(
                        Utils.getNomBenef(assure),
                        assure.prenom,
                        assure.dateNaissance.dateNaissance,
                        assure.isMoinsSeizeAns,
                        assure.isMoinsVingtCinqAns,
                        assure.nirIndividu,
                        assure.getInfosMutuelle(),
                        true,
                        true,
                    )
                })
                assure.beneficiaires.forEach { child ->
                    add(BeneficiaireCSS().apply {
                        initFromInfosAssure(
                            Utils.getNomBenef(child),
                            child.prenom,
                            child.dateNaissance.dateNaissance,
                            child.isMoinsSeizeAns,
                            child.isMoinsVingtCinqAns,
                            child.nirIndividu,
                            child.getInfosMutuelle(),
                            false,
                            true,
                        )
                    })
                }

                // The insured person has just been added, so size is at least 1 and this branch
                // always runs.
                if (size > 0) {
                    val removed = removeAt(0)
                    sortWith(BeneficiaireComparator())
                    add(0, removed)
                }
            }
        }

        updateAddButton()

        adapter = AccountsAdapter(tmpStepData.beneficiaires, this, requireContext())
        binding!!.itemList.setAdapter(adapter)
        binding!!.secondButton.setOnClickListener(addClickListener)
        binding!!.firstButton.setOnClickListener(nextClickListener)

        updateNextButton()
    }

    /**
     * Enable next button only when every non-requester member has a relationship and a nationality.
     */
    fun updateNextButton() {
        // find returns the first member that is not the requester and lacks a relationship or a
        // nationality. A requester with both null passes, while a non-requester with a
        // relationship but no nationality disables the button.
        binding!!.firstButton.setEnabled(tmpStepData.beneficiaires.find {
            !(it.estDemandeur || (it.lienParente != null && it.nationalite != null))
        } == null)
    }

    /**
     * Hide add button when the maximum number of members is reached.
     */
    fun updateAddButton() {
        if (tmpStepData.beneficiaires.count() < maxMembers) {
            binding!!.secondButton.setVisibility(View.VISIBLE)
        } else {
            binding!!.secondButton.setVisibility(View.GONE)
        }
    }

    private val nextClickListener = View.OnClickListener { next() }
    private val addClickListener = View.OnClickListener { sendAddMemberEvent(null) }

    /**
     * Opens the add member screen, with the edited member if any.
     */
    fun sendAddMemberEvent(CssMember: BeneficiaireCSS?) {
        // The draft is stored before navigating, so members changed on this screen are still there
        // when the add screen returns.
        viewModel.setDraftStepData(CssStep.FOYER, tmpStepData)
        val newBundle = Bundle()
        // The as Serializable casts throw if these view-model lists do not implement Serializable.
        newBundle.putSerializable("LISTE_PARENTE", viewModel.depotList as Serializable)
        newBundle.putSerializable("LISTE_NATIONALITE", viewModel.foyerMembers as Serializable)
        if (CssMember != null) {
            newBundle.putSerializable(CSS_MEMBER, CssMember)
        }

        // Members with the CONJOINT code are collected, except the one whose id matches the edited
        // member. When CssMember is null the compared id is null, so every member with a non-null
        // id is checked. For example, editing the spouse gives false, while adding someone new
        // next to an existing spouse gives true.
        val pastConjoint = mutableListOf<BeneficiaireCSS>()
        tmpStepData.beneficiaires.forEach { person ->
            // Other members already declared as spouse, the edited member excluded
            if (person.id != CssMember?.id && person.lienParente?.code.orEmpty() == "CONJOINT") {
                pastConjoint += person
            }
        }
        newBundle.putBoolean("CSS_HAS_CONJOINT", pastConjoint.isNotEmpty())
        Navigator.getInstance().navigateToEvvovexScenario(ScreenTag.CSS_COMPOSITION_FOYER_AJOUT_TAG, newBundle)
    }

    /**
     * Global next step
     */
    private fun next() {
        // The draft must be saved before nextStep so the next step sees the current members.
        viewModel.setDraftStepData(CssStep.FOYER, tmpStepData)
        viewModel.nextStep(this)
    }

    companion object {
        /**
         * The same key is written in sendAddMemberEvent and read back in onViewCreated.
         */
        private const val CSS_MEMBER = "CSS_MEMBER"
    }
}
