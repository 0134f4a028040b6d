/*
 * Holds one beneficiary of a CSS request, with a fixed list of ten resource-category toggles kept
 * next to the declared resources. selectionneRessource flips one toggle, then walks every toggle
 * to set or clear the matching fields of ressourcesDeclarees, so the toggles and the declared
 * amounts stay in step. Transient fields are skipped by Java serialization, and readObject
 * rebuilds the toggle list afterwards, so every toggle comes back unselected. clone copies the
 * toggle list entry by entry, so a clone can be toggled on its own, while every other reference is
 * shared with the source object.
 */
package fr.ixneria.it.entityro.demandes.css

import app.clicks2.GestionnaireChoice
import eligibility2.CloneableItem
import fr.ixneria.it.entityto.CodeLibelleTO
import fr.ixneria.it.entityto.pgm1.MutuelleInfosTO
import fr.ixneria.it.entityto.pgm1.RessourceDRMAffichageCSSTO
import fr.ixneria.it.entityto.pgm1.RessourceDRMIndigoCSSTO
import fr.ixneria.it.tools.AppUtils
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import ressources2.RessourceType

/**
 * Bénéficiaire CSS
 */
class BeneficiaireCSS : Serializable, Cloneable {
    var nom: String? = null
    var prenom: String? = null
    var nationalite: CodeLibelleTO? = null
    var lienParente: CodeLibelleTO? = null
    var nir: String? = null
    var statutDRM: String? = null
    var dateNaissance: String? = null
    var nouvelleSituationFamiliale: String? = null
    var gardeAlternee: Boolean = false
    var percoitAllocationChomage: Boolean? = null
    var percoitAllocationSolidariteSpecifique: Boolean? = null
    var proprietaireOuHebergeGratuit: Boolean? = null
    var sansEmploiEtRemunerationStage: Boolean? = null
    var demandeurRSA: Boolean = false

    /**
     * Transient, so Java serialization does not write it and it is null after deserialization.
     */
    @Transient
    var avisImposition: CloneableItem? = null
    var ijPercues: Boolean? = null
    var numeroAllocataire: String? = null
    var organismeCSS: OrganismeCSS? = null

    /**
     * Starts at -1, but after deserialization it is null, not -1, because field initializers are
     * not run when an object is read back.
     */
    @Transient
    var id: Long? = -1L

    @Transient
    var infosMutuelle: List<MutuelleInfosTO>? = null

    @Transient
    var infosMutuelleChoisie: MutuelleInfosTO? = null

    @Transient
    var infoGestionnaireChoisi: GestionnaireChoice? = null

    @Transient
    var pointAccueil: PointAccueilCSS? = null

    @Transient
    var estDemandeur: Boolean = false

    @Transient
    var estRapatrieAuto: Boolean = false

    @Transient
    var moinsSeizeAns: Boolean = false

    @Transient
    var moinsVingtCinqAns: Boolean = false

    /**
     * Transient and rebuilt by readObject, so no selection survives serialization; this list is
     * what selectionneRessource and updateRessourcesSelectionnees work on.
     */
    @Transient
    var selectionsRessources: ArrayList<SelectionRessource> = this.initSelectionRessourcesArray()

    /**
     * Représente les informations saisies par l'assuré du bénéficiaire
     */
    var ressourcesDeclarees: RessourcesDeclareesCSS? = null

    /**
     * Représente les informations récoltées via Indigo
     */
    @Transient
    var ressourcesPourAffichage: RessourceDRMAffichageCSSTO? = null
    /**
     * Unlike ressourcesPourAffichage just above, this field is not transient and is serialized.
     */
    var ressourcesPourDocuments: RessourceDRMIndigoCSSTO? = null

