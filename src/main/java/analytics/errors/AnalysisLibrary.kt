/*
 * A logging interface that takes an event name and an integer level.
 */
package analytics.errors

/**
 * The error-analysis library as the API error reporters see it: an event logged with its level
 * (1 to 3, how far a measured size overshot its limit).
 */
interface AnalysisLibrary {
    fun log(eventName: String, level: Int)
}
