/*
 * A no-argument function object that shows the writing screen through the given navigator, with
 * the given bundle, each time it is invoked.
 */
package app.enummap

import android.os.Bundle
import fr.ixneria.it.tools.ScreenTag

/**
 * Opens the message-writing screen with the subject in [bundle], once the message subjects are
 * loaded (PresenterLauncher.ensureSubjectsLoaded runs it).
 */
class NavigationTask(val navigator: Navigator, val bundle: Bundle) : () -> Unit {
    override fun invoke() {
        navigator.showScreen(ScreenTag.REDACTION_MESSAGERIE_TAG, bundle)
    }
}
