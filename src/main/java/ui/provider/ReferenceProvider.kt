/*
 * Supplies a reference from the telemetry holder on demand, picking the holder's tertiary or
 * secondary value by a fixed index.
 */
package ui.provider

import app.host.TelemetryHolder
import app.reference.ProviderReference
import kotlin.jvm.internal.Lambda

internal class ReferenceProvider(private val owner: TelemetryHolder, private val index: Int) : Lambda<ProviderReference>(0), Function0<ProviderReference> {
    override operator fun invoke(): ProviderReference {
        val reference: ProviderReference =
            when(this.index) {
                0 -> this.owner.tertiary.value as ProviderReference
                1 -> this.owner.secondary.value as ProviderReference
                2 -> this.owner.tertiary.value as ProviderReference
                else -> this.owner.secondary.value as ProviderReference
            };


        return reference;
    }
}
