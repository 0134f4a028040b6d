/*
 * Compares ranges by walking their constraint lists position by position, with a shared "0"
 * version filling the shorter list. The first unequal pair decides the result, and when every pair
 * matches, the fallback versions decide.
 */
package util

import app.camera.TypedHolder
import creators.Creator

class VersionRange {
    @JvmField
    var fallbackVersion: Version? = null

    /**
     * Must be assigned before compareRanges, equals or hashCode runs, since each of them reads it.
     */
    lateinit var constraints: List<Version>

    fun compareRanges(other: VersionRange, type: RessourceType?): Int {
        val maxLength = maxOf(constraints.size, other.constraints.size)
        for (i in 0 until maxLength) {
            val myComponent = constraints.getOrNull(i) ?: ZERO_VERSION
            val otherComponent = other.constraints.getOrNull(i) ?: ZERO_VERSION
            // Uses Version.equals, so a "*" component counts as matching any non-null one. For
            // example, [1,2] against [1,3] returns the comparison of "2" and "3", which is -1.
            if (myComponent != otherComponent) {
                return myComponent.compareTo(otherComponent, type)
            }
        }
        val myComponent = fallbackVersion ?: ZERO_VERSION
        val otherComponent = other.fallbackVersion ?: ZERO_VERSION
        return myComponent.compareTo(otherComponent, type)
    }

    override fun equals(other: Any?): Boolean = if (other is VersionRange) {
            other.constraints == constraints && other.fallbackVersion == fallbackVersion
    } else super.equals(other)

    override fun hashCode(): Int  {
        return 31 * constraints.hashCode() + (fallbackVersion?.hashCode() ?: 0)
    }

    companion object {
        @JvmField
        val factory = TypedHolder(22)
        @JvmField
        val comparator = Creator(21)
        /**
         * Built through the factory with the Version parser, and the cast expects a Version back.
         */
        @JvmField
        val ZERO_VERSION = (Version.factory.obtainInstance(Version.parser) as Version).also {
            it.versionString = "0"
        }
    }
}
