package app.actions

/** A deferred piece of work. */
fun interface Action {
    fun execute()
}
