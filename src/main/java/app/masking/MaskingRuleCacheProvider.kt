/*
 * Each call builds a new Logger2 with a fixed name.
 */
package app.masking

import log.Logger2

object MaskingRuleCacheProvider : () -> Logger2 {
    override fun invoke(): Logger2 = Logger2("RemoteTextMaskingRuleCache")
}
