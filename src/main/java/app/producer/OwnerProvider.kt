/*
 * Passes on a producer's result on each call, without caching it.
 */
package app.producer

/**
 * Producer of a view model's owner for a lazy: it hands on what the given producer returns
 * (kind 1: a ViewModelStoreOwner).
 */
class OwnerProvider(val kind: Int, val producer: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = producer()
}
