/*
 * Two stateless checks over beneficiary data. One counts C2S entries in a list of complementary
 * organisations; the other looks a NIR up among an insured person's beneficiairesOC. Both return
 * false instead of looping when the list or an argument is null.
 */
package fr.ixneria.it.tools;

import java.util.List;

import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;
import fr.ixneria.it.entityto.pgm1.MutuelleInfosTO;

/**
 * Règles sur les organismes complémentaires (mutuelles) d'un bénéficiaire.
 */
public final class UtilsMutuelle {

    private UtilsMutuelle() {
    }

    /**
     * @return vrai pour une seule mutuelle C2S (CMU-C), ou pour plusieurs dont exactement une C2S :
     * la C2S l'emporte, il n'y a pas de chevauchement à choisir. [A, CMUC] donne vrai, [A, B] faux,
     * une liste vide ou nulle faux.
     */
    public static boolean isC2SSansChevauchement(final List<MutuelleInfosTO> infosMutuelles) {
        if (infosMutuelles == null || infosMutuelles.isEmpty()) {
            return false;
        }
        int nbCmuc = 0;
        for (MutuelleInfosTO mutuelle : infosMutuelles) {
            if (mutuelle.isCmuc()) {
                nbCmuc++;
            }
        }
        // All entries are counted before deciding. A list with two C2S entries is therefore
        // rejected: [CMUC, CMUC] gives 2, which returns false.
        return nbCmuc == 1;
    }

    /**
     * @return vrai si le NIR est celui d'un des bénéficiaires de l'assuré pour lesquels un choix
     * d'organisme complémentaire est proposé
     */
    public static boolean isEligibleFennoVik(final InfoAssureTO assure, final String nirIndividu) {
        if (assure == null || assure.getBeneficiairesOC() == null || nirIndividu == null) {
            return false;
        }
        for (InfosBeneficiaireTO beneficiaire : assure.getBeneficiairesOC()) {
            // equals is called on the argument, so a beneficiary with a null NIR never matches.
            // The first match ends the search.
            if (nirIndividu.equals(beneficiaire.getNirIndividu())) {
                return true;
            }
        }
        return false;
    }
}
