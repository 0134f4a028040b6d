/*
 * Comparator whose ordering is chosen once, by kind, at construction.
 */
package comparators;

import android.view.View;
import android.view.WindowManager;

import java.util.Comparator;

import fr.ixneria.it.entityto.MessageTO;
import fr.ixneria.it.entityto.PaiementTO;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;

/**
 * Sorts a list in the natural order of its items: kind 10 a list of payments, kind 11 a list of
 * beneficiaries; kinds 1 (sent) and 2 (received) a list of messages, newest dateCreation first;
 * kind 14 the recorder's root views, lowest window layer (layout params type) first.
 */
public final class BeneficiaireComparator implements Comparator<Object> {

    public final int kind;

    public BeneficiaireComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object left, Object right) {
        switch (kind) {
            case 1:
            case 2:
                // right is compared to left, which reverses the date order so the newest message
                // comes first.
                return ((MessageTO) right).getDateCreation().compareTo(((MessageTO) left).getDateCreation());
            case 14:
                // Views whose layout params are not window params count as type 0, so they sort
                // before any view with a positive window type.
                return Integer.compare(windowType((View) left), windowType((View) right));
            case 10:
                return ((PaiementTO) left).compareTo((PaiementTO) right);
            // Kind 11 and any unlisted kind end up here, and their items must be
            // InfosBeneficiaireTO or the cast throws.
            default:
                return ((InfosBeneficiaireTO) left).compareTo((InfosBeneficiaireTO) right);
        }
    }

    private static int windowType(View view) {
        return view.getLayoutParams() instanceof WindowManager.LayoutParams
                ? ((WindowManager.LayoutParams) view.getLayoutParams()).type : 0;
    }
}
