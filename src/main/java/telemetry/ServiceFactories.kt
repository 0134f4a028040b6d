/*
 * Supplies the zero-argument factories that Telemetry passes to `lazy`, so each service is built
 * on the first read of its lazy. `invoke` picks the branch by `kind`. Kind 0 gives a list of two
 * metric entries, 1 an EventStore, 2 a FileStorage, 3 a CollectorState, and any other kind a list
 * of two subscribers. The companion names do not match what each factory builds: `networkFactory`
 * gives a FileStorage and `storageFactory` gives a CollectorState. Kinds 0, 3 and 4 read
 * `Telemetry.application`, so they throw if they run before `Telemetry.init`.
 */
package telemetry

import app.metrics.ViewModelLazy
import app.broadcast.PendingBroadcast
import app.telemetry.AddressDetailFragment
import app.performance.CpuUsageSampler
import util.FileStorage
import app.collector.ViewModelProviderFactory
import app.collector.CollectorState
import app.eventstore.EventStore
import app.subscribers.DeviceMetricsSubscriber
import app.subscribers.ConfigSubscriber
import log.Logger2
import kotlin.jvm.internal.Lambda

/**
 * `arity` is passed to Lambda, and every companion instance uses 0, which matches Function0.
 */
internal class ServiceFactories(arity: Int, val kind: Int) : Lambda<Any?>(arity), Function0<Any?> {
    companion object {
        val systemMetricsFactory = ServiceFactories(0, 0)
        val eventStoreFactory = ServiceFactories(0, 1)
        val networkFactory = ServiceFactories(0, 2)
        val storageFactory = ServiceFactories(0, 3)
        val telemetryFactory = ServiceFactories(0, 4)
    }

    override fun invoke(): Any? = when (kind) {
        // Both entries read `systemInfoLazy`, so the first read here also runs the kind 2 factory.
        // The two entries differ only in their sampler and in the "cpu" or "ram" tag.
        0 -> listOf(
            AddressDetailFragment(CpuUsageSampler(), ViewModelLazy(Telemetry.systemInfoLazy.value as FileStorage, Telemetry.application.applicationContext, "cpu")),
            AddressDetailFragment(PendingBroadcast(10), ViewModelLazy(Telemetry.systemInfoLazy.value as FileStorage, Telemetry.application.applicationContext, "ram"))
        )
        1 -> EventStore()
        2 -> FileStorage()
        3 -> {
            val application = Telemetry.application
            val cache = Telemetry.getComponent()
            val deviceInfo = cache.deviceInfo
            val configuration = Telemetry.getComponent().configuration
            val classLoader = Telemetry.application.classLoader
            // The provider factory takes its class loader from the application.
            val providerFactory = ViewModelProviderFactory(classLoader)
            val app = Telemetry.application
            CollectorState(deviceInfo, configuration, providerFactory, app)
        }
        else -> {
            val application = Telemetry.application
            val cache = Telemetry.getComponent()
            val deviceInfo = cache.deviceInfo
            val configuration = Telemetry.getComponent().configuration
            listOf(
                DeviceMetricsSubscriber(deviceInfo, configuration),
                // A logger for the local subscriber is created and discarded
                ConfigSubscriber(Telemetry.getComponent().deviceInfo, Telemetry.getComponent().configuration).also { Logger2("TelemetryLocalSubscriber") }
            )
        }
    }
}
