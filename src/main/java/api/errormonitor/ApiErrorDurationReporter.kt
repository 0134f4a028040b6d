/*
 * Grades how far a value overshoots its limit and logs the event name with that grade through the
 * analysis library.
 */
package api.errormonitor

import analytics.errors.AnalysisLibrary

class ApiErrorDurationReporter(
        val errorAnalysisLibraryInterface: AnalysisLibrary
) {

    fun reportDuration(
            eventName: String,
            value: Long,
            limit: Long
    ) {
        // Ratio is the relative excess: with limit 1000, value 1200 gives 0.2 and level 1, 1800
        // gives 0.8 and level 2, and 2500 gives 1.5 and level 3; a zero limit gives ratio 0 and
        // level 1, and 0.4 falls in level 1 because that range is checked first.
        val ratio = if (limit == 0L) 0.0f else (value - limit).toFloat() / limit

        val levelOneRange = levelOneRange.contains(ratio.toDouble())
        val levelTwoRange = levelTwoRange.contains(ratio.toDouble())
        val level = when {
            levelOneRange -> {
                1
            }
            levelTwoRange -> {
                2
            }
            else -> {
                3
            }
        }
        this.errorAnalysisLibraryInterface.log(eventName, level)
    }

    companion object {
        @JvmField
        val levelOneRange = Double.NEGATIVE_INFINITY..0.400
        @JvmField
        val levelTwoRange = 0.400..1.0
    }
}
