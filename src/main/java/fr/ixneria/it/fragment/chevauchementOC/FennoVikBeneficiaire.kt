/*
 * Turns an InfosBeneficiaireTO into a serializable person for the organism choice, with each
 * MutuelleInfosTO becoming one choice item. Values are read once at construction, so later changes
 * to the source object are not seen.
 */
package fr.ixneria.it.fragment.chevauchementOC

import app.fennovik.MutuelleChoice
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO
import java.io.Serializable

/** A complementary organism offered in the choice (the organism list's row item). */
typealias FennoVikMutuelle = MutuelleChoice

/**
 * A person of the organism choice (the insured or a beneficiary covered by several complementary
 * organisms): who it is and the organisms to choose from, the chosen one marked.
 */
class FennoVikBeneficiaire(beneficiaire: InfosBeneficiaireTO) : Serializable {
    val prenom: String? = beneficiaire.prenom
    /**
     * Prefers the usage name; a null or empty usage name falls back to nomPatronymique.
     */
    val nom: String? = if (beneficiaire.nomUsage.isNullOrEmpty()) beneficiaire.nomPatronymique else beneficiaire.nomUsage
    val nirIndividu: String? = beneficiaire.nirIndividu
    /**
     * A null organism list gives an empty list, and each item's numeroOC is the organism number
     * that the confirmation sends.
     */
    val mutuelles: List<FennoVikMutuelle> = (beneficiaire.infosMutuelle ?: emptyList()).map {
        FennoVikMutuelle(it.raisonSociale, it.numeroAdherent, it.dateDebut).apply { numeroOC = it.numeroMutuelle }
    }
}
