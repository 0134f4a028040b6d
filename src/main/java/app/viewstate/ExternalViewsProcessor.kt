/*
 * Keeps WebViews, each with an optional JsonView, in weak-keyed maps. process stores a
 * ProcessState and then takes one of three paths: it hands the first registered view to the
 * ViewHandler, serializes the pending WebViews one at a time through JavaScript, or dispatches at
 * once. dispatchState sends an empty recorder on the snapshot channel and then renders the screen
 * graph. Both later steps read the stored state, so process must run first.
 */
package app.viewstate

import Ab.Channel
import Ab.ChannelHolder
import B.ScreenGraphCallbackListener
import D2.ViewDispatcher
import E0.SwitchLambda
import F3.ScreenConfig
import J5.EvaluationCallback
import J5.TransformerRegistry
import S3.ViewHandler
import a0.StringUtils
import ab.ListUtils
import android.view.View
import android.webkit.WebView
import app.recorder.vertical.VerticalRecorder
import log.Logger2
import xb.Coroutines
import xb.DefaultDispatchers
import java.util.WeakHashMap

class ExternalViewsProcessor(
    val transformCallbackListener: ViewHandler,
    val dispatcher: ViewDispatcher
) {

    /**
     * Weak keys let a WebView that nothing else references drop out of the queue on its own.
     */
    val webViews = WeakHashMap<WebView, JsonView?>()
    val registeredViews = WeakHashMap<View, Any>()

    val scope = Coroutines.createScope(DefaultDispatchers.getDefault())
    val logger = Logger2("ExternalViewsProcessor")
    /**
     * Touching this before process has run throws UninitializedPropertyAccessException.
     */
    lateinit var parameter: ProcessState

    fun registerView(view: View, jsonView: JsonView?) {
        if (view is WebView) {
            webViews[view] = jsonView
        } else {
            StringUtils.handleException(viewHandles[view])
        }
    }

    fun process(
        screenGraph: FormData,
        screenshot: String,
        screenConfig: ScreenConfig?,
        screenGraphCallbackListener: ScreenGraphCallbackListener,
        snapshotStateFlow: Channel<*>
    ) {
        parameter = ProcessState(screenGraph, screenshot, screenConfig, screenGraphCallbackListener, snapshotStateFlow)
        // Registered views win over WebViews, and the state goes out at once only when both maps
        // are empty.
        if (registeredViews.isNotEmpty()) {
            val entry = ListUtils.first(registeredViews.entries)
            StringUtils.handleException(viewHandles[entry.key])
            transformCallbackListener.attach(entry.key)
        } else if (webViews.isNotEmpty()) {
            processWebViews()
        } else {
            dispatchState()
        }
    }

    fun hasPendingViews(): Boolean = webViews.isNotEmpty() || registeredViews.isNotEmpty()

    fun processWebViews() {
        // Each call takes one WebView off the queue. A WebView without a bridge session is skipped
        // by recursing, so stack depth grows with a run of such WebViews, and once none remain the
        // state is dispatched.
        val globalLayoutListener = webViews.entries.first()
        val view = globalLayoutListener.key as WebView
        val value = globalLayoutListener.value
        webViews.remove(view)
        val session = TransformerRegistry.sessions[view]
        val listener = session?.bridge
        if (listener == null) {
            if (webViews.isEmpty()) {
                webViews.clear()
                dispatchState()
            } else {
                processWebViews()
            }
        } else {
            val withAssets = listener.withAssets
            listener.webView.evaluateJavascript(
                String.format("JSON.parse(window._uxa.push(['serializeWebView', { withAssets: %s }]));", withAssets),
                EvaluationCallback(listener, SwitchLambda(4, this, value), 0)
            )
        }
    }

    fun dispatchState() {
        // The cast fails on a null screenConfig, so a config is required by this point.
        val screenConfig = parameter.screenConfig as ScreenConfig
        val enabled = screenConfig.enabled
        val emptyRecorder = VerticalRecorder.empty
        (parameter.snapshotStateFlow as ChannelHolder).send(null, emptyRecorder)
        parameter.screenGraphCallbackListener.render(parameter.screenGraph, parameter.screenshot, enabled)
    }

    companion object {
        @JvmField
        val viewHandles = WeakHashMap<View, Any>()
    }
}
