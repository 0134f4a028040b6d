/*
 * Deferred action that, when invoked, asks the navigator to show the message redaction screen with
 * the bundle captured at construction, and returns Unit as its Function0 result.
 */
package app.enummap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.os.Bundle;

import fr.ixneria.it.tools.ScreenTag;

public final class MessageRedactionAction implements Function0<Object> {
  public final Navigator navigator;
  public final Bundle bundle;

  public MessageRedactionAction(Navigator navigator, Bundle bundle) {
    this.navigator = navigator;
    this.bundle = bundle;
  }

  @Override
  public final Object invoke() {
    // The same bundle instance is passed on every invocation.
    this.navigator.showScreen(ScreenTag.REDACTION_MESSAGERIE_TAG, this.bundle);
    return Unit.INSTANCE;
  }
}
