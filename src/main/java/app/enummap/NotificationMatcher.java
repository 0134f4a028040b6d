package app.enummap;

import fr.ixneria.it.entityto.DetailRendezVousTO;
import fr.ixneria.it.entityto.MNPRNotificationRendezVousTO;

import java.io.Serializable;
import java.util.function.Predicate;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

/**
 * One class for two predicates, chosen by kind; field holds a DetailRendezVousTO for kind 0 and
 * Element.class for kind 1.
 */
public final class NotificationMatcher implements Predicate {
  // 0: matches a notification against an appointment; 1: matches Element instances
  public final int kind;
  public final Serializable field;

  /**
   * and, negate and or do the same thing for both kinds.
   */
  public final Predicate and(Predicate predicate) {
    switch (kind) {
      case 0:
        return Predicate.super.and(predicate);
      default:
        return Predicate.super.and(predicate);
    }
  }

  public final Predicate negate() {
    switch (kind) {
      case 0:
        return Predicate.super.negate();
      default:
        return Predicate.super.negate();
    }
  }

  public final Predicate or(Predicate predicate) {
    switch (kind) {
      case 0:
        return Predicate.super.or(predicate);
      default:
        return Predicate.super.or(predicate);
    }
  }

  @Override
  public final boolean test(Object obj) {
    switch (kind) {
      case 0:
        // The ids are compared ignoring case; a null notification id throws NullPointerException.
        return ((MNPRNotificationRendezVousTO) obj)
            .getIdRendezVous()
            .equalsIgnoreCase(((DetailRendezVousTO) this.field).getIdentifiant());
      default:
        // obj must be a Node even when it is not an Element, otherwise the cast throws.
        return ((Class) this.field).isInstance((Node) obj);
    }
  }

  public NotificationMatcher() {
    this.kind = 1;
    this.field = Element.class;
  }

  public NotificationMatcher(DetailRendezVousTO detailRendezVousTO) {
    this.kind = 0;
    this.field = detailRendezVousTO;
  }
}
