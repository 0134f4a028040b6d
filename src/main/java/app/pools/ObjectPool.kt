package app.pools

/** A pool that keeps released objects for reuse. */
interface ObjectPool
