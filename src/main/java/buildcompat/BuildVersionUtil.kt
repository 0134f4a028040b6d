/*
 * Reports whether the device runs API 35, or an API 34 preview whose codename sorts at or after
 * VanillaIceCream, and queries SDK extension versions once on first use.
 */
package buildcompat

import android.os.Build
import sdkext.SdkExtensionVersions
import java.util.Locale

object BuildVersionUtil {
    @JvmStatic
    fun isAtLeastVanillaIceCream(): Boolean {
        if (Build.VERSION.SDK_INT >= 35) {
            return true
        }

        if (Build.VERSION.SDK_INT >= 34) {
            val CODENAME: String = Build.VERSION.CODENAME
            // Upper-cased codenames compare alphabetically, so VANILLAICECREAM passes and
            // UPSIDEDOWNCAKE fails; released builds report REL and are excluded.
            if ("REL" != CODENAME && (CODENAME.uppercase(Locale.ROOT) >= "VanillaIceCream".uppercase(
                    Locale.ROOT))
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Runs once, when the object is first accessed; each query is made only on API 30 or higher.
     */
    init {
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensionVersions.get(30)
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensionVersions.get(31)
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensionVersions.get(33)
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensionVersions.get(1000000)
        }
    }
}
