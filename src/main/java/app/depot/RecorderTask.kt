package app.depot

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.ImageOutputConfig
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProfileBindingBase
import app.camera.CameraViewController
import app.camera.CaptureSessionHandle
import app.camera.RotationListenerWrapper
import app.encoder.Releasable
import app.events.Invoker
import app.fiscal.CarouselHolder
import app.css.deposit.DepotFiscalFragment
import app.holders.SwitchListHolderFragment
import app.message.base.Logger2
import accessibility.RdvHubFragment
import app.fsp.steps2.RecapStepFragment
import app.fsp.steps.SummaryFragment
import app.text.AspectRatios
import app.text.SurfaceRotations
import com.google.android.material.sidesheet.SideSheetBehavior
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator

// Shared Runnable: kind selects the action, position is its int argument (index, rotation or error code)
class RecorderTask(
	@JvmField val position: Int,
	@JvmField val kind: Int,
	@JvmField val target: Any
) : Runnable
{
	// Secondary constructor fixes kind to 5, so the indicator spring branch runs with position as
	// the dot index.
	constructor(position: Int, indicator: SpringDotsIndicator) : this(position, 5, indicator)

	override fun run()
	{
		when (kind)
		{
			0 ->
			{
				val fragment = target as DocumentPickerFragment
				val binding = fragment.binding as ProfileBindingBase?
				if (binding != null)
				{
					binding.carousel.setCurrentPosition(position)
					fragment.onCarouselPositionChanged(position)
				}
			}
			1 ->
			{
				val fragment = target as RdvHubFragment
				// Skipped when the view binding is gone, e.g. after the view is destroyed;
				// getChildAt expects position to be a laid-out child.
				if (fragment.viewBinding != null)
				{
					// Child y is relative to the RecyclerView, so the list's own y is added to get
					// the scroll offset inside the NestedScrollView.
					val y = (fragment.requireBinding().recyclerView as RecyclerView).y
					val offset = (fragment.requireBinding().recyclerView as RecyclerView).getChildAt(position).y + y
					(fragment.requireBinding().scrollView as NestedScrollView).smoothScrollTo(0, offset.toInt())
				}
			}
			2 ->
			{
				val fragment = target as SwitchListHolderFragment
				val binding = fragment.viewBinding
				if (binding != null)
				{
					val y = (binding.recyclerView as RecyclerView).y
					val offset = (fragment.viewBinding!!.recyclerView as RecyclerView).getChildAt(position).y + y
					(fragment.viewBinding!!.scrollView as NestedScrollView).smoothScrollTo(0, offset.toInt())
				}
			}
			3 ->
			{
				val callback = target as Releasable
				val codecReset = callback.codecReset
				val encoder = callback.encoder
				// After a codec reset the buffer index belongs to the old codec, so it is logged
				// and never queued.
				if (codecReset)
				{
					Logger2.warn(encoder.tag, "Receives input frame after codec is reset.")
				}
				else
				{
					// Ordinals 0, 7 and 8 drop the freed input index; only ordinals 1 to 6 queue
					// it and try to match it with pending input.
					when (encoder.state.ordinal)
					{
						0, 7, 8 ->
						{
						}
						1, 2, 3, 4, 5, 6 ->
						{
							encoder.freeInputBufferIndexes.offer(position)
							encoder.matchBuffers()
						}
						else ->
						{
							throw IllegalStateException("Unknown state: " + encoder.state)
						}
					}
				}
			}
			4 ->
			{
				val wrapper = target as RotationListenerWrapper
				if (wrapper.enabled.get())
				{
					val controller = wrapper.listener.controller as CameraViewController
					val analysis = controller.imageAnalysis
					val rotation = position
					// Relative rotation is recomputed only when the target changed and a camera is
					// bound.
					if (analysis.updateTargetRotation(rotation))
					{
						val camera = analysis.currentCamera()
						if (camera != null)
						{
							analysis.analyzer.relativeRotation = analysis.computeRelativeRotation(camera, false)
						}
					}
					val capture = controller.imageCapture
					// The old rotation is read before updateTargetRotation, because the crop ratio
					// is turned by the difference between old and new.
					val previousRotation = (capture.currentConfig as ImageOutputConfig).getTargetRotation(0)
					// The crop ratio is rotated only when the rotation really changed and a ratio
					// is set; e.g. 0 to 90 degrees gives a difference of 90.
					if (capture.updateTargetRotation(rotation) && capture.cropAspectRatio != null)
					{
						val previousDegrees = SurfaceRotations.toDegrees(previousRotation)
						capture.cropAspectRatio = AspectRatios.rotate(
							Math.abs(SurfaceRotations.toDegrees(rotation) - previousDegrees),
							capture.cropAspectRatio
						)
					}
					val video = controller.videoCapture
					if (video.updateTargetRotation(rotation))
					{
						// Video sends transform info only on an actual rotation change.
						video.sendTransformationInfo()
					}
				}
			}
			5 ->
			{
				val index = position
				// Negative or out-of-range indexes do nothing.
				if (index >= 0)
				{
					val indicator = target as SpringDotsIndicator
					if (index < indicator.dots.size)
					{
						val parent = (indicator.dots[index] as ImageView).parent
						// Springs start 5 px left of the dot's parent, and value is set before
						// animating so the move starts from x instead of the old spot.
						val x = (parent as ViewGroup).left.toFloat() - 5
						val spring = indicator.dotIndicatorSpring
						if (spring != null)
						{
							spring.value = x
							spring.startValueSet = true
						}
						if (spring != null)
						{
							spring.animateToFinalPosition(x)
						}
					}
				}
			}
			6 ->
			{
				val binding = (target as CarouselHolder).binding
				if (binding != null)
				{
					val holder = binding.list.findViewHolder(position)
					if (holder != null)
					{
						val itemView = holder.itemView
						if (itemView != null)
						{
							itemView.requestFocus()
							// 64 is ACTION_ACCESSIBILITY_FOCUS
							itemView.performAccessibilityAction(64, null)
						}
					}
				}
			}
			7 ->
			{
				val binding = (target as DepotFiscalFragment).binding
				if (binding != null)
				{
					val holder = binding.list.findViewHolder(position)
					if (holder != null)
					{
						val itemView = holder.itemView
						if (itemView != null)
						{
							// Focus is requested first, then accessibility focus (action 64) so
							// screen readers move to the item.
							itemView.requestFocus()
							itemView.performAccessibilityAction(64, null)
						}
					}
				}
			}
			8 ->
			{
				(target as Invoker).dispatch(position)
			}
			9 ->
			{
				val behavior = target as SideSheetBehavior<*>
				val view = behavior.viewRef.get() as View?
				if (view != null)
				{
					behavior.startSettling(view, position, false)
				}
			}
			10 ->
			{
				val binding = (target as SummaryFragment).viewBinding
				if (binding != null)
				{
					val recyclerView = binding.recyclerView as RecyclerView
					val y = recyclerView.y
					val offset = (recyclerView.getChildAt(position).y + y).toInt()
					(binding.scrollView as NestedScrollView).smoothScrollTo(0, offset)
				}
			}
			11 ->
			{
				val binding = (target as RecapStepFragment).viewBinding
				if (binding != null)
				{
					val recyclerView = binding.recyclerView as RecyclerView
					val y = recyclerView.y
					val offset = (recyclerView.getChildAt(position).y + y).toInt()
					(binding.scrollView as NestedScrollView).smoothScrollTo(0, offset)
				}
			}
			12 ->
			{
				(target as CameraCaptureCallback).onCaptureCancelled(position)
			}
			else ->
			{
				val error = position
				for (item in target as LinkedHashSet<*>)
				{
					val session = item as CaptureSessionHandle
					// Only error code 5 closes the open sessions' deferrable surfaces; other codes
					// leave them alone.
					if (error == 5)
					{
						// Surfaces are read and closed under the session lock, so the open check
						// and the closing see the same state.
						synchronized(session.lock)
						{
							if (session.isSessionOpen() && session.surfaces != null)
							{
								session.debugLog("Close DeferrableSurfaces for CameraDevice error.")
								for (surface in session.surfaces)
								{
									surface.close()
								}
							}
						}
					}
				}
			}
		}
	}
}
