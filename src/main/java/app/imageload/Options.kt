package app.imageload

/** Options of an image load, keyed by name. */
class Options
