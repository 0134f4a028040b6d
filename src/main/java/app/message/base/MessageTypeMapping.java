/*
 * Builds a lookup from MessageType ordinal to a small case number for switch statements: ALERT
 * maps to 1, INFO to 2 and HELP to 3, and any other constant stays 0.
 */
package app.message.base;

import fr.ixneria.it.message.domain.model.MessageType;

public abstract class MessageTypeMapping {
  public static final int[] $SwitchMap$fr$ixneria$it$message$domain$model$MessageType;

  static {
    int[] is = new int[MessageType.values().length];
    // Each slot is guarded on its own, so a NoSuchFieldError for one constant is swallowed, leaves
    // that slot 0, and does not stop the rest of the table.
    try {
      is[MessageType.ALERT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      is[MessageType.INFO.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      is[MessageType.HELP.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$fr$ixneria$it$message$domain$model$MessageType = is;
  }
}
