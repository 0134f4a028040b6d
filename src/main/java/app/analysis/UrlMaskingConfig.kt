/*
 * Holds URL masking patterns and the last error analysis module passed in. Applying always stores
 * the module, but only calls into it and sends a telemetry event when patterns exist.
 */
package app.analysis

import analytics.errors.ErrorAnalysisManager
import com.solraren.android.ErrorAnalysisModule
import telemetry.Telemetry

object UrlMaskingConfig {

    var patterns: List<String> = emptyList()

    var analysisModule: ErrorAnalysisModule? = null

    fun applyUrlMaskingPatterns(errorAnalysisModule: ErrorAnalysisModule) {
        analysisModule = errorAnalysisModule
        // An empty pattern list still stores the module but skips the telemetry event.
        if (patterns.isNotEmpty()) {
            analysisModule?.let {
                errorAnalysisModule.d.a.d()
                errorAnalysisModule.a as ErrorAnalysisManager
                Telemetry.sendEvent("set_url_masking_patterns")
            }
        }
    }

}
