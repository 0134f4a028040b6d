/*
 * Multi-purpose bridge whose behaviour depends on which constructor filled delegate: stop and
 * captureScreen cast it to HandlerThread, authenticate casts it to FragmentLayoutBinding, and
 * encryptWithPublicKey casts it to ErrorAnalysisManager. Calling a method whose cast does not
 * match the stored delegate throws ClassCastException. captureScreen requests an asynchronous
 * PixelCopy into a scaled bitmap and returns a latch. authenticate wires the executor and callback
 * into the client view model, validates prompt text, ensures a BiometricFragment is attached, then
 * starts, delays or cancels authentication. encryptWithPublicKey performs RSA-OAEP encryption with
 * a configured public key.
 */
package app.platform

import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.PixelCopy
import android.view.View

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk

import support.ContextHolder

import androidx.fragment.app.Fragment
import fragment.ClientHolder
import fragment.FragmentTransactionCompat

import app.activity.ColorResolver
import app.binding.FragmentLayoutBinding
import core.AuthenticatorSupport
import androidx.fragment.app.FragmentActivity
import app.host.TelemetryHolder
import app.logging.AnalyticsContext
import app.viewcapture.ScreenCaptureResult

import analytics.errors.ErrorAnalysisManager

import biometric.BiometricFragment
import biometric.DismissRunnable
import biometric.ViewModelObserver

import ui.capture.PixelCopyListener
import capture.ScreenCaptureListener

import callbacks.BiometricCallback
import callbacks.CallbackWrapper

import prompt.PromptInfo

import quirks.QuirkRegistry

import windows.WindowFinder

import java.security.KeyFactory
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

class SecureDeviceBridge : ScreenCaptureListener {
    /**
     * Holds a HandlerThread, a quirk lookup result, an AnalyticsContext or a binding, fixed at
     * construction; methods rely on its runtime type.
     */
    val delegate : Any?

    constructor(captureType : Int) {
        delegate = when (captureType) {
            // Capture type 2 gets a started HandlerThread, which captureScreen posts PixelCopy
            // results to and stop quits.
            2                    -> HandlerThread("HardwareRenderer").apply { start() }
            else                 -> QuirkRegistry.instance.get(ExtraSupportedSurfaceCombinationsQuirk::class.java)
        }
    }

    constructor(libraryInterface : AnalyticsContext) {
        delegate = libraryInterface
    }

    constructor(fragmentKey : FragmentLayoutBinding?) {
        delegate = fragmentKey
    }

    override fun stop() {
        (delegate as HandlerThread).quitSafely()
    }

    override fun captureScreen(
        screenCaptureResult: ScreenCaptureResult,
        view: View,
        viewIndex: Int,
        sequence: Int,
        scale: Float
    ): CountDownLatch? {
        // The handler uses the capture thread's looper, so the PixelCopy callback runs on that
        // thread rather than the caller's.
        var handler = Handler((delegate as HandlerThread).looper)
        val window = WindowFinder.findWindow(view)
        if (window != null) {
            val countDownLatch = CountDownLatch(1)
            // The bitmap is the view size divided by scale and truncated. For example, a 1080x1920
            // view at scale 2 gives 540x960. A dimension that truncates to 0 makes createBitmap
            // throw.
            val createBitmap = Bitmap.createBitmap((view.width / scale).toInt(), (view.height / scale).toInt(), Bitmap.Config.ARGB_8888)
            // The listener receives the same latch that is returned, together with the bitmap and
            // indices it needs to report the copy.
            PixelCopy.request(window, createBitmap, PixelCopyListener(screenCaptureResult, createBitmap, viewIndex, scale, sequence, countDownLatch), handler)
            return countDownLatch
        }
        // No window for the view means no copy is requested and the caller gets no latch.
        return null
    }

