/*
 * Supplies a PlatformHelpers built with 16 only when AppComponent.instance and its config are both
 * non-null; otherwise the factory returns null.
 */
package eligibility

import core.AppComponent
import dialog.feature.PlatformHelpers
import log.Logger2

val eligibilityHelpersFactory: () -> PlatformHelpers? = {
    val component = AppComponent.instance
    if (component != null && component.config != null) {
        Logger2("PersistConditionChecker")
        Logger2("TargetingValidator")
        val helpers = PlatformHelpers(16)
        Logger2("CSQSurveyEligibilityChecker")
        helpers
    } else {
        null
    }
}
