/*
 * Holds a version string in which "*" acts as a wildcard. Versions compare as integers when both
 * parse and as text otherwise.
 */
package util

import app.camera.TypedHolder
import creators.Creator

class Version {
    @JvmField
    var versionString: String? = null

    fun compareTo(other: Version, typeIfOneEmpty: RessourceType?): Int {
        if (this.versionString == "*" || other.versionString == "*")
            return 0
        if (this.versionString == null && other.versionString == null)
            return 0
        // A null own version becomes "0" for LTE or LT, so null against "5" under LT gives -1; for
        // any other type it becomes a long run of nines.
        val myVersion = this.versionString ?: if (typeIfOneEmpty == RessourceType.LTE || typeIfOneEmpty == RessourceType.LT) "0" else "99999999999"
        val otherVersion = other.versionString ?: "0"
        return try {
            // A value that does not parse, such as "1.10" against "1.9", falls back to text order
            // and gives a negative result here.
            myVersion.toInt().compareTo(otherVersion.toInt())
        } catch (e: NumberFormatException) {
            myVersion.compareTo(otherVersion)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is Version) {
            if (other.versionString == this.versionString)
                return true
            // A wildcard matches any non-null version, but never null.
            if (other.versionString == "*" && this.versionString != null || this.versionString == "*" && other.versionString != null)
                return true
        }
        return false
    }

    override fun hashCode(): Int {
        return versionString?.hashCode() ?: 0
    }

    companion object {
        @JvmField
        val factory = TypedHolder(22)
        @JvmField
        val parser = Creator(20)
    }
}
