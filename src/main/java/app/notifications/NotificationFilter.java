/*
 * Predicate whose test is chosen by the int given to the constructor. Kind 0 matches a connection
 * alert whose name is PopupKind.DEM_SIMUL_IJ. Any other kind matches a statement whose nature
 * equals the name of StatementType.RL, ignoring case. The and, or and negate overrides defer to
 * the interface defaults for every kind.
 */
package app.notifications;

import fr.ixneria.it.entityto.InfosEtmTO;
import fr.ixneria.it.entityto.pgm1.AlerteConnexionTO;
import fr.ixneria.it.tools.PopupKind;
import fr.ixneria.it.tools.StatementType;

import java.util.function.Predicate;

public final class NotificationFilter implements Predicate {
    public final int kind;

    public NotificationFilter(int i) {
        this.kind = i;
    }

    public final Predicate and(Predicate predicate) {
        int i = this.kind;
        return Predicate.super.and(predicate);
    }

    public final Predicate negate() {
        switch (this.kind) {
            case 0:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    public final Predicate or(Predicate predicate) {
        int i = this.kind;
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object obj) {
        // The item has to be of the type the kind expects; otherwise the cast throws.
        switch (this.kind) {
            case 0:
                return ((AlerteConnexionTO) obj).getNom() == PopupKind.DEM_SIMUL_IJ;
            default:
                return ((InfosEtmTO) obj).getNature().equalsIgnoreCase(StatementType.RL.name());
        }
    }
}
