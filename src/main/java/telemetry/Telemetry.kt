/*
 * Serves as the SDK's single entry point. `init` stores the Application, builds a TelemetryCore
 * from AppComponent services and lazily built ones, and starts it. Each lazy holds a factory from
 * ServiceFactories and builds its service on the first read, so a factory that needs `application`
 * throws if it is read too early. `trackCustomEvent` uses only the event store, which needs no
 * application. `sendEvent` and `recordInitDuration` do nothing until `instance` is set.
 */
package telemetry

import android.app.Application
import app.common.ScopeHolder
import app.core.TelemetryCore
import app.di.AppComponent
import app.model.CustomEvent
import app.model.TelemetryEvent
import app.bus.EventChannel
import app.eventstore.EventStore
import app.collector.CollectorState
import app.device.ButtonHolder

/**
 * Properties and the init block run in the order they are declared, and creating a lazy does not
 * run its factory.
 */
public object Telemetry {
    public val systemInfoLazy: Lazy<Any?> = lazy(ServiceFactories.networkFactory)
    public val defaultScope: ScopeHolder = ScopeHolder
    public val eventSenderLazy: Lazy<Any?> = lazy(ServiceFactories.storageFactory)

    init {
        // Lazies for the metrics and subscriber lists are created but never read
        lazy(ServiceFactories.systemMetricsFactory)
        lazy(ServiceFactories.telemetryFactory)
    }

    public val eventStoreLazy: Lazy<Any?> = lazy(ServiceFactories.eventStoreFactory)
    /**
     * It is set once by `init`. Reading it earlier throws, and so does `getComponent`.
     */
    public lateinit var application: Application
    public var instance: TelemetryCore? = null

    /**
     * The value is stored by its `toString()`. For example, key "x" with value 5 is stored under
     * "custom.x" as "5".
     */
    public fun trackCustomEvent(key: String, value: Any) {
        val store = eventStoreLazy.value as EventStore
        val eventKey = "custom.$key"
        val eventValue = value.toString()
        val customEvent = CustomEvent(eventKey, eventValue)
        store.events.put(eventKey, customEvent)
        val message = "Telemetry collected custom event: " + eventKey + " with value: " + eventValue
        store.logger.debug(message)
    }

    /**
     * Stops the "sdk_initialize" timing at the current wall-clock time. It has no effect before
     * `init` has created the core.
     */
    public fun recordInitDuration() {
        val core = instance
        val key = "sdk_initialize"
        if (core != null) {
            val now = System.currentTimeMillis()
            core.timings.stopMeasurement(key, now)
        }
    }

    public fun init(app: Application) {
        // Once `application` is set, later calls are ignored, so only the first Application is
        // kept and only one core is built.
        if (!::application.isInitialized) {
            application = app
            val component = getComponent()
            val scope = defaultScope
            val settings = getComponent().preferencesStore
            val deviceInfo = getComponent().deviceInfo
            val holder = ButtonHolder(settings, deviceInfo)
            val store = eventStoreLazy.value as EventStore
            val coreDeviceInfo = getComponent().deviceInfo
            val config = getComponent().configuration
            // Reading `eventSenderLazy` here builds the CollectorState, which reads the
            // `application` just assigned above. `start()` is called before the core is stored.
            instance = TelemetryCore(application, component.preferencesStore, scope, holder, store, eventSenderLazy.value as CollectorState, coreDeviceInfo, config).apply { start() }
        }
    }

    public fun getComponent(): AppComponent {
        // Every call goes through the platform cache with the current application, so it needs
        // `init` first.
        return AppComponent.platform.getCacheInstance(application)
    }

    public fun sendEvent(eventName: String) {
        val core = instance
        if (core != null) {
            // Each event carries the fixed value 1L with its name. Before `init` nothing is
            // posted.
            val event = TelemetryEvent(1L, eventName)
            (core.bus.channel as EventChannel).post(event)
        }
    }
}
