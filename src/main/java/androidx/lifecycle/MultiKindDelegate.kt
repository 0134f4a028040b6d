/*
 * Implements many unrelated callback interfaces in one class. Each constructor fixes kind and
 * builds or stores the payload, and the callbacks cast payload unchecked to the type they need, so
 * a callback used on an instance built for another kind throws ClassCastException. Payloads range
 * from a ContentInfo, a Retrofit continuation, file, event and SQLite stores and a spring array to
 * UI objects such as a CoordinatorLayout, a menu popup and a dialog. HTTP results become Handler
 * messages. Retrofit results resume a coroutine continuation.
 */
package androidx.lifecycle

import accessibility.AccessibilityCommand
import android.app.AlertDialog
import android.content.ClipData
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.RemoteException
import android.os.StatFs
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowInsetsController
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.ToolbarActionBar
import androidx.appcompat.view.menu.CascadingMenuPopup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.MenuItemHoverListener
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import auth.TokenRequest
import bindings.ChoiceItemBinding
import fr.ixneria.it.data.SessionTO
import choices.ChoiceItem
import dispatch.EventDispatcher
import eventstore.LegacyKeyboardController
import eventstore.SqliteEventStore
import events.Event
import events.IdEvent
import filestore.FileStore
import files.FileUtils
import fonts.FontQueryClient
import fonts.TypefaceCallback
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityto.pgm1.DateNaissanceTO
import fr.ixneria.it.fragment.demandes.cmuc.CheckedStateListener
import fr.ixneria.it.fragment.demandes.cmuc.CmucFragment
import fr.ixneria.it.metier.AuthenticationRequest
import fr.ixneria.it.metier.HttpResponseListener
import fr.ixneria.it.metier.ResponseParser
import kotlinx.coroutines.CancellableContinuation
import listeners.DelegatingClickListener
import logging.StorageLogger
import okhttp3.ResponseBody
import org.jsoup.parser.ParseBuffer
import org.jsoup.parser.ParseSource
import pager.ButtonHolder
import payloads.StoredPayload
import records.MapSource
import requests.StatusRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.HttpException
import service.Invocation
import retrofit2.Response
import shared.LogUtils
import shared.SubMenuOpenRunnable
import springs.FloatSpring
import springs.FloatVector
import springs.SpringAnimations
import support.StateHolder
import sync.GuardedTask
import typography.CollapsingTitleHelper
import viewcompat.ContentInfoSource
import viewcompat.KeyboardControllerImpl

import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import java.util.Optional
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Shared implementation of several callbacks; [kind] selects the behaviour and the type of [payload].
 */
