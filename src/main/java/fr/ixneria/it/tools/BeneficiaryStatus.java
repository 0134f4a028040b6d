/*
 * Five beneficiary outcomes: OK, three KO_ values and INDETERMINE, with no data attached.
 */
package fr.ixneria.it.tools;

public enum BeneficiaryStatus {
    OK,
    KO_DEMANDE_EN_COURS,
    KO_MAX_BENEFICIAIRE,
    KO_AUCUN_BENEFICIAIRE,
    INDETERMINE,
}
