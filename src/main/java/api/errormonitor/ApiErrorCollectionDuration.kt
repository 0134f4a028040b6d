/*
 * Carries a measured duration with its level and optional request and response size levels.
 */
package api.errormonitor

data class ApiErrorCollectionDuration(
        val duration: Long,
        val durationLevel: Int,
        val requestSizeLevel: Int?,
        val responseSizeLevel: Int?,
)
