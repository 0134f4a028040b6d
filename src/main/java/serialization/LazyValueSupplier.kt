/*
 * Computes a deferred value chosen by an integer kind: descriptors for sealed, enum and object
 * serializers, a JSON name-to-index map, a lazily created component, a version gate result, a grid
 * item provider, a node binding, a text mask, a dialog dismissal or a request body payload. Each
 * branch casts subject and dependency to the types it needs, so a mismatched kind throws
 * ClassCastException when invoked. The secondary constructors fix kind and subject for kinds 0 to
 * 2, and every other kind comes only from the primary constructor.
 */
package serialization

import androidx.compose.foundation.lazy.grid.LazyGridState
import common.IndexedAction
import components.Component
import configuration.ConfigRepository
import app.dialog.DialogHolder
import app.nav.host.DismissableDialog
import elements.NodeBinding
import app.event.StopReason
import gating.AllowedResult
import gating.BlockedResult
import grid.GridContent
import grid.GridItemProvider
import holders.LazyHolder
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import jsonsupport.JsonNamesSupport
import layout.RangeKeyIndexMap
import logging.Logger
import app.mask.Mask
import app.mask.NoTextMask
import network.CapturedRequest
import nodes.NodeImpl
import nodes.NodeKey
import app.json.JsonPayload
import javax.inject.Provider
import runtime.ValueState
import sdk.AppInfo
import sdk.ConfigurationHolder
import serializers.EnumTypeDescriptor
import serializers.EnumTypeSerializer
import serializers.ObjectTypeSerializer
import telemetry.TelemetryReporter
import versions.VersionPatterns

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class LazyValueSupplier(
    val kind: Int,
    val subject: Any?,
    val dependency: Any?,
) : () -> Any? {

    /**
     * Kind 0 uses a fixed serial name as subject and the sealed serializer as dependency.
     */
    constructor(serializer: SealedSerializer) :
        this(0, "com.solraren.android.internal.core.telemetry.event.TelemetryEvent", serializer)

    constructor(serializer: EnumTypeSerializer, serialName: String) : this(1, serialName, serializer)

    /**
     * Kind 2 always names the object descriptor "kotlin.Unit".
     */
    constructor(serializer: ObjectTypeSerializer) : this(2, "kotlin.Unit", serializer)

    // Each kind is a separate deferred computation over subject and dependency
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val serializer = dependency as SealedSerializer
                // Handler 1 makes the builder add a "type" string element and a contextual "value"
                // element, and the value element is filled with one element per subclass.
                val builderAction = SealedDescriptorBuilder(serializer, 1)
                buildSerialDescriptor(subject as String, PolymorphicKind.SEALED, builder = builderAction)
            }

            1 -> {
                val serializer = dependency as EnumTypeSerializer
                // An overridden descriptor is returned as is, so the loop below runs only when
                // none was supplied.
                var descriptor: SerialDescriptor? = serializer.overriddenDescriptor
                if (descriptor == null) {
                    val values = serializer.values
                    // The descriptor is sized to the enum's value count, and each value's name is
                    // added in declaration order, so element index equals ordinal.
                    val enumDescriptor = EnumTypeDescriptor(subject as String, values.size)
                    descriptor = enumDescriptor
                    for (value in values) {
                        enumDescriptor.addElement(value.name, false)
                    }
                }
                descriptor
            }

            2 -> {
                val serializer = dependency as ObjectTypeSerializer
                val builderAction = IndexedAction(5, serializer)
                buildSerialDescriptor(subject as String, StructureKind.OBJECT, builder = builderAction)
            }

            3 -> {
                val map = LinkedHashMap<String, Int>()
                val json = dependency as Json
                val decodeCaseInsensitive = json.configuration.decodeEnumsCaseInsensitive
                val descriptor = subject as SerialDescriptor
                // Lowercasing applies only to enums when case-insensitive decoding is on. For
                // example, an enum element "Red" at index 0 with @JsonNames("R") maps both "r" and
                // "red" to 0.
                val lowercaseNames = decodeCaseInsensitive && descriptor.kind == SerialKind.ENUM
                JsonNamesSupport.checkDescriptor(descriptor, json)
                val elementsCount = descriptor.elementsCount
                for (index in 0 until elementsCount) {
                    val jsonNames = descriptor.getElementAnnotations(index).filterIsInstance<JsonNames>().singleOrNull()
                    if (jsonNames != null) {
                        for (name in jsonNames.names) {
                            JsonNamesSupport.putName(map, descriptor, if (lowercaseNames) name.lowercase() else name, index)
                        }
                    }
                    // Lowercased primary names are added only in case-insensitive enum mode, and
                    // otherwise no entry is made for the element's own name.
                    val lowercaseName = if (lowercaseNames) descriptor.getElementName(index).lowercase() else null
                    if (lowercaseName != null) {
                        JsonNamesSupport.putName(map, descriptor, lowercaseName, index)
                    }
                }
                // The map is replaced by an empty map when no alternative or lowercased names were
                // found.
                if (map.isEmpty()) emptyMap<String, Int>() else map
            }

            4 -> {
                // Double-checked creation of the holder's instance
                var instance: Component? = (subject as LazyHolder).instance
                if (instance == null) {
                    val holder = subject as LazyHolder
                    val provider = dependency as Provider<*>
                    synchronized(holder) {
                        // Re-reading inside the lock stops two threads that both saw null outside
                        // it from each calling provider.get().
                        instance = holder.instance
                        if (instance == null) {
                            val created = provider.get() as Component
                            holder.instance = created
                            instance = created
                        }
                    }
                }
                instance
            }

            5 -> {
                val configuration = ((subject as ConfigurationHolder).repository as ConfigRepository).getConfiguration()
                // A missing configuration or missing version-blocking section gives null here,
                // which falls through to the blocked result.
                val blockedVersions = configuration?.versionBlocking?.blockedVersions
                // Blocked when the list is missing or the current version matches one of its entries
                if (blockedVersions != null) {
                    val version = (dependency as AppInfo).appVersion()
                    // Returns from invoke directly. An empty list lets any version through, while
                    // an exact match or a VersionPatterns match on any entry falls through to the
                    // blocked result.
                    if (blockedVersions.none { version == it || VersionPatterns.matches(it, version) }) {
                        return AllowedResult
                    }
                }
                BlockedResult(StopReason.APP_VERSION_BLOCKED)
            }

            6 -> {
                val content = (subject as ValueState).value as GridContent
                val state = dependency as LazyGridState
                // The key-index map is built for the state's nearest range over the current
                // content value, read from the ValueState when this kind is invoked.
                val range = state.nearestRange
                val keyIndexMap = RangeKeyIndexMap(range, content)
                GridItemProvider(state, content, keyIndexMap)
            }

            7 -> {
                NodeBinding(subject as NodeKey, emptyMap(), dependency as NodeImpl)
            }

            8 -> {
                val viewId = (dependency as ViewNode).identifier.toString()
                val rules = (subject as ConfigurationHolder).textMaskingRules()
                var masked = false
                // Text is masked when maskAllText is set or a maskOnly rule matches the view
                val maskAllText = rules?.textMasking?.maskAllText == true
                if (!maskAllText) {
                    val maskAllTextDisabled = rules?.textMasking?.maskAllText == false
                    // Only an explicit false with no maskOnly is logged; a null maskAllText with
                    // no rules skips the log and leaves the text unmasked.
                    if (maskAllTextDisabled && rules?.textMasking?.maskOnly == null) {
                        Logger.log("Text masking rule with maskAllText set to false is missing the maskOnly field",
                                null)
                    }
                    if (rules != null) {
                        val textMasking = rules.textMasking
                        if (textMasking != null) {
                            val maskOnly = textMasking.maskOnly
                            if (maskOnly != null) {
                                val patterns = maskOnly.patterns
                                if (patterns != null && !patterns.isEmpty()) {
                                    // A pattern matches when its text regex exists and matches the
                                    // view identifier, and its context regex is either missing or
                                    // also matches it; any single matching pattern masks the text.
                                    masked = patterns.any { pattern ->
                                        val contextRegex = rules.regexFor(pattern.contextPattern)
                                        val textRegex = rules.regexFor(pattern.textPattern)
                                        (contextRegex == null || contextRegex.matches(viewId)) &&
                                            textRegex != null && textRegex.matches(viewId)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    masked = true
                }
                if (masked) Mask("TextRemote") else NoTextMask
            }

            9 -> {
                // The dialog is dismissed, if present, before the callback runs, and the branch
                // returns Unit.
                val dialog = (subject as DialogHolder).dialog as DismissableDialog?
                dialog?.dismiss()
                (dependency as () -> Unit)()
                Unit
            }

            else -> {
                val request = subject as CapturedRequest
                val body = request.body
                var payload: JsonPayload? = null
                if (body != null) {
                    // Bodies of fewer than 64000 bytes are decoded as UTF-8. Larger ones yield no
                    // payload and are reported instead, and a null body yields null with no
                    // report.
                    if (body.size < 64000L) {
                        val text = String(body, Charsets.UTF_8)
                        payload = JsonPayload(text)
                    } else {
                        // The reported size prefers the request's bodySize. For example, a
                        // 70000-byte body with no bodySize reports 70000 against the 64000 limit.
                        val size: Long = request.bodySize?.toLong() ?: body.size.toLong()
                        val bodySizeReporter = dependency as TelemetryReporter
                        bodySizeReporter.reportLimit("request_body_attribute_max_size_exceeded", size, 64000L)
                    }
                }
                payload
            }
        }
    }
}
