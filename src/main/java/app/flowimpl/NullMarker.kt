package app.flowimpl

/** Stands for a null value where null itself means "nothing yet" (channels, pending holders). */
@JvmField
val NULL_MARKER: Any = Any()
