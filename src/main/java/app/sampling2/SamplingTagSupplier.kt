/*
 * Produces a single key/value sampling tag chosen by kind. Kinds 0 and 1 give fixed "etrp" and
 * "etrs" entries set to "false", and kind 2 reports a ValueTagSource's value under "let". Any
 * other kind maps the sampling strategy to an "rt" code.
 */
package app.sampling2

import app.sampling.SamplingStrategy
import app.source.TagSource

class SamplingTagSupplier : CheckedChangeListener {
    /** Selects which tag this supplier produces. */
    val kind: Int
    val source: Any

    constructor(source: TagSource, kind: Int) {
        this.kind = kind
        this.source = source
    }

    /**
     * The strategy constructor always sets kind 3, which falls to the else branch.
     */
    constructor(samplingMode: SamplingStrategy) {
        kind = 3
        source = samplingMode
    }

    override fun createSamplingTag(): Pair<String, String> {
        return when (kind) {
            0 -> {
                source as FixedTagSource
                Pair("etrp", false.toString())
            }
            1 -> {
                source as FixedTagSource
                Pair("etrs", false.toString())
            }
            2 -> Pair("let", (source as ValueTagSource).value.toString())
            else -> {
                val value = when (source as SamplingStrategy) {
                    SamplingStrategy.RANDOM_SAMPLING -> "7"
                    SamplingStrategy.ETR_SAMPLING -> "5"
                }
                Pair("rt", value)
            }
        }
    }
}
