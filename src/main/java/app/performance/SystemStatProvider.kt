/*
 * Supplies lambdas for lazy delegates: one reads clock ticks per second via sysconf, one builds a
 * logger.
 */
package app.performance

import android.system.Os
import android.system.OsConstants
import log.Logger2

class SystemStatProvider {

    companion object {
        val clkTck = { Os.sysconf(OsConstants._SC_CLK_TCK) }
        val statProvider = { Logger2("PerformanceDataProviderStat") }
    }
}
