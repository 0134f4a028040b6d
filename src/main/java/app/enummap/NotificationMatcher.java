package app.enummap;

import fr.ixneria.it.entityto.DetailRendezVousTO;
import fr.ixneria.it.entityto.MNPRNotificationRendezVousTO;

import j$.util.function.Predicate$_CC;

import java.io.Serializable;
import java.util.function.Predicate;

import html.HtmlNode;
import html.TargetNode;

/**
 * One class for two predicates, chosen by kind; field holds a DetailRendezVousTO for kind 0 and
 * TargetNode.class for kind 1.
 */
public final class NotificationMatcher implements Predicate {
  // 0: matches a notification against an appointment; 1: matches TargetNode instances
  public final int kind;
  public final Serializable field;

  /**
   * and, negate and or do the same thing for both kinds.
   */
  public final Predicate and(Predicate predicate) {
    switch (kind) {
      case 0:
        return Predicate$_CC.$default$and(this, predicate);
      default:
        return Predicate$_CC.$default$and(this, predicate);
    }
  }

  public final Predicate negate() {
    switch (kind) {
      case 0:
        return Predicate$_CC.$default$negate(this);
      default:
        return Predicate$_CC.$default$negate(this);
    }
  }

  public final Predicate or(Predicate predicate) {
    switch (kind) {
      case 0:
        return Predicate$_CC.$default$or(this, predicate);
      default:
        return Predicate$_CC.$default$or(this, predicate);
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
        // obj must be an HtmlNode even when it is not a TargetNode, otherwise the cast throws.
        return ((Class) this.field).isInstance((HtmlNode) obj);
    }
  }

  public NotificationMatcher() {
    this.kind = 1;
    this.field = TargetNode.class;
  }

  public NotificationMatcher(DetailRendezVousTO detailRendezVousTO) {
    this.kind = 0;
    this.field = detailRendezVousTO;
  }
}
