/*
 * Keeps the step data of a multi-step form in two EnumMaps: drafts written by setDraftStepData and
 * saved data written by saveStepData. getStepData hands out copies and, when a step has no data,
 * builds a default from the beneficiaries of earlier steps. nextStep turns every draft into saved
 * data and returns to the hub. Whether a step can be opened depends on which steps are saved and
 * on the RESSOURCES step's isRessources flag.
 */
package app.css

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import app.enummap.Navigator
import app.date.DateUtils
import app.eligibility.ui.Moins25EligibilityModel
import eligibility2.CloneableItem
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS
import fr.ixneria.it.entityro.demandes.css.SituationPersoTO
import fr.ixneria.it.entityto.CodeLibelleTO
import app.beneficiary.AutresRessourcesStepData
import app.beneficiary.FoyerStepData as CSSBenefStepData
import app.beneficiary.RessourcesStepData as CSSRSAInfosStepData
import app.beneficiary.ChoixOrganismeStepData
import app.beneficiary.DepotFiscalStepData
import app.beneficiary.DepotImmobilierStepData
import app.beneficiary.SituationStepData
import app.beneficiary.StepData
import fr.ixneria.it.tools.ScreenTag
import java.util.Calendar
import java.util.EnumMap

class CssStepViewModel(application: Application) : AndroidViewModel(application) {
    var eligibilityModel: Moins25EligibilityModel? = null
    var foyerMembers: List<CodeLibelleTO>? = null
    var organismeChoices: List<CodeLibelleTO>? = null
    var depotList: List<CodeLibelleTO>? = null
    var isFoyerValid: Boolean? = null
    var isRessourcesValid: Boolean? = null
    /**
     * Both stamps use the same 13-month offset, one as month/year and one as a compact date.
     */
    val currentMonthLabel = DateUtils.getFirstDayOfMonthNMonthsBefore(13, "MM/yyyy")
    val currentDayStamp = DateUtils.getFirstDayOfMonthNMonthsBefore(13, "yyyyMMdd")
    val previousMonthLabel = DateUtils.getFirstDayOfMonthNMonthsBefore(2, "MM/yyyy")
    val lastDayOfPreviousMonth: String
    /**
     * Saved data only counts for isStepAccessible, hasRsaInfos and the AUTRESRESSOURCES fallback;
     * drafts never do.
     */
    private val stepDataByStep = EnumMap<CssStep, StepData>(CssStep::class.java)
    private var draftStepData = EnumMap<CssStep, StepData>(CssStep::class.java)
    /**
     * These steps are closed, and locked, while hasRsaInfos is true.
     */
    private val mandatoryDepotSteps = arrayListOf(CssStep.AUTRESRESSOURCES, CssStep.DEPOT_IMMOBILIER, CssStep.DEPOT_FISCAL, CssStep.DEPOT_IMPOSITION)
    /**
     * Worked example: on March 31, going back one month gives Feb 28 or 29, day 1 gives Feb 1, and
     * minus one day gives Jan 31.
     */
    init {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -1)
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        lastDayOfPreviousMonth = DateUtils.formatCalendar("yyyyMMdd", calendar)
    }

    /**
     * Returns a copy so that edits to a fetched step do not reach the stored maps. Situation data
     * copies only three fields. Depot documents are cloned one by one, each through a
     * CloneableItem cast. Other types are returned as the same object. A null input stays null,
     * which lets getStepData fall through to the next source.
     */
    private fun copyStepData(stepData: StepData?): StepData? {
        return when (stepData) {
            is SituationStepData -> {
                val situationPersoTO = SituationPersoTO().apply {
                    nationalite = stepData.situation.nationalite
                    numAllocataireCAF = stepData.situation.numAllocataireCAF
                    situationFamiliale = stepData.situation.situationFamiliale
                }
                SituationStepData().apply { situation = situationPersoTO }
            }
            is CSSBenefStepData -> stepData.copy()
            is DepotImmobilierStepData -> DepotImmobilierStepData(stepData.code, stepData.validated, stepData.documents.map { (it as CloneableItem).clone() })
            is DepotFiscalStepData -> DepotFiscalStepData(stepData.code, stepData.validated, stepData.documents.map { (it as CloneableItem).clone() })
            else -> stepData
        }
    }

    /**
     * The step's data must be a FoyerStepData, or the cast throws ClassCastException. The
     * beneficiaries are cloned so the caller can change them freely.
     */
    fun getBeneficiaires(step: CssStep): MutableList<BeneficiaireCSS> {
        return (getStepData(step) as CSSBenefStepData).beneficiaires.map { it.clone() }.toMutableList()
    }

    // Draft data first, then saved data, otherwise a default built from the previous steps.
    fun getStepData(step: CssStep): StepData {
        return copyStepData(draftStepData[step])
            ?: copyStepData(stepDataByStep[step])
            ?: when (step) {
                CssStep.SITUATION -> SituationStepData()
                CssStep.FOYER -> CSSBenefStepData(ArrayList())
                // A null isRessourcesValid counts as false when each beneficiary's mutuelle is
                // initialised.
                CssStep.CHOIXORGANISME -> {
                    val beneficiaires = getBeneficiaires(CssStep.FOYER)
                    for (beneficiaire in beneficiaires) {
                        beneficiaire.initMutuelleChoisie(isRessourcesValid == true)
                    }
                    ChoixOrganismeStepData(beneficiaires, false, true)
                }
                // If CHOIXORGANISME has no data, this call builds its default from FOYER in turn.
                CssStep.RESSOURCES -> CSSRSAInfosStepData(getBeneficiaires(CssStep.CHOIXORGANISME), false)
                CssStep.AUTRESRESSOURCES -> {
                    // Only saved RESSOURCES data chooses the source; a RESSOURCES draft alone
                    // still falls back to CHOIXORGANISME.
                    val prevStep = if (stepDataByStep.containsKey(CssStep.RESSOURCES)) CssStep.RESSOURCES else CssStep.CHOIXORGANISME
                    AutresRessourcesStepData(getBeneficiaires(prevStep), false)
                }
                CssStep.DEPOT_IMPOSITION -> {
                    val beneficiaires = (getStepData(CssStep.AUTRESRESSOURCES) as CSSBenefStepData).beneficiaires
                    CSSBenefStepData(beneficiaires.map { it.clone() }.toMutableList())
                }
                // Code 0, validated null and no documents.
                CssStep.DEPOT_IMMOBILIER -> DepotImmobilierStepData(0, null, ArrayList())
                CssStep.DEPOT_FISCAL -> DepotFiscalStepData(0, null, ArrayList())
                else -> StepData()
            }
    }

    /**
     * Drafts do not count as saved. A step with no dependencies is accessible unless it is one of
     * the depot steps and RSA data is present.
     */
    fun isStepAccessible(step: CssStep): Boolean {
        var allDependenciesSaved = true
        for (dependance in step.dependances) {
            if (!stepDataByStep.containsKey(dependance)) {
                allDependenciesSaved = false
                break
            }
        }
        return if (mandatoryDepotSteps.contains(step)) allDependenciesSaved && !hasRsaInfos() else allDependenciesSaved
    }

    fun hasStepData(step: CssStep): Boolean {
        return stepDataByStep.containsKey(step)
    }

    /**
     * Unlike isStepAccessible, this also covers the DEPOT step itself.
     */
    fun isDepotLocked(step: CssStep): Boolean {
        return (step == CssStep.DEPOT || mandatoryDepotSteps.contains(step)) && hasRsaInfos()
    }

    /**
     * Reads saved data only, and its cast requires a RessourcesStepData.
     */
    fun hasRsaInfos(): Boolean {
        return if (hasStepData(CssStep.RESSOURCES)) {
            (stepDataByStep.get(CssStep.RESSOURCES) as CSSRSAInfosStepData).isRessources
        } else {
            false
        }
    }

    // Saving a step discards the saved data of the steps that follow it.
    fun saveStepData(step: CssStep, data: StepData) {
        val map = stepDataByStep
        // This when has no else, so a new CssStep value must get a branch here.
        val steps = when (step) {
            CssStep.SITUATION -> listOf(CssStep.FOYER, CssStep.CHOIXORGANISME, CssStep.RESSOURCES, CssStep.AUTRESRESSOURCES, CssStep.DEPOT, CssStep.DEPOT_IMPOSITION, CssStep.DEPOT_IMMOBILIER, CssStep.DEPOT_FISCAL)
            CssStep.FOYER -> listOf(CssStep.CHOIXORGANISME, CssStep.RESSOURCES, CssStep.AUTRESRESSOURCES, CssStep.DEPOT, CssStep.DEPOT_IMPOSITION, CssStep.DEPOT_IMMOBILIER, CssStep.DEPOT_FISCAL)
            CssStep.CHOIXORGANISME -> listOf(CssStep.RESSOURCES, CssStep.AUTRESRESSOURCES, CssStep.DEPOT, CssStep.DEPOT_IMPOSITION, CssStep.DEPOT_IMMOBILIER, CssStep.DEPOT_FISCAL)
            CssStep.RESSOURCES -> listOf(CssStep.AUTRESRESSOURCES, CssStep.DEPOT, CssStep.DEPOT_IMPOSITION, CssStep.DEPOT_IMMOBILIER, CssStep.DEPOT_FISCAL)
            CssStep.AUTRESRESSOURCES -> listOf(CssStep.DEPOT, CssStep.DEPOT_IMPOSITION, CssStep.DEPOT_IMMOBILIER, CssStep.DEPOT_FISCAL)
            // Depot steps come last and discard nothing.
            CssStep.DEPOT_IMPOSITION, CssStep.DEPOT_IMMOBILIER, CssStep.DEPOT_FISCAL, CssStep.DEPOT -> null
        }
        // Drafts of the later steps are kept; only their saved data is removed.
        steps?.forEach { map.remove(it) }
        map[step] = data
    }

    /**
     * Replaces any earlier draft for the step; nothing becomes saved until nextStep.
     */
    fun setDraftStepData(step: CssStep, data: StepData) {
        draftStepData[step] = data
    }

    /** Ends a step screen: its drafts become the saved data of their steps and the hub is shown again. */
    fun nextStep(fragment: Fragment) {
        // EnumMap iterates in CssStep declaration order. Each save can discard saved data of later
        // steps, including drafts saved earlier in this loop.
        draftStepData.forEach { (step, data) -> saveStepData(step, data) }
        draftStepData.clear()
        // The fragment's own arguments are passed on to the hub.
        Navigator.getInstance().navigate(ScreenTag.CSS_HUB_TAG, fragment.arguments)
    }
}
