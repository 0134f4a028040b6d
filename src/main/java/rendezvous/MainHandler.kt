/*
 * One Handler on the main looper, exposed to Java as a static field.
 */
package rendezvous

import android.os.Handler
import android.os.Looper

/** The main thread's handler, for work posted with a delay from the screens. */
object MainHandler {
    @JvmField
    val handler = Handler(Looper.getMainLooper())
}
