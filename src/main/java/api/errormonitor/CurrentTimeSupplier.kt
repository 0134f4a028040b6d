/*
 * Supplies the current wall-clock time in milliseconds as a zero-argument function.
 */
package api.errormonitor

import kotlin.jvm.internal.Lambda

object CurrentTimeSupplier : Lambda<Long>(0), () -> Long {

    override fun invoke() = System.currentTimeMillis()
}
