package app.loading

/** A loader of the given [kind]. */
class Loader(val kind: Int)
