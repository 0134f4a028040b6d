package belnevo;

import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;

/**
 * Classe représentant les informations de base d'un bénéficiaire.
 * <p>
 * Cette classe étend {@link InfosBeneficiaireTO} et hérite de ses propriétés.
 * </p>
 */

public abstract class BeneficiaryInfoBase extends InfosBeneficiaireTO {
}
