package app.engine

/** Gives the disk cache that decoded resources are written to. */
interface DiskCacheProvider
