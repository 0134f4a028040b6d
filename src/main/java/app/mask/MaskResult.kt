package app.mask

/**
 * The outcome of one masking step: a [Mask], an [UnMask], or [NoTextMask] when the step made no
 * decision.
 */
sealed class MaskResult

/** The base of [Mask] and [UnMask], the two results that decide. */
typealias MaskBase = MaskResult

/** What a text step hands back: the same results. */
typealias TextInterceptor = MaskResult

/** The shared result of a step that decides nothing; compared by identity. */
object NoTextMask : MaskResult()
