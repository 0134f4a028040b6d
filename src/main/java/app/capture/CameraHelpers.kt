package app.capture

import android.os.Bundle
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.internal.TargetConfig
import androidx.camera.core.internal.ThreadConfig
import androidx.camera.core.internal.compat.quirk.SurfaceProcessingQuirk
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.di.factory.AppGraph
import app.di.factory.ProviderFactory
import app.di.factory.RootComponent
import app.di.factory.ServiceContainer
import app.di.factory.SwitchingProvider
import dagger.internal.DoubleCheck
import javax.inject.Provider
import app.relations.PairRelation
import app.units.PixelDensity
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.Executor
import kotlin.jvm.internal.Intrinsics

/** Small shared helpers for strings, maps and config lookups. */
// Roles kept: the string, map, provider, bundle, unit and camera config helpers.
object CameraHelpers {
    fun failCast(value: Any?) {
        // Always throws, whatever the value.
        throw ClassCastException()
    }

    fun newClassMap(type: Class<*>?, entry: Any?): HashMap<Any?, Any?> {
        val hashMap = HashMap<Any?, Any?>()
        hashMap.put(type, entry)
        return hashMap
    }

    fun newClassMapFactory(type: Class<*>?, factory: Any?): HashMap<Any?, Any?> {
        val hashMap = HashMap<Any?, Any?>()
        hashMap.put(type, factory)
        return hashMap
    }

    fun newClassMapProvider(type: Class<*>?, entry: Any?): HashMap<Any?, Any?> {
        val hashMap = HashMap<Any?, Any?>()
        hashMap.put(type, entry)
        return hashMap
    }

    /**
     * The copy means later changes to the source map do not show through the returned view.
     */
    fun unmodifiableCopy(map: HashMap<*, *>): Map<Any?, Any?> {
        val copy = HashMap<Any?, Any?>(map)
        return Collections.unmodifiableMap(copy)
    }

    /**
     * Returns nothing; the wrapped copy is discarded.
     */
    fun ensureUnmodifiable(value: HashMap<*, *>) {
        val copy = HashMap<Any?, Any?>(value)
        Collections.unmodifiableMap(copy)
    }

    /**
     * The scoped provider is wrapped by DoubleCheck, so it is created once before being returned.
     */
    fun wrapFlow(
        component: RootComponent,
        scope: AppGraph,
        id: Int,
    ): Provider<Any>? = DoubleCheck.provider(
        ProviderFactory(
            component,
            scope,
            id,
        ),
    )

    fun wrapFlowWithParams(
        component: RootComponent,
        scope: AppGraph,
        subScope: ServiceContainer,
        id: Int,
    ): Provider<Any?>? = DoubleCheck.provider(
        SwitchingProvider(
            component,
            scope,
            subScope,
            id,
        ),
    )

    fun startBuilder(value: String?): StringBuilder = StringBuilder().append(value)

    fun startBuilderWithTwo(
        a: String?,
        b: String?,
    ): StringBuilder = StringBuilder().append(a).append(b)

    fun appendIntAndString(
        builder: StringBuilder,
        number: Int,
        text: String?,
    ): String {
        builder.append(number)
        builder.append(text)
        return builder.toString()
    }

    fun appendTwoStrings(
        builder: StringBuilder,
        first: String?,
        second: String?,
    ): String {
        builder.append(first)
        builder.append(second)
        return builder.toString()
    }

    fun concatStrings(
        a: String,
        b: String?,
        c: String?,
    ): String = StringBuilder(a).append(b).append(c).toString()

    fun concatWithInts(
        prefix: String,
        first: Int,
        separator: String?,
        second: Int,
    ): String = StringBuilder(prefix)
        .append(first)
        .append(separator)
        .append(second)
        .toString()

    fun getBundleValue(
        bundle: Bundle?,
        bundleName: String,
        checkedValue: String?,
        checkedValueName: String,
        key: String?,
    ): Any? {
        // Both checks run before the lookup; each pairs a value with the name reported if the
        // check fails.
        Intrinsics.checkNotNull(bundle, bundleName)
        Intrinsics.checkNotNull(checkedValue, checkedValueName)
        // The key may be null; the result is whatever the bundle holds for it.
        return bundle!!.get(key)
    }

    fun concatWithObject(
        a: String,
        b: Fragment?,
        c: String?,
    ): String = StringBuilder(a).append(b).append(c).toString()

    fun joinStrings(
        a: String?,
        b: String?,
        c: String?,
    ): String = a + b + c

    fun toRoundedInt(density: PixelDensity, value: Float): Int {
        val h = density.toPx(value)
        // An infinite pixel value maps to Int.MAX_VALUE; otherwise the value is rounded to the
        // nearest int, for example 2.5 becomes 3.
        if (h.isInfinite()) {
            return Integer.MAX_VALUE
        }
        return Math.round(h)
    }

    fun getViewModelStore(fragment: Fragment, expression: String): ViewModelProvider.Factory? {
        val store = fragment.requireActivity().defaultViewModelProviderFactory
        Intrinsics.checkNotNullExpressionValue(store, expression)
        return store
    }

    fun isSymmetricSupported(
        relation: PairRelation,
        first: Int,
        second: Int,
    ): Boolean {
        val type = relation.holds(first, second)
        // The reverse order is checked only when the forward check fails and the relation is
        // symmetric; for example, with holds(2,1) true, (1,2) passes only if symmetric.
        if (!type && !relation.isSymmetric()) {
            return false
        }
        return type || relation.holds(second, first)
    }

    /**
     * Returns the fallback when no background executor is set.
     */
    fun getExecutorOption(
        config: ThreadConfig,
        fallback: Executor?,
    ): Executor? = config.getBackgroundExecutor(fallback)

    fun hasSurfaceProcessingQuirk(quirks: Quirks): Boolean {
        // True as soon as any registered SurfaceProcessingQuirk reports a(); false when none is
        // registered.
        for (quirk in quirks.getAll(SurfaceProcessingQuirk::class.java)) {
            if (quirk.workaroundBySurfaceProcessing()) {
                return true
            }
        }
        return false
    }

    fun getStringOption(
        config: TargetConfig<*>,
        defaultName: String?,
    ): String? = config.getTargetName(defaultName)

    fun getStringOptionValue(config: UseCaseConfig<*>): String? = config.retrieveOption(TargetConfig.OPTION_TARGET_NAME)

    fun hashCombine(
        value: String,
        offset: Int,
        factor: Int,
    ): Int = (offset + value.hashCode()) * factor

    fun appendViewText(
        view: RecyclerView,
        builder: StringBuilder,
    ): String {
        return builder.append(" $view, adapter:${view.adapter}, layout:${view.layoutManager}, context:${view.context}").toString()
    }
}