    fun authenticate(callback: BiometricCallback?, activity: FragmentActivity?, fragment: Fragment?) {
        // In both branches a null executor fails requireNotNull with IllegalArgumentException
        // before any fragment work.
        val executor: Executor? = ColorResolver.getMainExecutor(activity)
        val builder: ClientHolder
        // A fragment takes precedence: its child fragment manager hosts the prompt, and only this
        // path ties the view model to the fragment's lifecycle.
        if (fragment != null) {
            val callbackValue = CallbackWrapper(callback)
            builder = ClientHolder()
            requireNotNull(executor) { "Executor must not be null." }
            val parentActivity = fragment.activity
            val childFragmentManager = fragment.childFragmentManager
            val viewModel = ClientHolder.getViewModel(parentActivity)
            if (viewModel != null) {
                fragment.lifecycle.addObserver(ViewModelObserver(viewModel))
            }
            builder.fragmentManager = childFragmentManager
            if (viewModel != null) {
                viewModel.clientExecutor = executor
                viewModel.clientCallback = callbackValue
            }
        } else {
            val callbackValue = CallbackWrapper(callback)
            builder = ClientHolder()
            requireNotNull(executor) { "Executor must not be null." }
            // Reached only with a null fragment, so a null activity here throws
            // NullPointerException.
            val clientFragmentManager = activity!!.supportFragmentManager
            val viewModel = ClientHolder.getViewModel(activity)
            builder.fragmentManager = clientFragmentManager
            if (viewModel != null) {
                viewModel.clientExecutor = executor
                viewModel.clientCallback = callbackValue
            }
        }
        val args = delegate as FragmentLayoutBinding
        // The prompt texts are read from the binding's fields; a non-String value throws
        // ClassCastException.
        val title = args.rootView as String?
        var subtitle = args.firstChild as String?
        var description = args.secondChild as String?
        var n_button = args.thirdChild as String?

        require(!TextUtils.isEmpty(title)) { "Title must be set and non-empty." }
        // Authenticator flags 0 are checked; if unsupported on this API level, an
        // IllegalArgumentException is thrown.
        require(AuthenticatorSupport.isSupportedCombination(0)) {
            "Authenticator combination is unsupported on API " + Build.VERSION.SDK_INT + ": " + 0
        }
        require(!TextUtils.isEmpty(n_button)) { "Negative text must be set and non-empty." }
        TextUtils.isEmpty(n_button)

        val promptInfo = PromptInfo(title, subtitle, description, n_button)

        val fragmentManager = builder.fragmentManager
        // The missing-manager case and the saved-state case below only log and return, so the
        // callback is never invoked.
        if (fragmentManager == null) {
            Log.e(
                "BiometricPromptCompat",
                "Unable to start authentication. Client fragment manager was null."
            )
            return
        }
        // After onSaveInstanceState a fragment commit would throw, so authentication is abandoned
        // instead.
        if (fragmentManager.isStateSaved) {
            Log.e(
                "BiometricPromptCompat",
                "Unable to start authentication. Called after onSaveInstanceState()."
            )
            return
        }
        // An existing fragment under the tag is reused. Otherwise it is added and committed, and
        // pending actions are executed immediately so that biometricFragment.activity and
        // viewModel are available on the next lines.
        var biometricFragment: BiometricFragment = fragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment") as BiometricFragment?
            ?: BiometricFragment().also {
                FragmentTransactionCompat(fragmentManager).apply {
                    add(0, it, "androidx.biometric.BiometricFragment", 1)
                    commit(true)
                }
                fragmentManager.execPendingActions(true)
                fragmentManager.executePendingTransactions()
            }

        val host: FragmentActivity = biometricFragment.activity ?: run {
            Log.e("BiometricFragment", "Not launching prompt. Client activity was null.")
            return
        }

        val biometricViewModel = biometricFragment.viewModel

        // The prompt text is stored on the view model before any start path reads it, and any
        // previous crypto object is cleared.
        biometricViewModel.promptInfo = promptInfo
        biometricViewModel.cryptoObject = null
        biometricViewModel.subtitle = if (biometricFragment.isCredentialFallbackEnabled()) biometricFragment.getString(2131952195) else null

        // When credential fallback is enabled and canAuthenticate2 reports any non-zero status,
        // fallback is flagged and the attempt is cancelled without starting.
        if (biometricFragment.isCredentialFallbackEnabled()) {
            val contextObj = ContextHolder(host)
            val credentialStatus = TelemetryHolder(contextObj).canAuthenticate2()
            if (credentialStatus != 0) {
                biometricViewModel.fallbackRequested = true
                biometricFragment.cancelAuthentication()
                return
            }
        }

        // A delayed start posts DismissRunnable after 600 ms and returns, so startAuthentication
        // is not called on this path.
        if (biometricViewModel.delayedStart) {
            biometricFragment.handler.postDelayed(
                DismissRunnable(biometricFragment),
                600L
            )
            return
        }
        biometricFragment.startAuthentication()
    }

    /**
     * Returns null when settings, the project configuration, the key string or the data is
     * missing. Otherwise the key is decoded from Base64 as X.509 bytes, and a malformed string or
     * key throws.
     */
    fun encryptWithPublicKey(data: ByteArray?): ByteArray? {
        val settings = (delegate as ErrorAnalysisManager).getSettings()
        val config = settings?.let {
            it.projectConfiguration?.encryptionPublicKey
        }

        if (config == null || data == null) {
            return null
        }
        val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")

        // The explicit spec fixes both the OAEP digest and the MGF1 digest to SHA-256, so the
        // ciphertext does not depend on the provider's default MGF1 digest.
        val oaepParams = OAEPParameterSpec(
            "SHA-256",
            "MGF1",
            MGF1ParameterSpec.SHA256,
            PSource.PSpecified.DEFAULT
        )

        val publicBytes = Base64.decode(config, Base64.DEFAULT)
        val keySpec = X509EncodedKeySpec(publicBytes)
        val keyFactory = KeyFactory.getInstance("RSA")
        val publicKey = keyFactory.generatePublic(keySpec)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey, oaepParams)
        // OAEP limits input size. With a 2048-bit key and SHA-256, at most 256 − 2·32 − 2 = 190
        // bytes can be encrypted, and longer data makes doFinal throw.
        return cipher.doFinal(data)
    }


}
