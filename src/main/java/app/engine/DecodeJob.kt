package app.engine

import app.pools.ObjectPool

/** A decode job, built with the disk cache it writes to and the pool it is released to. */
class DecodeJob(val diskCacheProvider: DiskCacheProvider, val pool: ObjectPool)