class MultiKindDelegate : FontQueryClient, OnApplyWindowInsetsListener, CheckedStateListener, HttpResponseListener,
    TypefaceCallback, MenuBuilder.Callback, AccessibilityCommand, SpringAnimations, MenuItemHoverListener,
    GuardedTask, Callback<Any?>, Converter<ResponseBody, Any?>, ContentInfoSource {

    /**
     * Fixed at construction: the specialised constructors hard-code 8, 2, 22, 27, 20, 26 or 16,
     * while the first two take it from the caller.
     */
    val kind: Int

    /**
     * Per-kind state; its runtime type must match what the invoked callback casts it to.
     */
    var payload: Any? = null

    constructor(kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Only kind 18 gets a payload here, a fresh AtomicBoolean; other kinds leave payload null
     * until it is assigned.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            18 -> payload = AtomicBoolean()
            else -> {}
        }
    }

    /**
     * Kind 8 inflates a dialog layout and throws NullPointerException naming the resource if any
     * of three required child views is missing. It then sets the title from titleRes, inflates
     * layoutRes into the container and shows the dialog, which it keeps as payload.
     */
    constructor(context: Context, titleRes: Int, layoutRes: Int) {
        kind = 8
        val builder = AlertDialog.Builder(context)
        val view = LayoutInflater.from(context).inflate(2131558740, null, false)
        val closeButton = ViewBindings.findChildViewById<ImageView>(view, 2131362553)
            ?: throw NullPointerException(
                "Missing required view with ID: ".concat(view.resources.getResourceName(2131362553))
            )
        val container = ViewBindings.findChildViewById<RelativeLayout>(view, 2131362555)
            ?: throw NullPointerException(
                "Missing required view with ID: ".concat(view.resources.getResourceName(2131362555))
            )
        val title = ViewBindings.findChildViewById<TextView>(view, 2131362556)
            ?: throw NullPointerException(
                "Missing required view with ID: ".concat(view.resources.getResourceName(2131362556))
            )
        builder.setView(view as ConstraintLayout)
        title.text = context.getString(titleRes)
        LayoutInflater.from(context).inflate(layoutRes, container, true)
        val dialog = builder.create()
        payload = dialog
        closeButton.setOnClickListener(DelegatingClickListener(13, this))
        dialog.show()
    }

    constructor(source: MapSource) {
        kind = 2
        // Entries are copied into a new HashMap and wrapped read-only, so later changes to
        // source.entries are not seen and payload cannot be modified.
        payload = Collections.unmodifiableMap(HashMap(source.entries))
    }

    constructor(parseSource: ParseSource) {
        kind = 22
        payload = ParseBuffer()
    }

    constructor(view: View) {
        kind = 27
        // On API 30 and above the controller also keeps the view in its view field; below that a
        // legacy controller wrapping the view is used.
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = KeyboardControllerImpl(16, view)
            controller.view = view
            payload = controller
        } else {
            payload = LegacyKeyboardController(16, view)
        }
    }

    /**
     * Also kind 27, but the controller gets no view and holds the given WindowInsetsController
     * directly.
     */
    constructor(insetsController: WindowInsetsController) {
        kind = 27
        val controller = KeyboardControllerImpl(16, null)
        controller.insetsController = insetsController
        payload = controller
    }

    constructor(context: Context, uri: Uri) {
        kind = 20
        // The acquired client can be null when no provider matches; query treats that as no result
        // and close skips it.
        payload = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    constructor(info: ContentInfo) {
        kind = 26
        payload = info
    }

    /**
     * Builds one FloatSpring per component of visibilityThreshold, all sharing dampingRatio and
     * stiffness; e.g. a 2-component threshold (0.5, 1) gives springs with thresholds 0.5 and 1.
     */
    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: FloatVector) {
        kind = 16
        val size = visibilityThreshold.size
        payload = Array(size) { i -> FloatSpring(dampingRatio, stiffness, visibilityThreshold[i]) }
    }

    /**
     * These four ContentInfoSource members read the ContentInfo stored by the kind 26 constructor.
     */
    override val clip: ClipData
        get() = (payload as ContentInfo).clip

    override val contentInfo: ContentInfo
        get() = payload as ContentInfo

    override val flags: Int
        get() = (payload as ContentInfo).flags

    override val source: Int
        get() = (payload as ContentInfo).source

    /**
     * Sets the fragment's globalChoice, then checks one of two radio ids, chosen by checked, in
     * every choice item that has a binding; items without a binding are skipped.
     */
    override fun applyCheckedState(checked: Boolean) {
        val holder = payload as StateHolder
        val globalChoice = (holder.owner as CmucFragment).globalChoice
        globalChoice.checked = checked
        var i = 0
        // The size is reread on each pass from the fragment's current list.
        while (i < (holder.owner as CmucFragment).choiceItems.size) {
            val binding: ChoiceItemBinding? = ((holder.owner as CmucFragment).choiceItems[i] as ChoiceItem).binding
            if (binding != null) {
                val checkedId = if (!checked) 2131362515 else 2131362514
                (binding.radioGroup as RadioGroup).check(checkedId)
            }
            i++
        }
    }

    /**
     * Always returns false, so no item selection is handled here.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        return false
    }

    /**
     * Releases the client from the kind 20 constructor; a null payload is ignored.
     */
    override fun close() {
        (payload as ContentProviderClient?)?.release()
    }

    /**
     * A successful (2xx) response with a body resumes the continuation with it. A successful one
     * with a null body resumes with KotlinNullPointerException naming the service method. Any
     * other response resumes with HttpException.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val continuation = payload as CancellableContinuation<Any?>
        if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                // Without an Invocation tag on the request, the exception is thrown here instead
                // of resuming the continuation.
                val invocation = call.request().tag(Invocation::class.java)
                    ?: throw KotlinNullPointerException()
                val method = invocation.method()
                val declaringClass = method.declaringClass
                val message = "Response from " + declaringClass.name + "." + method.name +
                    " was null but response body type was declared as non-null"
                continuation.resumeWithException(KotlinNullPointerException(message))
            } else {
                continuation.resume(body)
            }
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }

    /**
     * Transport failures resume the continuation with the same throwable.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        (payload as CancellableContinuation<Any?>).resumeWithException(t)
    }

    /**
     * Cancels all pending hover work and finds which showing menu the item belongs to. If found,
     * it posts an open runnable 200 ms ahead, carrying the next deeper menu's info, or null when
     * menu is the last one.
     */
    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItem) {
        val popup = payload as CascadingMenuPopup
        popup.mSubMenuHoverHandler.removeCallbacksAndMessages(null)
        val showingMenus = popup.mShowingMenus
        val size = showingMenus.size
        var menuIndex = 0
        while (true) {
            if (menuIndex >= size) {
                // -1 marks a menu that is not among the showing ones; then nothing is posted.
                menuIndex = -1
                break
            }
            if (menu === showingMenus[menuIndex].menu) {
                break
            }
            menuIndex++
        }
        if (menuIndex == -1) {
            return
        }
        val nextIndex = menuIndex + 1
        val nextInfo = if (nextIndex < showingMenus.size) showingMenus[nextIndex] else null
        val openRunnable = SubMenuOpenRunnable(this, nextInfo, item, menu)
        val uptime = SystemClock.uptimeMillis() + 200L
        // Posting with menu as the token lets onItemHoverExit cancel just this menu's runnable.
        popup.mSubMenuHoverHandler.postAtTime(openRunnable, menu, uptime)
    }

    /**
     * Fills the fixed selection's placeholder from selectionArgs. Returns null when there is no
     * client, or when the remote call throws RemoteException, in which case a warning is logged.
     */
    override fun query(uri: Uri, projection: Array<String?>?, selectionArgs: Array<String?>?): Cursor? {
        val client = payload as ContentProviderClient? ?: return null
        return try {
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    override fun convert(value: ResponseBody): Any? {
        // The delegate converter's result is wrapped, so a null conversion becomes
        // Optional.empty() rather than null.
        return Optional.ofNullable((payload as Converter<ResponseBody, *>).convert(value))
    }

    /**
     * Kind 16 indexes the spring array; other kinds ignore index and return payload as one
     * FloatSpring, so get(3) equals get(0).
     */
    override operator fun get(index: Int): FloatSpring {
        return when (kind) {
            16 -> (payload as Array<FloatSpring>)[index]
            else -> payload as FloatSpring
        }
    }

    /**
     * While the toolbar overflow is showing, the panel is reported closed; otherwise it is
     * reported opened only if onPreparePanel accepts the menu.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        val actionBar = payload as ToolbarActionBar
        val overflowShowing = actionBar.mDecorToolbar.isOverflowMenuShowing
        val windowCallback = actionBar.mWindowCallback
        if (overflowShowing) {
            windowCallback.onPanelClosed(108, menu)
        } else if (windowCallback.onPreparePanel(0, null, menu)) {
            windowCallback.onMenuOpened(108, menu)
        }
    }

    /**
     * Removes only the runnables that onItemHoverEnter posted with this menu as token.
     */
    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItem) {
        (payload as CascadingMenuPopup).mSubMenuHoverHandler.removeCallbacksAndMessages(menu)
    }

    /**
     * The target index is one below the given view's current item. It is applied to the holder's
     * pager only if user input is enabled, and the click is reported handled either way.
     */
    override fun onPreviousClick(view: View): Boolean {
        val item = (view as ViewPager2).currentItem - 1
        val viewPager = (payload as ButtonHolder).viewPager as ViewPager2
        if (viewPager.isUserInputEnabled) {
            viewPager.setCurrentItemInternal(item)
        }
        return true
    }

    /**
     * State changes only when the insets differ from the last ones seen; equal insets are returned
     * unchanged and no layout is requested.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val coordinatorLayout = payload as CoordinatorLayout
        var result = insets
        if (!Objects.equals(coordinatorLayout.mLastInsets, insets)) {
            coordinatorLayout.mLastInsets = insets
            val hasTopInset = insets.systemWindowInsetTop > 0
            // The status bar background is drawn only with a top inset; e.g. a top inset of 0 and
            // a null background give willNotDraw true.
            coordinatorLayout.mDrawStatusBarBackground = hasTopInset
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.background == null)
            if (!insets.isConsumed) {
                val childCount = coordinatorLayout.childCount
                // Each behavior may apply or consume the insets; dispatch stops once they are consumed.
                for (i in 0 until childCount) {
                    val child = coordinatorLayout.getChildAt(i)
                    // Only children that fit system windows and have a behavior take part.
                    val behavior = (child.layoutParams as CoordinatorLayout.LayoutParams).behavior
                        as CoordinatorLayout.Behavior<View>?
                    if (child.fitsSystemWindows && behavior != null) {
                        result = behavior.onApplyWindowInsets(coordinatorLayout, child, result)
                        if (result.isConsumed) {
                            break
                        }
                    }
                }
            }
            // Layout is requested whenever the insets changed, even if they arrived already
            // consumed.
            coordinatorLayout.requestLayout()
        }
        // Insets are returned as left by the behaviors.
        return result
    }

    /**
     * Deletes events older than now minus cleanUpAgeMs in one transaction and returns the deleted
     * row count. E.g. now 10000 and age 3000 deletes rows with timestamp_ms below 7000. If the
     * delete throws, the transaction ends unmarked and is rolled back.
     */
    override fun provide(): Any {
        val store = payload as SqliteEventStore
        val cutoff = store.clock.now() - store.config.cleanUpAgeMs
        val database = store.openDatabase()
        database.beginTransaction()
        val deleted: Int
        try {
            deleted = database.delete("events", "timestamp_ms < ?", arrayOf(cutoff.toString()))
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        return deleted
    }

    /**
     * Branches on kind. Each branch returns body unchanged and reports the outcome to the
     * request's Handler as message 110, 100 or 24. Nothing is sent if the thread was interrupted,
     * and Thread.interrupted() also clears that flag.
     */
    override fun onResponse(code: Int, body: String?): String? {
        when (kind) {
            5 -> {
                if (Thread.interrupted()) {
                    Log.i("AppelHTTP", "Le thread a \u00e9t\u00e9 int\u00e9rrompu : \n")
                } else {
                    // Integer division gives the status class, e.g. 503 gives 5.0 and 404 gives
                    // 4.0; any other class, including 2 and 3, takes the success path.
                    val status = (code / 100).toDouble()
                    val request = payload as TokenRequest
                    if (5.0 == status) {
                        ResponseParser.handleError(body)
                        val handler = request.handler as Handler
                        handler.sendMessage(handler.obtainMessage(110, 0, 0))
                    } else if (4.0 == status) {
                        ResponseParser.handleError(body)
                        val handler = request.handler as Handler
                        handler.sendMessage(handler.obtainMessage(100, 0, 0))
                    } else {
                        // An empty or null body sends the same message as a 5xx response, without
                        // calling handleError.
                        if (TextUtils.isEmpty(body)) {
                            val handler = request.handler as Handler
                            handler.sendMessage(handler.obtainMessage(110, 0, 0))
                        } else {
                            val accessToken = ResponseParser.parseAccessToken(body)
                            if (accessToken == null) {
                                Log.e("authentificationEtape2", "lAccessToken null")
                                val handler = request.handler as Handler
                                handler.sendMessage(handler.obtainMessage(110, 0, 0))
                            } else {
                                // The token is stored on the current session; without a session,
                                // the 4xx message is sent instead.
                                val currentBeneficiary = DataManager.instance.session
                                if (currentBeneficiary == null) {
                                    val handler = request.handler as Handler
                                    handler.sendMessage(handler.obtainMessage(100, 0, 0))
                                } else {
                                    currentBeneficiary.accessTokenTO = accessToken
                                    val handler = request.handler as Handler
                                    handler.sendMessage(handler.obtainMessage(24, 0, 0))
                                }
                            }
                        }
                    }
                }
                return body
            }
            // Kind 6 never parses the body: any status outside 4xx and 5xx sends message 24.
            6 -> {
                if (Thread.interrupted()) {
                    Log.i("AppelHTTP", "Le thread a \u00e9t\u00e9 int\u00e9rrompu : \n" + body)
                } else {
                    val status = (code / 100).toDouble()
                    val request = payload as StatusRequest
                    if (5.0 == status) {
                        ResponseParser.handleError(body)
                        val handler = request.handler as Handler
                        handler.sendMessage(handler.obtainMessage(110, 0, 0))
                    } else if (4.0 == status) {
                        ResponseParser.handleError(body)
                        val handler = request.handler as Handler
                        handler.sendMessage(handler.obtainMessage(100, 0, 0))
                    } else {
                        val handler = request.handler as Handler
                        handler.sendMessage(handler.obtainMessage(24, 0, 0))
                    }
                }
                return body
            }
            else -> {
                if (Thread.interrupted()) {
                    Log.i("AppelHTTP", "Le thread a \u00e9t\u00e9 int\u00e9rrompu : \n")
                } else {
                    val status = (code / 100).toDouble()
                    // The default kind expects an AuthenticationRequest, whose handler is used
                    // without a cast.
                    val request = payload as AuthenticationRequest
                    if (5.0 == status) {
                        ResponseParser.handleError(body)
                        val handler = request.handler
                        handler.sendMessage(handler.obtainMessage(110, 0, 0))
                    } else if (4.0 == status) {
                        ResponseParser.handleError(body)
                        val handler = request.handler
                        handler.sendMessage(handler.obtainMessage(100, 0, 0))
                    } else {
                        if (TextUtils.isEmpty(body)) {
                            val handler = request.handler
                            handler.sendMessage(handler.obtainMessage(110, 0, 0))
                        } else {
                            val accessToken = ResponseParser.parseAccessToken(body)
                            // Success needs both a parsed token and its access_token field;
                            // otherwise message 110 is sent.
                            if (accessToken != null && accessToken.access_token != null) {
                                val infosUtilisateur = accessToken.infosUtilisateur
                                Log.i("DEBUG_ETAT_CONN", "ETAT =>" + accessToken.etatConnexion)
                                // Connection details are copied from the token onto the user info
                                // before the session is built from it.
                                infosUtilisateur.dateDerniereConnexion = accessToken.dateDerniereConnexion
                                infosUtilisateur.heureDerniereConnexion = accessToken.heureDerniereConnexion
                                infosUtilisateur.blocageTemps = accessToken.blocageTemps
                                infosUtilisateur.existeReinitMdp = accessToken.existeReinitMdp
                                infosUtilisateur.enregistrementComplet = accessToken.enregistrementComplet
                                infosUtilisateur.heureDerniereConnexion = accessToken.heureDerniereConnexion
                                infosUtilisateur.blocageDate = accessToken.blocageDate

                                // Replaces the session with one built from nir, birth date and
                                // rang. parseInt throws NumberFormatException if rang is not an
                                // integer, and then no message is sent.
                                DataManager.instance.session = SessionTO(
                                    accessToken.infosUtilisateur.nir,
                                    DateNaissanceTO(infosUtilisateur.dateNaissance),
                                    Integer.parseInt(infosUtilisateur.rang)
                                )
                                // The new session then receives the user info and the token.
                                val currentBeneficiary = DataManager.instance.session
                                currentBeneficiary.infosConnexionTO = infosUtilisateur
                                currentBeneficiary.accessTokenTO = accessToken

                                val handler = request.handler
                                handler.sendMessage(handler.obtainMessage(24, 0, 0))
                            } else {
                                Log.e("authentificationEtape2", "lAccessToken null")
                                val handler = request.handler
                                handler.sendMessage(handler.obtainMessage(110, 0, 0))
                            }
                        }
                    }
                }
                return body
            }
        }
    }

    /**
     * Kind 21 deletes the file named after id in the store's directory and logs a warning if that
     * fails; e.g. directory /d and id 7 give /d/7. Every other kind dispatches one IdEvent
     * carrying id.
     */
    fun handle(id: Long) {
        when (kind) {
            21 -> {
                val fileStore = payload as FileStore
                val path = (fileStore.directory as String) + File.separator + id
                val logger = fileStore.logger as StorageLogger
                logger.debug("deleting file on path: $path")
                if (!(fileStore.fileUtils as FileUtils).deleteFile(path)) {
                    logger.warn("failed to delete file for, file $id in path $path")
                }
            }
            else -> {
                val event: Event = IdEvent()
                event.id = id
                (payload as EventDispatcher).dispatch(listOf(event))
            }
        }
    }

    /**
     * Writes one record to a new file in the store's directory, then checks the directory's used
     * space against maxSizeBytes.
     */
    fun store(stored: StoredPayload) {
        val metadata = stored.metadata
        val data = stored.data
        val fileStore = payload as FileStore
        val directory = fileStore.directory as String
        val separator = File.separator
        // The file name is the time shifted left 19 bits plus the counter modulo 524288, so the
        // counter fills the low 19 bits; e.g. time 1 and counter 5 give 524293.
        val timestamp = System.currentTimeMillis() shl 19
        val path = directory + separator +
            ((fileStore.counter as AtomicInteger).incrementAndGet().toLong() % 524288 + timestamp)
        val logger = fileStore.logger as StorageLogger
        logger.debug("Storing file to path: $path")
        val fileUtils = fileStore.fileUtils as FileUtils
        fileUtils.ensureDirectory(directory)

        // Layout: 4-byte version, metadata length, metadata, data length, data.
        val metadataBytes = metadata.toByteArray(Charsets.UTF_8)
        val metadataLength = metadataBytes.size
        val dataLength = data.size
        // Data follows three 4-byte fields plus the metadata; e.g. 5 metadata bytes and 3 data
        // bytes give a 20-byte array with data at offset 17.
        val dataOffset = metadataLength + 12
        val bytes = ByteArray(dataOffset + dataLength)
        val zero = 0.toByte()
        System.arraycopy(byteArrayOf(zero, zero, zero, 1.toByte()), 0, bytes, 0, 4)
        // Lengths are stored big-endian; e.g. metadataLength 300 is written as 0, 0, 1, 44.
        System.arraycopy(
            byteArrayOf(
                (metadataLength shr 24).toByte(),
                (metadataLength shr 16).toByte(),
                (metadataLength shr 8).toByte(),
                metadataLength.toByte()
            ),
            0, bytes, 4, 4
        )
        System.arraycopy(metadataBytes, 0, bytes, 8, metadataLength)
        System.arraycopy(
            byteArrayOf(
                (dataLength shr 24).toByte(),
                (dataLength shr 16).toByte(),
                (dataLength shr 8).toByte(),
                dataLength.toByte()
            ),
            0, bytes, metadataLength + 8, 4
        )
        System.arraycopy(data, 0, bytes, dataOffset, dataLength)

        // A write error is only logged; the size check below runs either way.
        val error = fileUtils.writeBytes(path, bytes, true)
        if (error != null) {
            LogUtils.logError(logger, "Failed storing file to a specific location", error)
        }
        val blockSize = StatFs(directory).blockSizeLong
        val usedBytes = fileUtils.totalSize(fileUtils.listFiles(directory), blockSize)
        logger.debug("current size of path $directory is $usedBytes bytes")
        if (fileStore.maxSizeBytes < usedBytes) {
            val message = "Space used on path $directory has reached $usedBytes bytes."
            LogUtils.logError(logger, "Space used has reached the limit. it will be deleted", Exception(message))
            // Over the limit, an error is logged and the whole directory, holding the record just
            // written, is passed to deleteRecursively.
            fileUtils.deleteRecursively(File(directory))
        }
    }

    /**
     * Kind 26 prints the ContentInfo inside ContentInfoCompat{...}; other kinds use the default
     * Object form.
     */
    override fun toString(): String {
        return when (kind) {
            26 -> "ContentInfoCompat{" + (payload as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    /**
     * On an I/O failure, kind 5 sends message 110, kind 6 sends nothing, and other kinds send 120
     * through the AuthenticationRequest handler.
     */
    override fun onError(e: IOException) {
        when (kind) {
            5 -> {
                val handler = (payload as TokenRequest).handler as Handler
                handler.sendMessage(handler.obtainMessage(110, 0, 0))
            }
            6 -> {}
            else -> {
                val handler = (payload as AuthenticationRequest).handler
                handler.sendMessage(handler.obtainMessage(120, 0, 0))
            }
        }
    }

    /**
     * Layout is recalculated only when the helper reports that the typeface was applied.
     */
    override fun onFontRetrieved(typeface: Typeface) {
        val helper = payload as CollapsingTitleHelper
        if (helper.applyTypeface(typeface)) {
            helper.recalculate(false)
        }
    }
}
