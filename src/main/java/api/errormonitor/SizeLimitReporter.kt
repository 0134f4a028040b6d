/*
 * Turns a size callback into a graded report, with the event name and limit chosen by the
 * caseIndex fixed at construction.
 */
package api.errormonitor

import kotlin.jvm.internal.Lambda

class SizeLimitReporter(
        private val reporter: ApiErrorDurationReporter,
        private val caseIndex: Int
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(p1: Int) {
        // caseIndex 0 checks request bodies against 64000, 1 checks response bodies against 5000,
        // and any other value checks query params against 2000; for example, a 96000 request body
        // gives ratio 0.5 and level 2.
        when (caseIndex) {
            0 -> {
                reporter.reportDuration(
                        eventName = "request_body_max_size_exceeded",
                        value = p1.toLong(),
                        limit = 64000
                )
            }
            1 -> {
                reporter.reportDuration(
                        eventName = "response_body_max_size_exceeded",
                        value = p1.toLong(),
                        limit = 5000
                )
            }
            else -> {
                reporter.reportDuration(
                        eventName = "query_params_max_size_exceeded",
                        value = p1.toLong(),
                        limit = 2000
                )
            }
        }
    }
}
