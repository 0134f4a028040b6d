package app.text

import app.coroutines.ContextCombiner
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Returns this element if its key is the given [key], otherwise null.
 */
operator fun CoroutineContext.Element.get(key: CoroutineContext.Key<*>): CoroutineContext.Element? =
    when {
        // Keys are compared with equals, so this element is returned only for its own key.
        this.key == key -> {
            this
        }
        else -> {
            null
        }
    }

/**
 * Removes the element with the given [key]: returns [EmptyCoroutineContext] if this element has that
 * key, otherwise this element.
 */
fun CoroutineContext.Element.minus(key: CoroutineContext.Key<*>): CoroutineContext {
    return if (this.key == key) EmptyCoroutineContext else this
}

/**
 * Adds the contents of [context] to this element. An [EmptyCoroutineContext] leaves this element
 * unchanged.
 */
fun CoroutineContext.Element.plus(context: CoroutineContext): CoroutineContext {
    // An identity check against EmptyCoroutineContext lets the common empty case skip the fold.
    return if (context === EmptyCoroutineContext) {
        this
    } else {
        // Each element of context is folded into this element, starting with this element.
        context.fold(this, ContextCombiner(5)) as CoroutineContext
    }
}
