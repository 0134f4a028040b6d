package fr.ixneria.it.tools;

/**
 * Énumération des états possibles de l'éligibilité du bénéficiaire a une prestation.
 */
public enum EligibilityStatus {
    /**	éligible. */
    OK,
    /** NPAI. */
    KO_NPAI,
    /** Demande en cours. */
    KO_DEMANDE_EN_COURS,
    /** Pas d'enfant. */
    KO_AUCUN_ENFANT,
    /** Pas d'enfant de moins de 16 ans. */
    KO_AUCUN_ENFANT_MOINS_16_ANS,
    /** Aucun enfant eligible. */
    KO_AUCUN_ENFANT_ELIGIBLE,
    /**
     * Eligibility outcome tied to the service itself rather than to the beneficiary's children or
     * address.
     */
    KO_NON_ELIGIBLE_SERVICE,
    /**
     * Result when eligibility could not be decided, kept apart from every KO value.
     */
    INDETERMINE
}
