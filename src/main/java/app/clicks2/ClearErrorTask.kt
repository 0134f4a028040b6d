package app.clicks2

import android.app.Activity
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.RecreateCallbacks
import app.activity.RecreateHelper
import app.camera.CameraImpl
import app.camera.CameraState
import app.camera.OpenAvailabilityListener
import app.camera2.DeferredTask
import app.components.ComponentHost
import app.components.RunnableHolder
import app.config.ConfigProvider
import app.core.Check
import app.core.Ranges
import app.core.Rounding
import app.css.deposit.DepotDocumentFragment
import app.dispatch2.Dispatcher
import app.gesture.DotsIndicatorListener
import app.medecin.MedecinFragment
import app.sheet.SettleTracker
import app.tasks.HandlerTask
import app.tracking.TrackingController
import app.ui.BaseActivity
import callbacks.CameraStateCallback
import carousel.ItemGravity
import com.solraren.android.api.bridge.xpf.ExternalBridgeInterface
import com.solraren.android.internal.features.norlavo.NorlaVoProfilerView
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textfield.b_2
import com.google.android.material.textfield.d_2
import com.rajat.pdfviewer.PdfViewerActivity
import com.rajat.pdfviewer.PinchZoomRecyclerView
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator
import concurrent.PendingFuture
import demandes.ressources.RessourcesRsaFragment
import fr.ixneria.it.activity.LoginActivity
import fr.ixneria.it.widget.ChampSaisieCarteVitale2New
import fr.ixneria.it.widget.ChampSaisieIdentifiantMedecin
import fr.ixneria.it.widget.ChampSaisieMontantFacture
import montant.MontantFragment
import org.imaginativeworld.whynotimagecarousel.ImageCarousel
import org.imaginativeworld.whynotimagecarousel.utils.CarouselLinearLayoutManager
import norlavo.NorlaVoCollector

/**
 * The tag picks the action, and target must be the type cast for that tag or a ClassCastException
 * is thrown. Unlisted tags treat target as a CameraDevice and close it.
 */
