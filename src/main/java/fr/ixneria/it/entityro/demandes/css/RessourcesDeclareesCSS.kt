/*
 * Holds one beneficiary's declared resources as a mutable, serializable data class. Every property
 * has a default, so an instance can start empty and be filled one field at a time. clone()
 * delegates to the generated copy().
 */
package fr.ixneria.it.entityro.demandes.css

import java.io.Serializable

/**
 * Les ressources déclarées par un bénéficiaire, par catégorie (montants saisis, en texte ;
 * null quand la catégorie n'est pas retenue).
 */
data class RessourcesDeclareesCSS(
    var aucuneRessourcesPercues: Boolean = false,
    var donsFamiliaux: String? = null,
    var pensionsEtObligationsAlimentairesRecues: String? = null,
    var pensionsEtObligationsAlimentairesVersees: String? = null,
    var capitauxPlaces: String? = null,
    var indemnitesExceptionnellesNonImposables: String? = null,
    var autresRessources: String? = null,
    var autresRessourcesNature: String? = null,
    var gerantsEtAssocieRemuneration: String? = null,
    var gerantsEtAssociePartBenefice: String? = null,
    var chiffreAffaireMicroEntrepreneurBICAchats: String? = null,
    var chiffreAffaireMicroEntrepreneurBICPrestationsServices: String? = null,
    var chiffreAffaireMicroEntrepreneurBNC: String? = null
) : Serializable, Cloneable {

    /**
     * Built on copy(), so no CloneNotSupportedException path is involved. Every field is a String
     * or a Boolean, so editing the copy leaves the source unchanged.
     */
    public override fun clone(): RessourcesDeclareesCSS = copy()
}
