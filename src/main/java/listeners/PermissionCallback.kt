/*
 * A one-method callback whose Uri parameter is nullable, so implementations must accept null.
 */
package listeners

import android.net.Uri

/**
 * Screen that receives the document the user picked in the system picker, which the host activity
 * hands on from its result.
 */
interface PermissionCallback {
    fun handlePickedUri(uri: Uri?)
}