class ClearErrorTask(val tag: Int, val target: Any) : Runnable {
  override fun run() {
    when(tag){
      0 -> {
        // binding must be non-null here, or the !! throws.
        target as OrganismeSearchFragment
        (target.binding!!.resultCount as TextView).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        (target.binding!!.resultCount as TextView).announceForAccessibility((target.binding!!.resultCount as TextView).text)
      }
      1 -> {
        target as pdf.renderer.ProgressOverlay

        // 0 is View.VISIBLE, so only a visible overlay is hidden, and an invisible one stays as it
        // is.
        if (target.view.visibility == 0) {
          target.view.visibility = View.GONE
        }
      }
      2 -> {
        target as PdfViewerActivity
        target.Q()
      }
      3 -> {
        target as PinchZoomRecyclerView
        // For example, with U1 = 2500, T1 = 0 and V1 = 1000, offset is 2500, the page is 2 and the
        // scroll offset is 500. The index is clamped to the last adapter item, or to 0 when there
        // is no adapter.
        val offset = target.U1 - target.T1 / target.J1
        val pagePosition = (offset / target.V1).toInt()
        val accurateScrollIndex = Ranges.clamp(
          pagePosition,
          0,
          (target.adapter?.itemCount ?: 1) - 1
        )
        val scrollOffset = Rounding.round(
          (offset - accurateScrollIndex * target.V1)
        )
        (target.layoutManager as? LinearLayoutManager)?.h1(accurateScrollIndex, -scrollOffset)
        target.Q1 = 0f
        target.invalidate()
      }
      4 -> {
        target as RessourcesRsaFragment
        (target.hostActivity() as? BaseActivity)?.updateAccessibilityOrder()
      }
      5 -> {
        target as DeferredTask
        target.execute()
      }
      6 -> {
        target as Dispatcher
        target.dispatch()
      }
      7 -> {
        target as NorlaVoProfilerView
        target.invalidate()
      }
      8 -> {
        target as OpenAvailabilityListener
        // Opening is retried only while the camera is still waiting to open. Any other state is
        // left alone.
        if (target.camera.state == CameraState.PENDING_OPEN) {
          target.camera.tryOpen(false)
        }
      }
      9 -> {
        target as CameraStateCallback
        // Configuration happens only while the camera is opened.
        if ((target.camera as CameraImpl).state == CameraState.OPENED) {
          (target.camera as CameraImpl).configure()
        }
      }
      10 -> {
        (target as PendingFuture<*>).cancel(true)
      }
      11 -> {
        target as ProcessLifecycleOwner
        // ON_PAUSE is sent only when nothing is resumed. ON_STOP is sent only when nothing is
        // started and a pause was already sent, so stop never comes before pause.
        val newResumed = target.resumedCounter == 0
        val registry = target.registry
        if (newResumed) {
          target.pauseSent = true
          registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
        val newStopped = target.startedCounter == 0
        if (newStopped && target.pauseSent) {
          registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
          target.stopSent = true
        }
      }
      12 -> {
        target as RunnableHolder
        // The runnable is cleared after it runs, so running this task again does nothing.
        target.runnable?.run()
        target.runnable = null
      }
      13 -> {
        ComponentHost.runPending(target as ComponentHost)
      }
      14 -> {
        target as BaseDotsIndicator
        when {
          (target.a.size < target.g!!.count) -> target.a(
            target.g!!.count - target.a.size
          )
          (target.a.size > target.g!!.count) -> {
            repeat(target.a.size - target.g!!.count) {
              val indicator = target as SpringDotsIndicator
              indicator.n0.removeViewAt(indicator.n0.childCount - 1)
              indicator.a.removeAt(indicator.a.size - 1)
            }
          }
        }
        target.e()
        // Dots before the current item get width d.
        for (i in 0 until target.g!!.currentItem()) {
          val dot = target.a[i] as View
          dot.layoutParams.width = target.d.toInt()
          dot.requestLayout()
        }
        if (target.g!!.hasItems()) {
          target.g!!.removePageListener()
          val dataSetObserver =
            DotsIndicatorListener(target as SpringDotsIndicator)
          target.g!!.addPageListener(dataSetObserver)
          // An initial scroll event at offset 0 syncs the new listener with the current page.
          dataSetObserver.onPageScrolled(target.g!!.currentItem(), 0f)
        }
        target.g?.let {
          target.setCurrentPosition(it.currentItem())
          target.d(it.currentItem())
        }
      }
      15 -> {
        target as DepotDocumentFragment
        (target.hostActivity() as? BaseActivity)?.updateAccessibilityOrder()
      }
      16 -> {
        target as Activity

        // Below API 28 this avoids a plain recreate when possible. On 26 and 27 with no relaunch
        // method it recreates directly; otherwise it tries the reflection path and falls back to
        // recreate on any failure.
        if (!target.isFinishing) {
          if (Build.VERSION.SDK_INT < 28) {
            val version = Build.VERSION.SDK_INT
            val isCompatible = version == 26 || version == 27
            val finalField = RecreateHelper.requestRelaunchActivityMethod
            if (isCompatible && finalField == null) {
              target.recreate()
            } else {
              val accessibilityManagerField = RecreateHelper.performStopCompatMethod
              val accessibilityStateChangeListenerField = RecreateHelper.performStopMethod
              if (accessibilityManagerField != null || accessibilityStateChangeListenerField != null) {
                try {
                  val mWindowField = RecreateHelper.tokenField.get(target)
                  if (mWindowField != null) {
                    val mContextField = RecreateHelper.mainThreadField.get(target)
                    if (mContextField != null) {
                      val application = target.application
                      val callback = RecreateCallbacks(target)
                      // The callbacks are registered before the relaunch so they see the new
                      // instance. Task 14 is posted with the token before the relaunch call, and
                      // task 15 in the finally block, so it is posted even if the relaunch throws.
                      application.registerActivityLifecycleCallbacks(callback)
                      val mHandler = RecreateHelper.mainHandler
                      mHandler.post(
                        HandlerTask(
                          14,
                          callback,
                          mWindowField
                        )
                      )
                      try {
                        if (version == 26 || version == 27) {
                          finalField!!.invoke(
                            mContextField, mWindowField, null, null, 0, false, null, null, false, false
                          )
                        } else {
                          target.recreate()
                        }
                      } finally {
                        mHandler.post(HandlerTask(15, application, callback))
                      }
                      // Returning here skips the fallback recreate below, so the activity is
                      // relaunched only once.
                      return
                    }
                  }
                } catch (fallbacksThrowable: Throwable) {
                  // any reflection failure falls back to a plain recreate below
                }
              }
              target.recreate()
            }
          } else {
            RecreateHelper.activityThreadClass
            target.recreate()
          }
        }
      }
      17 -> {
        target as ImageCarousel
        val actualDataPosition = target.B0
        // With B0 at 0 the modulo below would divide by zero, so nothing is scrolled.
        if (actualDataPosition != 0) {

          // This is the largest multiple of B0 not above Int.MAX_VALUE / 2. For example, with B0 =
          // 5: 1073741823 - 1073741823 % 5 = 1073741823 - 3 = 1073741820.
          val centerPosition: Int =
            Int.MAX_VALUE / 2 - Int.MAX_VALUE / 2 % actualDataPosition

          val carouselLayoutManager =
            target.q0.layoutManager
          if (carouselLayoutManager is CarouselLinearLayoutManager) {
            val firstView = carouselLayoutManager.q(0)
            if (firstView == null) {
              Log.e(
                "ImageCarousel",
                "The first view is not found! Maybe the app is in the background."
              )
            } else {
              // Centering offset is half the carousel width minus half the item width. For
              // example, (1080 / 2) - (600 / 2) = 240 px.
              if (target.g1 == ItemGravity.CENTER) {
                carouselLayoutManager.h1(
                  centerPosition,
                  target.q0.width / 2 - firstView.width / 2
                )
              } else {
                carouselLayoutManager.h1(centerPosition, 0)
              }
              // C0 is set only after a scroll was issued. It stays unchanged when the first view
              // is missing.
              target.C0 = true

            }
          }
        }
      }
      18 -> {
        target as ChampSaisieCarteVitale2New
        target.refreshState()
      }
      19 -> {
        target as SettleTracker
        // The posted flag is cleared first so that settleTo can post this task again while
        // settling continues.
        target.settlePosted = false
        val parent = target.behavior as SideSheetBehavior<*>
        if (parent.i != null && parent.i!!.continueSettling()) {
          target.settleTo(target.targetState)
        } else if (parent.h == 2) {
          // 2 is the settling state
          parent.x(target.targetState)
        }
      }
      20 -> {
        target as b_2
        target.t(true)
      }
      21 -> {
        target as d_2
        val isPopupShowing = target.h.isPopupShowing
        target.t(isPopupShowing)
        // m records the popup state that was just passed to t.
        target.m = isPopupShowing
      }
      22 -> {
        target as TextInputLayout
        target.d.requestLayout()
      }
      23 -> {
        target as MedecinFragment
        // With no binding, nothing is focused.
        target.binding?.let {
          (it.secondChild as ChampSaisieIdentifiantMedecin).apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
          }
        }
      }
      24 -> {
        target as TrackingController
        // setRunning(true) is called only once per stopped period, and only while tracking is
        // started and enabled.
        if (target.started && (target.settings.primary as ConfigProvider).isEnabled() && !(target.settings.primary as ConfigProvider).isRunning()) {
          (target.settings.primary as ConfigProvider).setRunning(true)
        }
      }
      25 -> {
        target as MontantFragment
        target.binding?.let {
          (it.tertiary as ChampSaisieMontantFacture).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
      }
      26 -> {
        target as NorlaVoCollector
        ((target.bridge.primary as ConfigProvider).bridges as ArrayList<ExternalBridgeInterface>).forEach { bridge2 ->
          bridge2.notifyShouldSendInitialInsertion()
        }
      }
      27 -> {
        target as LoginActivity
        target.loginController.refresh()
      }
      28 -> {
        target as CameraImpl
        // Both flags are cleared before the state is inspected, so the handlers below see the
        // config-and-close sequence as finished.
        target.configAndCloseRequested = false
        target.configAndCloseRunning = false
        target.debugLog("OpenCameraConfigAndClose is done, state: " + target.state, null)
        // states are matched by their ordinal
        when (target.state.ordinal) {
          // Ordinals 1 and 4 finish the close, and that requires the pending release set to be
          // empty. Ordinal 6 handles a nonzero error code, or reopens when the code is 0.
          1, 4 -> {
            Check.checkState(
              null,
              target.pendingReleases.isEmpty()
            )
            target.finishClose()
          }
          6 -> {
            val i = target.errorCode
            if (i != 0) {
              target.debugLog("OpenCameraConfigAndClose in error: " + CameraImpl.errorName(i), null)
              target.errorHandler.handleError()
            } else {
              target.tryOpen(false)
            }
          }
          else -> {target.debugLog("OpenCameraConfigAndClose finished while in state: " + target.state,null)}
        }
      }
      else -> {(target as CameraDevice).close()}
    }
  }
}
