// Stand-in for the unserved library org.imaginativeworld.whynotimagecarousel: scrolling of the
// carousel, with the image that is current once it stops.
package org.imaginativeworld.whynotimagecarousel.listener

import androidx.recyclerview.widget.RecyclerView
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

interface CarouselOnScrollListener {
    /**
     * ImageCarousel calls this on every scroll state change and when currentPosition is set.
     * carouselItem is null only when position lies outside the data, as with an empty list.
     */
    fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int, position: Int, carouselItem: CarouselItem?) {}
    fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
}
