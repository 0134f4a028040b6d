// Stand-in for the unserved library org.imaginativeworld.whynotimagecarousel (no registry serves
// it): a horizontal RecyclerView of images, one page at a time, with a current position.
package org.imaginativeworld.whynotimagecarousel

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import carousel.ItemGravity
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.listener.CarouselOnScrollListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import org.imaginativeworld.whynotimagecarousel.utils.CarouselLinearLayoutManager
import java.io.File

/**
 * A FrameLayout that hosts one horizontal RecyclerView filling the frame. A PagerSnapHelper
 * settles each scroll on a single image, and position follows that image.
 */
class ImageCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), DefaultLifecycleObserver {

    /**
     * setData replaces the contents of this list, never the list itself, so the adapter always
     * reads the same list.
     */
    private val data = ArrayList<CarouselItem>()
    private val layoutManager = CarouselLinearLayoutManager(context)
    private val snapHelper = PagerSnapHelper()

    val recyclerView: RecyclerView = RecyclerView(context)
    var carouselGravity: ItemGravity = ItemGravity.CENTER
    var carouselListener: CarouselListener? = null
    var onScrollListener: CarouselOnScrollListener? = null

    /**
     * Backing index of the current image; it is 0 while data is empty.
     */
    private var position = 0

    /** Position of the current image in the data; setting it scrolls there and tells the listener. */
    var currentPosition: Int
        get() = position
        set(value) {
            // Out-of-range values, which means every value while data is empty, are ignored: no
            // scroll and no callback.
            if (value < 0 || value >= data.size) return
            position = value
            recyclerView.scrollToPosition(value)
            // The listener is told directly, as if a scroll had come to rest on value.
            onScrollListener?.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE, value, data[value])
        }

    /** Position in the scrolled list: the data itself here, so it follows [currentPosition]. */
    var currentVirtualPosition: Int
        get() = currentPosition
        set(value) {
            currentPosition = value
        }

    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = Adapter()
        // Snapping makes a fling stop with one image centred; the idle branch below reads that
        // snapped view.
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // findSnapView returns null when nothing is laid out. The -1 then fails the
                    // range check, and position keeps its old value.
                    val snapped = snapHelper.findSnapView(layoutManager)
                    val snappedPosition = snapped?.let { layoutManager.getPosition(it) } ?: -1
                    if (snappedPosition in data.indices) position = snappedPosition
                }
                // Called on every state change, not only idle. While dragging or settling,
                // position is still the last settled one, and the item is null when data is empty.
                onScrollListener?.onScrollStateChanged(rv, newState, position, data.getOrNull(position))
            }

            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                onScrollListener?.onScrolled(rv, dx, dy)
            }
        })
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setData(items: List<CarouselItem>) {
        data.clear()
        data.addAll(items)
        recyclerView.adapter?.notifyDataSetChanged()
        // Clamps position after the list shrinks: with 5 items at position 4, a new list of 3
        // moves it to 2, and an empty list gives 0. The RecyclerView is not scrolled here.
        if (position >= data.size) position = maxOf(0, data.size - 1)
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context)
            // Each page takes the parent's width so one image fills the viewport. Before layout
            // that width is 0, and MATCH_PARENT is used instead.
            image.layoutParams = RecyclerView.LayoutParams(parent.width.takeIf { it > 0 } ?: ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = data[position]
            val image = holder.itemView as ImageView
            // imageUrl is read as a file path; a null path clears the image.
            image.setImageURI(item.imageUrl?.let { Uri.fromFile(File(it)) })
            // Clicks report the adapter position captured at bind time, together with the item.
            image.setOnClickListener { carouselListener?.onClick(position, item) }
            // Returning true consumes the long press, so no click follows it.
            image.setOnLongClickListener { carouselListener?.onLongClick(position, item); true }
        }

        override fun getItemCount(): Int = data.size
    }
}
