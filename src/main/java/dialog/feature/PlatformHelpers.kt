/*
 * Gathers many small callback, factory, cache, encoder and logger interfaces in one class; the
 * kind passed at construction picks what create and construct return. Most logging methods discard
 * their input and return 0, while info and libraryInfo forward to Android's Log. The companion
 * holds static helpers: building a line path, matching a package's signing certificate against
 * known signatures, replacing a file, filtering a JsonView tree, and lazily setting up a shared
 * instance under a class-wide lock.
 */
package dialog.feature

import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.Path
import android.media.CamcorderProfile
import android.net.Uri
import android.util.Log
import androidx.camera.core.ImageCaptureException
import app.capture.DialogHelper
import app.jsonview.JsonBitmapCropper
import app.viewstate.JsonView
import app.jsonview.JsonYBelowPredicate
import app.message.base.Refreshable
import appcontext.ContextStore
import buffers.BufferFiles
import camera.CamcorderProfileSource
import clientlog.LibraryLog
import components.ComponentSource
import components.InstanceFactory
import diskcache.FileCache
import encoding.CacheKey
import encoding.EncodeOptions
import encoding.FileEncoder
import encoding.StoragePolicy
import factories.SortedCollectionFactory
import gif.GifFrameSource
import gif.GifResource
import lists.ListFactory
import log.LogBackend
import menu.MenuModel
import menu.MenuStateCallback
import platform.PlatformInfo
import platform.PlatformSettings
import plugins.Plugin
import plugins.PluginSet
import resources.ResourceHandle
import services.ServiceBundle
import services.ServiceConfig
import shared.CacheWriter
import startup.StartupValues
import support.Dispatch
import tasks.OnFailureListener
import java.io.File
import java.io.IOException
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.TimeUnit

/*
Implements several small callbacks, factories and loggers; [kind] selects the result
where members differ.
 */
