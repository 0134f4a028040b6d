package comparators;

import java.util.Comparator;

import fr.ixneria.it.entityto.PaiementTO;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;

/**
 * Sorts a list in the natural order of its items: kind 10 a list of payments, kind 11 a list of
 * beneficiaries.
 */
public final class BeneficiaireComparator implements Comparator<Object> {

    public final int kind;

    public BeneficiaireComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object left, Object right) {
        switch (kind) {
            case 10:
                return ((PaiementTO) left).compareTo((PaiementTO) right);
            default:
                return ((InfosBeneficiaireTO) left).compareTo((InfosBeneficiaireTO) right);
        }
    }
}
