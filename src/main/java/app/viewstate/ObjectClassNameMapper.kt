package app.viewstate

/**
 * Maps an object to its class name.
 */
class ObjectClassNameMapper : (Any) -> String {
    /**
     * Returns the runtime class name, e.g. "java.lang.String" for a String.
     */
    override fun invoke(obj: Any): String {
        return obj.javaClass.name
    }
}
