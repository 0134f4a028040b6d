package app.sdk

/** What the analysis of one camera frame gave, per detector: its detections, or its failure. */
class PendingBroadcast(
    @JvmField val results: Map<Any?, Any?>,
    @JvmField val errors: Map<Any?, Any?>,
)