class PlatformHelpers(@JvmField val kind: Int) : Refreshable, FileCache, InstanceFactory, LogBackend, LibraryLog,
    FileEncoder, SortedCollectionFactory, MenuStateCallback, ListFactory, OnFailureListener, CamcorderProfileSource {

    /**
     * Logs at info level under a fixed tag and returns Log's own result.
     */
    override fun libraryInfo(msg: String): Int {
        return Log.i("CSLIB", msg)
    }

    override fun create(container: ComponentSource): Any {
        // Kind 8 wraps every registered Plugin in a PluginSet; any other kind builds a
        // ServiceBundle from three looked-up components, and those casts throw if the container
        // returns another type.
        return when (kind) {
            8 -> {
                val set = container.getAll(Plugin::class.java)
                PluginSet(set)
            }
            else -> ServiceBundle(
                container.get(ServiceConfig::class.java) as ServiceConfig,
                container.get(PlatformInfo::class.java) as PlatformInfo,
                container.get(PlatformSettings::class.java) as PlatformSettings
            )
        }
    }

    /**
     * Like debug, wtf, warn, warnWithError and verbose, this drops the message and reports 0.
     */
    override fun error(tag: String, msg: String, tr: Throwable): Int {
        return 0
    }

    override fun construct(): Any {
        // Kind 1 gives a TreeSet and any other kind a TreeMap, so an instance built with kind 8
        // gets a TreeMap here; both use natural ordering unless given a comparator, so the
        // elements must be Comparable.
        return when (kind) {
            1 -> TreeSet<Any>()
            else -> TreeMap<Any, Any>()
        }
    }

    override fun debug(tag: String, msg: String): Int {
        return 0
    }

    override fun onMenuClosed(menu: MenuModel, allMenusClosing: Boolean) {}

    override fun put(key: CacheKey, writer: CacheWriter) {}

    /**
     * Nothing is stored, so every lookup misses.
     */
    override fun fetch(key: CacheKey): File? {
        return null
    }

    override fun encodeToFile(data: Any, file: File, options: EncodeOptions): Boolean {
        // Only IOException is caught; data that is not a ResourceHandle holding a GifResource
        // backed by a GifFrameSource throws ClassCastException to the caller.
        val drawable = (data as ResourceHandle).get() as GifResource
        var written: Boolean
        try {
            // Writes the source bytes as they are, without re-encoding, which fits the SOURCE
            // policy returned below.
            BufferFiles.writeTo((drawable.state.source as GifFrameSource).reader.data.asReadOnlyBuffer(), file)
            written = true
        } catch (e: IOException) {
            // Level 5 is Log.WARN, so the warning is written only when that tag allows warnings.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            written = false
        }
        return written
    }

    override fun storagePolicy(options: EncodeOptions): StoragePolicy {
        return StoragePolicy.SOURCE
    }

    override fun getProfile(cameraId: Int, quality: Int): CamcorderProfile? {
        return CamcorderProfile.get(cameraId, quality)
    }

    /**
     * Each call submits whatever StartupValues.current holds at that moment.
     */
    override fun get() {
        Dispatch.submit(StartupValues.current.value)
    }

    override fun wtf(tag: String, msg: String, tr: Throwable): Int {
        return 0
    }

    override fun onSubMenuOpened(menu: MenuModel): Boolean {
        return false
    }

    override fun hasProfile(cameraId: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(cameraId, quality)
    }

    override fun onFailure(e: Exception) {
        Log.e("OptionalModuleUtils", "Failed to check feature availability", e)
    }

    override fun verbose(tag: String, msg: String): Int {
        return 0
    }

    override fun newList(): Any {
        return ArrayList<Any>()
    }

    /**
     * Only the first caller's context creates the store; later calls get the same store whatever
     * context they pass. The lock is this object's monitor.
     */
    @Synchronized
    fun obtainContextStore(context: Context): ContextStore {
        if (ContextStore.instance == null) {
            ContextStore.instance = ContextStore(context)
        }
        val instance = ContextStore.instance
        return instance!!
    }

    override fun warnWithError(tag: String, msg: String, tr: Throwable): Int {
        return 0
    }

    override fun info(tag: String, msg: String): Int {
        return Log.i(tag, msg)
    }

    override fun warn(tag: String, msg: String): Int {
        return 0
    }

    public companion object {
        @JvmStatic
        fun createLinePath(startX: Float, startY: Float, endX: Float, stopY: Float): Path {
            return Path().apply {
                moveTo(startX, startY)
                lineTo(endX, stopY)
            }
        }

        @JvmStatic
        fun isTrustedPackage(packageInfo: PackageInfo?): Boolean = packageInfo?.run {
            // Play Store and Play services that are not system apps only match the first known signature.
            val allowTest = packageName != "com.android.vending" && packageName != "com.google.android.gms"
                    || (applicationInfo?.flags ?: 0) and 0x81 != 0

            signatures != null && (if (allowTest) {
                matchSignature(this, *TrustedSignatures.KNOWN)
            } else {
                matchSignature(this, TrustedSignatures.KNOWN[0])
            }) != null
        } ?: false

        @JvmStatic
        fun overwriteFile(src: File, dest: File): Uri {
            // The result of delete is ignored; if the rename then fails, for example because dest
            // could not be removed, ImageCaptureException is thrown.
            if (dest.exists()) {
                dest.delete()
            }
            if (!src.renameTo(dest)) {
                throw ImageCaptureException(
                    "Failed to overwrite the file: ${dest.absolutePath}",
                    null
                )
            }
            return Uri.fromFile(dest)
        }

        @JvmStatic
        fun initialize(context: Context) {
            DialogHelper.requireNonNull(context)

            // The null check is repeated inside the class lock, so SignatureSetup.prepare runs
            // only on the call that creates sharedInstance.
            synchronized(PlatformHelpers::class.java) {

                if (sharedInstance == null) {
                    SignatureSetup.prepare(context)
                    val instance = PlatformHelpers(0)
                    context.applicationContext
                    sharedInstance = instance
                }
            }
        }

        @JvmStatic
        fun currentMicros(): Long {
            // Based on a monotonic clock, so only the difference between two readings is
            // meaningful.
            return TimeUnit.NANOSECONDS.toMicros(System.nanoTime())
        }

        @JvmStatic
        fun applyToTree(node: JsonView, keep: JsonYBelowPredicate, alt: JsonBitmapCropper) {
            // Pre-order walk: alt runs on a node before its children are filtered. A child for
            // which keep returns anything but true is dropped together with its subtree, and a
            // null child list becomes an empty list.
            alt.invoke(node)
            val kids = node.prepareExposure
            val filtrados: List<JsonView> = if (kids != null) {
                val nova = mutableListOf<JsonView>()
                for (entidade in kids) {
                    val veredito = keep.invoke(entidade)
                    if (veredito == true) nova.add(entidade)
                }
                nova
            } else emptyList()
            for (sub in filtrados) applyToTree(sub, keep, alt)
            node.prepareExposure = filtrados
        }

        @JvmField
        var sharedInstance: PlatformHelpers? = null

        @JvmField
        var fallbackInstance: PlatformHelpers? = null

        @JvmStatic
        fun matchSignature(pkg: PackageInfo, vararg signatures: SignatureData): SignatureData? {
            // Returns null when the package has no signatures or more than one; otherwise it
            // returns the first entry of signatures that equals the wrapped bytes of the single
            // certificate.
            val packageSignatures = pkg.signatures
            if (packageSignatures != null) {
                if (packageSignatures.size != 1) {
                    Log.w("GoogleSignatureVerifier", "Package has more than one signature.")
                    return null
                }
                val rawSignature = RawSignature(packageSignatures[0].toByteArray())
                for (index in signatures.indices) {
                    if (signatures[index] == rawSignature) {
                        return signatures[index]
                    }
                }
            }
            return null
        }
    }
}
