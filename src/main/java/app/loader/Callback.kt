package app.loader

/**
 * Small holder that OtpListener picks for some kinds (28 and the default ones); kind tells which,
 * and target is what it works on.
 */
class Callback(val kind: Int, val target: Any? = null)
