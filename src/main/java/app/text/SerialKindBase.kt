/*
 * Kinds print as their simple class name and hash by that name.
 */
package app.text

public abstract class SerialKindBase {
    override fun toString(): String = this::class.simpleName!!
    override fun hashCode(): Int = toString().hashCode()
}