    @Transient
    var estOptionnel: Boolean = false

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        // The list is null straight after defaultReadObject; without this reassignment, every
        // method that loops over selectionsRessources would hit null.
        this.selectionsRessources = this.initSelectionRessourcesArray()
    }

    /**
     * Only selectionnee can change; the shallow clone is enough because the copy's type refers to
     * the same value as the source's.
     */
    class SelectionRessource(val type: RessourceType, var selectionnee: Boolean) : Cloneable {

        @Throws(CloneNotSupportedException::class)
        public override fun clone(): SelectionRessource {
            return super.clone() as SelectionRessource
        }
    }

    /**
     * True when either the NON_GERANT_INDE_PLUS_DEUX_ANS or the GERANT_PLUS_DEUX_ANS toggle is
     * selected, false when neither is.
     */
    fun estTravailleurIndependantPlus2ans(): Boolean {
        var avecIP2ans: SelectionRessource? = selectionsRessources
                // Recherche de la sélection non garant IP +2ans
                .firstOrNull { it.type == RessourceType.NON_GERANT_INDE_PLUS_DEUX_ANS && it.selectionnee }

        if (avecIP2ans == null) {
            // Recherche de la sélection gérant et associés +2ans
            avecIP2ans = selectionsRessources
                    .firstOrNull { it.type == RessourceType.GERANT_PLUS_DEUX_ANS && it.selectionnee }
        }

        return avecIP2ans != null
    }

    /**
     * réinitialiser les catégories de ressources
     */
    fun resetSelectionRessources() {
        // Resets only the toggles; values already written into ressourcesDeclarees are left as
        // they are.
        this.selectionsRessources = this.initSelectionRessourcesArray()
    }

    /**
     * Builds one entry per type, all unselected. The order also sets the order of processing in
     * updateRessourcesSelectionnees: with NON_GERANT_MOINS_1AN and NON_GERANT_INDE_PLUS_DEUX_ANS
     * both selected, the first fills the three turnover fields with "0" and the later one then
     * sets them to null.
     */
    private fun initSelectionRessourcesArray(): ArrayList<SelectionRessource> {
        return ArrayList<SelectionRessource>().apply {
            this.add(SelectionRessource(RessourceType.PENSION_ALIMENTAIRE_PERCUES, false))
            this.add(SelectionRessource(RessourceType.DONS_FAMILIAUX, false))
            this.add(SelectionRessource(RessourceType.RESSOURCE_SANS_REVENU, false))
            this.add(SelectionRessource(RessourceType.INDEMNITES_EXCEPTIONNELLES, false))
            this.add(SelectionRessource(RessourceType.AUTRES, false))
            this.add(SelectionRessource(RessourceType.NON_GERANT_MOINS_1AN, false))
            this.add(SelectionRessource(RessourceType.NON_GERANT_INDE_PLUS_DEUX_ANS, false))
            this.add(SelectionRessource(RessourceType.GERANT_MOINS_1AN, false))
            this.add(SelectionRessource(RessourceType.GERANT_PLUS_DEUX_ANS, false))
            this.add(SelectionRessource(RessourceType.ZERO_RESSOURCE, false))
        }
    }

    /**
     * Selectionne/Déselectionne le type de ressource.
     *
     * @param type typte de ressource.
     * @param b    boolean indiquant la sélection.
     */
    fun selectionneRessource(type: RessourceType, b: Boolean) {
        // Changes only the first entry with this type; a type not in the list changes no toggle,
        // yet the sync below still runs.
        for (ressource in this.selectionsRessources) {
            if (ressource.type == type) {
                ressource.selectionnee = b
                break
            }
        }

        // Re-applies every toggle, not just the one changed, so fields of untouched categories are
        // also set or cleared from their current state.
        this.updateRessourcesSelectionnees()
    }

    /**
     * Retourne vrai si une ressource est sélectionnée.
     *
     * @return selectionRessource
     */
    val isRessourcesSelectionne: Boolean
        get() {
            // True as soon as any one of the ten toggles is selected.
            return this.selectionsRessources.any {
                it.selectionnee
            }
        }

    /**
     * Met à jour les ressources sélectionnées dans les objets ressourcesDeclarees
     */
    private fun updateRessourcesSelectionnees() {
        // Each branch writes only through ressourcesDeclarees?.also, so the whole loop changes
        // nothing while ressourcesDeclarees is null.
        for (ressource in this.selectionsRessources) {
            if (ressource.type == RessourceType.PENSION_ALIMENTAIRE_PERCUES) {
                ressourcesDeclarees?.also {
                    it.pensionsEtObligationsAlimentairesRecues = this.initChamps(
                            it.pensionsEtObligationsAlimentairesRecues,
                            ressource.selectionnee)
                }
            } else if (ressource.type == RessourceType.DONS_FAMILIAUX) {
                ressourcesDeclarees?.also {
                    it.donsFamiliaux = this.initChamps(it.donsFamiliaux, ressource.selectionnee)
                }
            } else if (ressource.type == RessourceType.RESSOURCE_SANS_REVENU) {
                ressourcesDeclarees?.also {
                    it.capitauxPlaces = this.initChamps(it.capitauxPlaces, ressource.selectionnee)
                }
            } else if (ressource.type == RessourceType.INDEMNITES_EXCEPTIONNELLES) {
                ressourcesDeclarees?.also {
                    it.indemnitesExceptionnellesNonImposables = this.initChamps(
                            it.indemnitesExceptionnellesNonImposables, ressource.selectionnee)
                }
            } else if (ressource.type == RessourceType.AUTRES) {
                ressourcesDeclarees?.also {
                    it.autresRessources = this.initChamps(it.autresRessources, ressource.selectionnee)
                }
                ressourcesDeclarees?.also {
                    // The nature field is free text, so an empty string is its default instead of
                    // the numeric default "0".
                    it.autresRessourcesNature = this.initChamps(it.autresRessourcesNature, ressource.selectionnee, "")
                }
            } else if (ressource.type == RessourceType.NON_GERANT_MOINS_1AN) {
                ressourcesDeclarees?.also {
                    it.chiffreAffaireMicroEntrepreneurBICAchats = this.initChamps(it.chiffreAffaireMicroEntrepreneurBICAchats, ressource.selectionnee)
                }
                ressourcesDeclarees?.also {
                    it.chiffreAffaireMicroEntrepreneurBICPrestationsServices = this.initChamps(it.chiffreAffaireMicroEntrepreneurBICPrestationsServices, ressource.selectionnee)
                }
                ressourcesDeclarees?.also {
                    it.chiffreAffaireMicroEntrepreneurBNC = this.initChamps(it.chiffreAffaireMicroEntrepreneurBNC, ressource.selectionnee)
                }
            } else if (ressource.type == RessourceType.NON_GERANT_INDE_PLUS_DEUX_ANS) {
                // Clears the short-duration turnover fields only when this toggle is selected;
                // unselecting it later puts nothing back.
                if (ressource.selectionnee) {
                    ressourcesDeclarees?.also {
                        it.chiffreAffaireMicroEntrepreneurBICAchats = null
                    }
                    ressourcesDeclarees?.also {
                        it.chiffreAffaireMicroEntrepreneurBICPrestationsServices = null
                    }
                    ressourcesDeclarees?.also {
                        it.chiffreAffaireMicroEntrepreneurBNC = null
                    }
                }
            } else if (ressource.type == RessourceType.GERANT_MOINS_1AN) {
                ressourcesDeclarees?.also {
                    it.gerantsEtAssocieRemuneration = this.initChamps(it.gerantsEtAssocieRemuneration, ressource.selectionnee)
                }
                ressourcesDeclarees?.also {
                    it.gerantsEtAssociePartBenefice = this.initChamps(it.gerantsEtAssociePartBenefice, ressource.selectionnee)
                }
            } else if (ressource.type == RessourceType.GERANT_PLUS_DEUX_ANS) {
                // Same rule as the non-gérant case: when selected, it clears the fields that
                // GERANT_MOINS_1AN fills.
                if (ressource.selectionnee) {
                    ressourcesDeclarees?.also {
                        it.gerantsEtAssocieRemuneration = null
                    }
                    ressourcesDeclarees?.also {
                        it.gerantsEtAssociePartBenefice = null
                    }
                }
            } else if (ressource.type == RessourceType.ZERO_RESSOURCE) {
                this.initSelectionRessourcesArray()
                // Copies the toggle as it stands, instead of going through initChamps.
                ressourcesDeclarees?.also {
                    it.aucuneRessourcesPercues = ressource.selectionnee
                }
            }
        }
    }

    /**
     * Initialise les champs dans l'objet ressourcesDeclarees
     *
     * @param champ contient la valeur saisie par l'assuré ou une valeur par défaut
     * @return la valeur à insérer dans le bon attribut
     */
    private fun initChamps(champ: String?, isRessourceSelectionnee: Boolean, valeurParDefaut: String? = "0"): String? {
        // Unselected always gives null, whatever was typed. Selected keeps a value that
        // AppUtils.isNotEmpty accepts, and otherwise gives the default. For example, "120"
        // selected stays "120", null selected becomes "0", and "120" unselected becomes null.
        if (AppUtils.isNotEmpty(champ)) {
            return if (!isRessourceSelectionnee) {
                null
            } else {
                champ
            }
        } else {
            return if (!isRessourceSelectionnee) {
                null
            } else {
                valeurParDefaut
            }
        }
    }

    /**
     * Recopie les informations recueillies sur l'Assuré pour le bénéficiaire de la démarche.
     *
     * @param pNom              nom
     * @param pPrenom           prénom
     * @param pDateNaissance    date de naissance
     * @param pNir              numéro de sécu
     * @param pInfosMutuelle    info mutuelle
     * @param estDemandeur      estDemandeur
     * @param estRapatrieAuto   indique si le bénéficiaire a été rapatrié automatiquement
     * @param moinsSeizeAns     moins seize ans.
     * @param moinsVingtCinqAns moins vingt cinq ans.
     */
    fun initFromInfosAssure(pNom: String, pPrenom: String, pDateNaissance: String, moinsSeizeAns: Boolean, moinsVingtCinqAns: Boolean,
                            pNir: String?, pInfosMutuelle: List<MutuelleInfosTO>?, estDemandeur: Boolean, estRapatrieAuto: Boolean) {
        // The id is the current time in milliseconds plus the birth date read as a number, so a
        // birth date of "19800101" adds 19800101 to the clock. A date that does not parse as a
        // Long leaves the id null.
        this.id = pDateNaissance.let { dateNaissanceParam ->
            // Renseigne l'id à partir de la date de naissance
            dateNaissanceParam.toLongOrNull()?.let { idNaissance ->
                System.currentTimeMillis() + idNaissance
            }
        }

        this.nom = pNom
        this.prenom = AppUtils.capitalize(pPrenom)
        this.dateNaissance = pDateNaissance
        this.moinsSeizeAns = moinsSeizeAns
        this.moinsVingtCinqAns = moinsVingtCinqAns
        this.nir = pNir
        this.estDemandeur = estDemandeur
        this.estRapatrieAuto = estRapatrieAuto

        // Only the requester gets the fixed "ASSURE" relationship; for anyone else, lienParente
        // keeps whatever value it had.
        if (estDemandeur) {
            this.lienParente = CodeLibelleTO("ASSURE", "")
        }

        this.infosMutuelle = pInfosMutuelle
    }

    /**
     * Initialise la mutuelle selectionnée pour l'assuré.
     *
     * @param initMutuelle indique si l'on doit déjà renseigner une mutuelle.
     */
    fun initMutuelleChoisie(initMutuelle: Boolean) {
        // Call this after initFromInfosAssure, which sets both estDemandeur and infosMutuelle. The
        // first mutuelle is preselected only for the requester, and an empty or null list gives
        // null.
        this.infosMutuelleChoisie = if (initMutuelle && this.estDemandeur) {
            // On préselectionne la mutuelle lorsque c'est l'assuré
            this.infosMutuelle?.let {
                it.firstOrNull()
            }
        } else {
            null
        }
    }

    /**
     * Méthode permettant de construire l'ID technique d'un BeneficiaireCSS.
     */
    fun generateId() {
        // Renseigne l'id à partir de la date de naissance
        val idNaissance: Long? = this.dateNaissance?.toLongOrNull()
        // Same formula as initFromInfosAssure, but it reads the stored dateNaissance, so a null or
        // non-numeric date gives a null id.
        this.id = idNaissance?.let { System.currentTimeMillis() + it }
    }

    fun sameBenef(autreBenef: BeneficiaireCSS): Boolean {
        // Two beneficiaries match when their NIRs are equal once each has been passed through
        // AppUtils.stripNirKey.
        return AppUtils.stripNirKey(this.nir) == AppUtils.stripNirKey(autreBenef.nir)
    }

    fun isMutuelleEqualsTo(mutuelleToCompare: MutuelleInfosTO): Boolean {
        // Compares company names without regard to case; false when the given mutuelle has no
        // raisonSociale or when none is chosen.
        return mutuelleToCompare.raisonSociale?.equals(this.infosMutuelleChoisie?.raisonSociale, ignoreCase = true)
                ?: false
    }

    fun isCPAMMutuelle(numMutuelle: String): Boolean {
        // Compares numeroMutuelle exactly, case included; false when no mutuelle is chosen.
        return this.infosMutuelleChoisie != null && this.infosMutuelleChoisie?.numeroMutuelle.equals(numMutuelle, false)
    }

    fun hasMutuelle(): Boolean {
        val mutuelles = this.infosMutuelle
        // False both when the list is null and when it is empty.
        return mutuelles?.isNotEmpty() ?: false
    }

    public override fun clone(): BeneficiaireCSS {
        // super.clone copies fields shallowly, so everything except selectionsRessources,
        // ressourcesDeclarees included, is shared with the original; only the toggles get fresh
        // copies below.
        val clone = super.clone() as BeneficiaireCSS
        val listSelectionsRessources = this.selectionsRessources
        val cloneSelectionRessources = ArrayList<SelectionRessource>(listSelectionsRessources.size)
        for (ressource in listSelectionsRessources) {
            cloneSelectionRessources.add(ressource.clone())
        }
        clone.selectionsRessources = cloneSelectionRessources
        // do a deep copy
        return clone
    }
}
