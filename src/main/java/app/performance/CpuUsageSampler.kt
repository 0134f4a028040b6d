/*
 * Provides a performance data source named cpu that reads this process's /proc stat file. Sampling
 * is handed to a CpuSamplingLoop wrapped by e_2. The logger and clock-tick rate are built lazily
 * from SystemStatProvider.
 */
package app.performance

import Ab.c_2
import Ab.e_2
import android.os.Process
import app.sdk.CpuSamplingLoop

class CpuUsageSampler : PerformanceDataProvider {
    override val name = "cpu"
    private val statFilePath = STAT_FILE_PATH
    /**
     * Both previous readings start at -1 before any sample exists.
     */
    private var previousTotal = -1f
    private var previousIdle = -1f

    private val statProvider by lazy(SystemStatProvider.Companion.statProvider)
    private val clockTicks by lazy(SystemStatProvider.Companion.clkTck)

    override val sampler: c_2 = e_2(1, CpuSamplingLoop(this, null, 3))

    companion object {
        @JvmField
        val STAT_FILE_PATH = "/proc/${Process.myPid()}/stat"
    }
}
