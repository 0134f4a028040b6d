package app.transport

import errors.ErrorSource
import matching.DispatchResult
import matching.TextMatcher
import scanservice.DocumentScannerService
import K6.d_2
import descriptors.FallbackPayload
import descriptors.Labeled
import app.valvono.ui.DocumentScannerClient
import util.StringUtils
import android.os.Parcel
import android.text.TextUtils
import com.google.gson.JsonIOException
import java.io.FileNotFoundException
import java.io.InputStream
import configuration.ConfigSource
import remote.ServiceCall
import preferences.PreferenceKey2
import preferences.SettingsStore

class TaggedHolder(val value: String, val tag: Int) : ErrorSource, TextMatcher, ServiceCall, Labeled {

    /**
     * Tag 8 builds a "prefix|webview|type" label; any other flag gives "prefix|flutter|type",
     * keeping the flag as tag.
     */
    constructor(descriptor: FallbackPayload, type: String, prodFlag: Int) : this(
        when (prodFlag) {
            8 -> "${descriptor.prefix}|webview|$type"
            else -> "${descriptor.prefix}|flutter|$type"
        },
        prodFlag
    )

    constructor(
        preferencesStore: SettingsStore,
        configuration: ConfigSource
    ) : this(
        buildString {
            // The stored value equals FROM_CONFIGURATION when no developer override is set, so the
            // project configuration supplies the endpoint.
            val storedEndpoint = preferencesStore.getString(PreferenceKey2.DEVELOPER_SESSION_REPLAY_URL, FROM_CONFIGURATION)
            val configurationEndpoint = if (storedEndpoint == FROM_CONFIGURATION) {
                // A missing configuration or endpoint yields an empty base, leaving just the path
                // "/v2/recording-mobile".
                configuration.getProjectConfiguration()
                    ?.getNorlaVo()
                    ?.getEndpoint()
                    ?: ""
            } else {
                storedEndpoint ?: ""
            }
            append(configurationEndpoint)
            append("/v2/recording-mobile")
        },
        9
    )

    /**
     * Loader lookups swallow any Throwable and return null so openResource can fall through to the
     * next source.
     */
    private fun contextLoader(): ClassLoader? = try {
        Thread.currentThread().contextClassLoader
    } catch (t: Throwable) {
        null
    }

    private fun systemLoader(): ClassLoader? = try {
        ClassLoader.getSystemClassLoader()
    } catch (t: Throwable) {
        null
    }

    private fun resourceFrom(loader: ClassLoader?, name: String): InputStream? = try {
        loader?.getResourceAsStream(name)
    } catch (t: Throwable) {
        null
    }

    /**
     * Always throws; the generic return type only lets it be used where a value is expected.
     */
    override fun <T> fail(): T? {
        when (tag) {
            1 -> throw JsonIOException(value)
            2 -> throw JsonIOException(value)
            else -> throw JsonIOException(value)
        }
    }

    override fun text(): String {
        return when (tag) {
            7 -> value
            else -> value
        }
    }

    // Looks the resource up on the class first, then on the context, own and system class loaders
    @Throws(FileNotFoundException::class)
    fun openResource(): InputStream {
        // Tries class, context loader, own loader, then system loader; throws only when all four
        // return null.
        return TaggedHolder::class.java.getResourceAsStream(value)
            ?: resourceFrom(contextLoader(), value)
            ?: resourceFrom(
                try {
                    TaggedHolder::class.java.classLoader
                } catch (t: Throwable) {
                    null
                },
                value
            )
            ?: resourceFrom(systemLoader(), value)
            ?: throw FileNotFoundException("Could not get resource as stream")
    }

    override fun matches(text: CharSequence, start: Int, end: Int, result: DispatchResult): Boolean {
        // A match returns false and marks the result; any mismatch returns true without touching
        // it.
        return if (TextUtils.equals(text.subSequence(start, end), value)) {
            // Keeps the two low bits and sets the flag bit 4
            result.result = result.result and 3 or 4
            false
        } else true
    }

    override fun provider(): Any = this

    override fun dispatch(client: Any?, taskCompletionSource: Any?) {
        val documentScannerClient = client as DocumentScannerClient
        val tcs = taskCompletionSource as d_2<Any?>
        val service = documentScannerClient.q() as DocumentScannerService
        // Both parcels are recycled in finally so they go back to the pool even when transact or
        // readException throws.
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken("com.google.mlkit.vision.valvono.ui.aidls.IDocumentScannerService")
            data.writeString(value)
            service.asBinder().transact(1, data, reply, 0)
            // Rethrows an exception written by the remote side, so the task is completed only on
            // success.
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
        tcs.a(null)
    }

    override fun toString(): String {
        return when (tag) {
            4 -> StringUtils.appendWrapped(StringBuilder("<"), value, '>').toString()
            else -> super.toString()
        }
    }
}

private const val FROM_CONFIGURATION = "from_configuration"
