/*
 * Resolver that copies another resolver's cache when constructed and answers each lookup from that
 * copy.
 */
package app.cache3

class CreationExtras2(
    initialExtras: Resolver = CreationExtras.INSTANCE
) : Resolver() {

    init {
        this.cache.putAll(initialExtras.cache)
    }

    override fun resolve(key: ResolverKey<*>): Any? {
        return cache[key]
    }
}
