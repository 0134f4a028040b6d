package resource

/** A resource holder; it declares no members of its own. */
interface Closeable
