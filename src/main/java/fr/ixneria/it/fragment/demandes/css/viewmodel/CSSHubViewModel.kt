package fr.ixneria.it.fragment.demandes.css.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel

import fr.ixneria.it.adapter.stepper.StepViewData
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS
import fr.ixneria.it.entityro.demandes.css.CSSDepotRequest
import fr.ixneria.it.entityro.demandes.css.SituationPersoTO
import fr.ixneria.it.entityto.CodeLibelleTO
import fr.ixneria.it.fragment.demandes.css.CSSDocument
import fr.ixneria.it.fragment.demandes.css.asituation.EligibiliteMoins25Fragment
import fr.ixneria.it.fragment.demandes.css.asituation.SituationStepViewData
import fr.ixneria.it.fragment.demandes.css.bfoyer.CompositionFoyerStepViewData
import fr.ixneria.it.fragment.demandes.css.choixorganisme.ChoixOrganismeStepViewData
import fr.ixneria.it.fragment.demandes.css.viewmodel.stepdata.CSSAutresRessourcesStepData
import fr.ixneria.it.fragment.demandes.css.viewmodel.stepdata.CSSBenefStepData
import fr.ixneria.it.fragment.demandes.css.viewmodel.stepdata.CSSChoixOrganismeStepData
import fr.ixneria.it.fragment.demandes.css.viewmodel.stepdata.CSSDepotFiscalStepData
import fr.ixneria.it.fragment.demandes.css.viewmodel.stepdata.CSSDepotImmobilierStepData
import fr.ixneria.it.fragment.demandes.css.viewmodel.stepdata.CSSRSAInfosStepData
import fr.ixneria.it.fragment.demandes.css.viewmodel.stepdata.CSSSituationStepData
import fr.ixneria.it.fragment.demandes.css.viewmodel.stepdata.CSSStepData
import fr.ixneria.it.tools.Utils

import java.util.ArrayList
import java.util.EnumMap

