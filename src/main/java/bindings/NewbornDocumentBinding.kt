package bindings

/**
 * Views of one row of a step list (StepAdapter, layout 0x7f0d01ee); the adapter casts each to
 * its view type.
 */
class NewbornDocumentBinding(
    @JvmField val root: Any?,
    @JvmField val marker: Any?,
    @JvmField val line: Any?,
    @JvmField val circle: Any?,
    @JvmField val stepBloc: Any?,
    @JvmField val title: Any?,
    @JvmField val arrow: Any?,
    @JvmField val label: Any?,
    @JvmField val kind: Int,
) {
    /** Handler of a capture row (see app.emailchange.ViewClickListener). */
    @JvmField
    var captureHandler: Any? = null
}
