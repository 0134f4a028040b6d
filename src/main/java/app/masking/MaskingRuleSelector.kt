/*
 * Four shared function objects map a masking config object to a value; the private integer kind
 * fixes which mapping each one does.
 */
package app.masking

import app.json.config.MaskingRulesImageMasking
import app.json.config.MaskingRulesTextMasking

private class MaskingRuleSelector private constructor(
    private val kind: Int,
) : (Any) -> Any? {
    /**
     * A param of the wrong type makes the cast throw ClassCastException. Kind 3 and any other
     * value take the else branch.
     */
    override fun invoke(param: Any): Any? = when (kind) {
        0 -> (param as MaskingRulesImageMasking).app
        1 -> true
        // A null isEnabled gives false.
        2 -> (param as MaskingRulesTextMasking).isEnabled == true
        else -> (param as MaskingRulesTextMasking).app
    }

    companion object {
        val SELECT_RULE_VALUE = MaskingRuleSelector(0)
        val ALWAYS_TRUE = MaskingRuleSelector(1)
        val MATCHES_TRUE = MaskingRuleSelector(2)
        val SELECT_RULE_FLAG = MaskingRuleSelector(3)
    }
}