class CSSHubViewModel(application: Application) :
    AndroidViewModel(
        application
    ) {
    var eligibilityModel: EligibiliteMoins25Fragment.Moins25EligibilityModel? = null
    var listeNationalite: List<CodeLibelleTO>? = null
    var listeSituationFam: List<CodeLibelleTO>? = null
    var listeLienParente: List<CodeLibelleTO>? = null

    /**
     * On stock ici la réponse de l'utilisateur pour la question "Êtes vous primo demandeur ?"
     */
    var primoDemandeur: Boolean? = null

    /**
     * indique si une mutuelle avec une offre CSS a été trouvée
     */
    var mutuelleEligibleCSS: Boolean? = null

    // Les données enregistrées à chaque étape
    private val cssHubData: MutableMap<CSSHubSteps, CSSStepData?> =
        EnumMap<CSSHubSteps, CSSStepData?>(CSSHubSteps::class.java)

    // Les données temporaires utilisées lorsqu'on accède en édition à une étape
    private var cssTmpHubData: MutableMap<CSSHubSteps, CSSStepData?> =
        EnumMap<CSSHubSteps, CSSStepData?>(CSSHubSteps::class.java)

    // Les étapes qui seraient accessibles mais qui sont bloquées pour un allocataire RSA
    var etapesBloqueesPourAllocataireRSA: ArrayList<CSSHubSteps> = arrayListOf<CSSHubSteps>(
        CSSHubSteps.AUTRESRESSOURCES,
        CSSHubSteps.DEPOT_IMMOBILIER,
        CSSHubSteps.DEPOT_FISCAL,
        CSSHubSteps.DEPOT_IMPOSITION
    )

    /**
     * Efface l'ensemble des données du hub.
     */
    fun clear() {
        // The lists, primoDemandeur and mutuelleEligibleCSS are not reset here, so they survive a
        // clear.
        eligibilityModel = null
        cssHubData.clear()
        cssTmpHubData.clear()
    }

    /**
     * A partir d'une step donné, récupère la liste des beneficiaires associé pour recréer une nouvelle liste de beneficiaire
     * afin de permettre de modifier cette nouvelle liste de beneficiaire sans impacter la liste des étapes précédentes
     * @param step étape contenant les bénéficiaires que l'on souhaite cloner
     * @return liste de bénéficiaire pouvant être modifié sans impacter les étapes précédentes ayant la même liste
     */
    private fun cloneBenefs(step: CSSHubSteps): MutableList<BeneficiaireCSS> {
        // The cast throws if this step's data is not a CSSBenefStepData. FOYER, CHOIXORGANISME,
        // RESSOURCES and AUTRESRESSOURCES must therefore all hold beneficiary lists.
        val stepData = getStepData(step) as CSSBenefStepData

        // Chaque bénéficiaire est clôné afin que la nouvelle liste ne soit pas partagée entre différentes étapes
        return stepData.benefs.map { obj -> obj.clone() }.toMutableList()
    }

    /**
     * Initialisation des données d'une étape
     * Il s'agit par exemple de récupérer des informations d'une étape précédente
     */
    private fun initStepData(step: CSSHubSteps): CSSStepData? {
        var r: CSSStepData?
        when (step) {
            CSSHubSteps.SITUATION -> {
                r = CSSSituationStepData(SituationPersoTO())
            }

            CSSHubSteps.FOYER -> {
                r = CSSBenefStepData(ArrayList())
            }

            CSSHubSteps.CHOIXORGANISME -> {
                // Built from FOYER, so FOYER must be saved first. Otherwise initStepData(FOYER)
                // gives an empty list, and no beneficiaries are carried over.
                val lCSS: MutableList<BeneficiaireCSS> = cloneBenefs(CSSHubSteps.FOYER)
                for (css in lCSS) {
                    // Every cloned beneficiary gets the same flag. A null mutuelleEligibleCSS
                    // counts as false.
                    css.initMutuelleChoisie(mutuelleEligibleCSS == true)
                }
                r = CSSChoixOrganismeStepData(lCSS, false)
            }

            CSSHubSteps.RESSOURCES -> {
                val lSel = cloneBenefs(CSSHubSteps.CHOIXORGANISME)
                r = CSSRSAInfosStepData(lSel, false)
            }

            CSSHubSteps.AUTRESRESSOURCES -> {
                // L'état précédent peut être RESSOURCES ou CHOIXORGANISME
                val etapePrecedente: CSSHubSteps
                // RESSOURCES can be missing, because isAccessible does not require it for every
                // route. Its data is preferred when saved, and CHOIXORGANISME is used otherwise.
                if (cssHubData.containsKey(CSSHubSteps.RESSOURCES)) {
                    etapePrecedente = CSSHubSteps.RESSOURCES
                } else {
                    etapePrecedente = CSSHubSteps.CHOIXORGANISME
                }

                val lSel: MutableList<BeneficiaireCSS> = cloneBenefs(etapePrecedente)
                r = CSSAutresRessourcesStepData(lSel, false)
            }

            CSSHubSteps.DEPOT_IMPOSITION -> {
                val lSel = cloneBenefs(CSSHubSteps.AUTRESRESSOURCES)
                r = CSSBenefStepData(lSel)
            }

            CSSHubSteps.DEPOT_IMMOBILIER -> {
                r = CSSDepotImmobilierStepData(ArrayList())
            }

            CSSHubSteps.DEPOT_FISCAL -> {
                r = CSSDepotFiscalStepData(ArrayList())
            }

            else -> {
                // Steps without specific data, such as DEPOT, get a plain CSSStepData.
                r = CSSStepData()
            }
        }

        return r
    }

    /**
     * Indique si une étape est complétée
     * @param step étape que l'on souhaite étudier
     * @return vrai si l'étape est complété
     */
    fun isCompleted(step: CSSHubSteps): Boolean {
        return cssHubData.containsKey(step)
    }

    /**
     * Récupère la donnée d'une étape
     * @param step identifiant de l'étape que l'on souhaite récupérer les données
     * @return les données de l'étape en question.
     * @note Une copie de la donnée est renvoyée, en priorité depuis les données temporaires.
     * Si l'étape n'existe pas dans le "hub", alors une nouvelle donnée est créé pour l'étape
     */
    fun getStepData(step: CSSHubSteps): CSSStepData? {
        // Temporary data wins over saved data, so a step opened for editing shows its pending
        // changes. Both are copied, so the caller can change the result without touching the hub
        // until it calls saveStepData or saveTmpStepData.
        var data = copy(cssTmpHubData.get(step))
        if (data == null) {
            data = copy(cssHubData.get(step))
            if (data == null) {
                // Nothing is stored for this step yet: fresh data is built, often from an earlier
                // step's data. The result is not stored here, so isCompleted stays false until it
                // is saved.
                data = initStepData(step)
            }
        }
        return data
    }

    /**
     * Enregistre les données d'une étape
     * @param step étape que l'on souhaite enregistrer les données
     * @param data données que l'on souhaite enregistrer
     */
    fun saveStepData(step: CSSHubSteps, data: CSSStepData) {
        // permet d'effacer les données des étapes suivantes
        // par ex. si on modifie la situation familiale, cela invalide toutes les informations par la suite
        // par contre si on modifie le foyer, cela n'invalide que les données à partir de l'étape du choix de l'organisme
        resetUntilStep(step)
        cssHubData.put(step, data)
    }

    /**
     * Supprime les données d'une étape
     * @param step
     */
    private fun removeStepData(step: CSSHubSteps?) {
        cssHubData.remove(step)
    }

    /**
     * Enregistre les données d'une étape de manière temporaire
     * @param step étape que l'on souhaite enregistrer les données
     * @param data données que l'on souhaite enregistrer
     */
    fun saveTmpStepData(step: CSSHubSteps, data: CSSStepData) {
        cssTmpHubData.put(step, data)
    }

    /**
     * Supprime toutes les données temporaires
     */
    fun removeTmpStepData() {
        // The map is replaced with a new one rather than cleared. The old map is dropped as a
        // whole.
        cssTmpHubData = EnumMap<CSSHubSteps, CSSStepData?>(CSSHubSteps::class.java)
    }


    /**
     * Indique si l'accès une étapes est possible
     * Cela dépend si les étapes précedentes sont complétés et si l'utilisateur peut déclaré cette étapes
     * @param step étape que l'on souhaite savoir si elle est accessible
     * @return vrai si l'étape est accessible
     */
    fun isAccessible(step: CSSHubSteps): Boolean {
        // L'accès à une étape est possible si toutes ses dépendences ont été complété
        val allDone: Boolean = step.dependances.all { cssHubData.containsKey(it) }

        // vérifie si l'étape ont réellement accès à cette étape
        if (etapesBloqueesPourAllocataireRSA.contains(step)) {
            // L'étape n'est pas accessible si l'utilisateur est bénéficiaire du RSA
            return allDone && !isRessourcesCompletedAndAllocataireRSA()
        }

        return allDone
    }

    /**
     * Indique si l'étape des ressouces a été complété avec la réponse "Etes vous bénéficiare du RSA ?"
     * @return vrai si l'étape des ressouces a été complété et que l'utilisateur est toujours au RSA
     */
    fun isRessourcesCompletedAndAllocataireRSA(): Boolean {
        if (isCompleted(CSSHubSteps.RESSOURCES)) {
            // Reads the saved data only, not the temporary data, so an answer still being edited
            // does not change access. The cast needs RESSOURCES to hold CSSRSAInfosStepData.
            val o = cssHubData.get(CSSHubSteps.RESSOURCES) as CSSRSAInfosStepData
            return o.isTjrsAuRSA
        }
        return false
    }

    /**
     * Cette méthode indique si la step doit être cliquable
     * L'étape des Ressources n'est plus cliquable une fois complétée
     * @param step étape que l'on souhaite savoir si elle est clickable
     * @return vrai si le step peut être clicable, faux sinon
     */
    private fun isClickable(step: CSSHubSteps): Boolean {
        // Once RESSOURCES is saved, it is locked in the stepper. It can only be cleared by saving
        // an earlier step, which resets it.
        return !(step == CSSHubSteps.RESSOURCES && isCompleted(step))
    }

    /**
     * Supprime les données d'un état à partir d'une étape :
     * @param step étape à partir de laquelle supprimer les informations de la map
     */
    private fun resetUntilStep(step: CSSHubSteps?) {
        // Each list holds every later step, from the step after the saved one onward. A new step
        // added to CSSHubSteps must be added to each list where it follows the saved one.
        // Otherwise its data can outlive a change to an earlier step.
        when (step) {
            CSSHubSteps.SITUATION -> {
                val lSteps: MutableList<CSSHubSteps?> = mutableListOf<CSSHubSteps?>(
                    CSSHubSteps.FOYER,
                    CSSHubSteps.CHOIXORGANISME,
                    CSSHubSteps.RESSOURCES,
                    CSSHubSteps.AUTRESRESSOURCES,
                    CSSHubSteps.DEPOT,
                    CSSHubSteps.DEPOT_IMPOSITION,
                    CSSHubSteps.DEPOT_IMMOBILIER,
                    CSSHubSteps.DEPOT_FISCAL
                )
                for (steps in lSteps) {
                    removeStepData(steps)
                }
            }

            CSSHubSteps.FOYER -> {
                val lSteps: MutableList<CSSHubSteps?> = mutableListOf<CSSHubSteps?>(
                    CSSHubSteps.CHOIXORGANISME,
                    CSSHubSteps.RESSOURCES,
                    CSSHubSteps.AUTRESRESSOURCES,
                    CSSHubSteps.DEPOT,
                    CSSHubSteps.DEPOT_IMPOSITION,
                    CSSHubSteps.DEPOT_IMMOBILIER,
                    CSSHubSteps.DEPOT_FISCAL
                )
                for (steps in lSteps) {
                    removeStepData(steps)
                }
            }

            CSSHubSteps.CHOIXORGANISME -> {
                val lSteps: MutableList<CSSHubSteps?> = mutableListOf<CSSHubSteps?>(
                    CSSHubSteps.RESSOURCES,
                    CSSHubSteps.AUTRESRESSOURCES,
                    CSSHubSteps.DEPOT,
                    CSSHubSteps.DEPOT_IMPOSITION,
                    CSSHubSteps.DEPOT_IMMOBILIER,
                    CSSHubSteps.DEPOT_FISCAL
                )
                for (steps in lSteps) {
                    removeStepData(steps)
                }
            }

            CSSHubSteps.RESSOURCES -> {
                val lSteps: MutableList<CSSHubSteps?> = mutableListOf<CSSHubSteps?>(
                    CSSHubSteps.AUTRESRESSOURCES,
                    CSSHubSteps.DEPOT,
                    CSSHubSteps.DEPOT_IMPOSITION,
                    CSSHubSteps.DEPOT_IMMOBILIER,
                    CSSHubSteps.DEPOT_FISCAL
                )
                for (steps in lSteps) {
                    removeStepData(steps)
                }
            }

            CSSHubSteps.AUTRESRESSOURCES -> {
                val lSteps: MutableList<CSSHubSteps?> = mutableListOf<CSSHubSteps?>(
                    CSSHubSteps.DEPOT,
                    CSSHubSteps.DEPOT_IMPOSITION,
                    CSSHubSteps.DEPOT_IMMOBILIER,
                    CSSHubSteps.DEPOT_FISCAL
                )
                for (steps in lSteps) {
                    removeStepData(steps)
                }
            }

            else -> return
        }
    }

    /**
     * Permet de récupérer une instance de CSSDepotRequest
     * @return instance de CSSDepotRequest contenant les informations relatif au dépot
     */
    fun depotRequest(context: Context): CSSDepotRequest {
        val request = CSSDepotRequest()

        // Goes through getStepData, so pending temporary data is included, and a missing step
        // yields fresh data built from the earlier steps.
        val lSelBenefs = getStepData(CSSHubSteps.AUTRESRESSOURCES) as CSSBenefStepData
        val lBenefs = lSelBenefs.benefs

        val lPerso = getStepData(CSSHubSteps.SITUATION) as CSSSituationStepData
        val p = lPerso.situationPerso
        // Index 0 is taken as the main applicant. An empty beneficiary list throws
        // IndexOutOfBoundsException here.
        lBenefs[0].setNationalite(p.nationalite)
        lBenefs[0].setNumeroAllocataire(p.numAllocataireCAF)
        lBenefs[0].setNouvelleSituationFamiliale(p.situationFamiliale?.code)

        // Retire la clé du NIR de chaque bénéficiaire
        lBenefs.forEach { css ->
            css.setNir(
                Utils.nirSansCle(
                    css.nir
                )
            )
        }

        val lDocs: MutableList<CSSDocument> = ArrayList<CSSDocument>()
        val imposSel = getStepData(CSSHubSteps.DEPOT_IMPOSITION) as CSSBenefStepData

        // Beneficiaries without an avisImposition are skipped, so the document list can be shorter
        // than the beneficiary list.
        imposSel.benefs
            .forEach { css ->
                val doc = css.avisImposition
                if (doc != null) {
                    lDocs.add(doc)
                }
            }

        val immoSel = getStepData(CSSHubSteps.DEPOT_IMMOBILIER) as CSSDepotImmobilierStepData
        lDocs.addAll(immoSel.documents)

        val fiscSel = getStepData(CSSHubSteps.DEPOT_FISCAL) as CSSDepotFiscalStepData
        lDocs.addAll(fiscSel.documents)

        // Documents are converted in order: tax notices first, then property documents, then
        // fiscal documents.
        val az = lDocs.mapTo(ArrayList()) { cd -> cd.convertToDocument(context) }
        request.init(lBenefs, az)
        return request
    }

    /**
     * Récupère l'index de la dernière étape exécutée
     */
    fun getLastStepCompletedPosition(): Int {
        var indice = 0
        var maxIndice = 0
        // The result is the position, in enum order, of the last completed step. It is 0 when no
        // step is completed, the same as when only the first step is. Example: with steps 0, 1 and
        // 3 completed, it returns 3.
        for (step in CSSHubSteps.entries.toTypedArray()) {
            if (isCompleted(step)) {
                maxIndice = indice
            }
            indice++
        }
        return maxIndice
    }

    /**
     * Pour chaque étape du hub, récupère les informations d'affichage, IsAccessible et Optionel
     * @return la liste des viewdata pour l'affichage dans le stepper
     */
    fun getStepViewDataList(): List<StepViewData> {
        val stepViewDataList: MutableList<StepViewData> = ArrayList<StepViewData>()

        for (step in CSSHubSteps.entries.toTypedArray()) {
            when (step) {
                CSSHubSteps.SITUATION -> stepViewDataList.add(
                    SituationStepViewData(
                        isAccessible(step),
                        isCompleted(step),
                        false,
                        cssHubData.get(step) as CSSSituationStepData?
                    )
                )

                CSSHubSteps.FOYER -> stepViewDataList.add(
                    CompositionFoyerStepViewData(
                        isAccessible(step),
                        isCompleted(step),
                        false,
                        cssHubData.get(step) as CSSBenefStepData?
                    )
                )

                CSSHubSteps.CHOIXORGANISME -> stepViewDataList.add(
                    ChoixOrganismeStepViewData(
                        isAccessible(step),
                        isCompleted(step),
                        false,
                        cssHubData.get(step) as CSSBenefStepData?
                    )
                )

                // These three are shown as optional (true), unlike the earlier steps.
                CSSHubSteps.DEPOT_IMPOSITION, CSSHubSteps.DEPOT_IMMOBILIER, CSSHubSteps.DEPOT_FISCAL -> stepViewDataList.add(
                    StepViewData(isAccessible(step), isCompleted(step), true, step)
                )

                CSSHubSteps.RESSOURCES -> stepViewDataList.add(
                    StepViewData(
                        isAccessible(step),
                        isCompleted(step),
                        false,
                        step,
                        isClickable(step)
                    )
                )

                // DEPOT has no data of its own to check, so its access follows DEPOT_IMPOSITION,
                // including the RSA block.
                CSSHubSteps.DEPOT -> stepViewDataList.add(
                    StepViewData(
                        isAccessible(CSSHubSteps.DEPOT_IMPOSITION),
                        isCompleted(step),
                        true,
                        step
                    )
                )

                CSSHubSteps.AUTRESRESSOURCES -> stepViewDataList.add(
                    StepViewData(isAccessible(step), isCompleted(step), false, step)
                )

                else -> {}
            }
        }
        return stepViewDataList
    }

    /**
     * Créé une copie de la donnée d'une étape.
     */
    private fun copy(data: CSSStepData?): CSSStepData? {
        // Only the listed types are copied. Any other CSSStepData, and null, is returned as it is
        // and stays shared with the map.
        if (data is CSSSituationStepData) {
            return data.copy()
        } else if (data is CSSBenefStepData) {
            return data.copy()
        } else if (data is CSSChoixOrganismeStepData) {
            return data.copy()
        } else if (data is CSSAutresRessourcesStepData) {
            return data.copy()
        } else if (data is CSSDepotImmobilierStepData) {
            return data.copy()
        } else if (data is CSSDepotFiscalStepData) {
            return data.copy()
        } else {
            return data
        }
    }
}
