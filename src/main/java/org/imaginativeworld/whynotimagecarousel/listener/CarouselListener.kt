// Stand-in for the unserved library org.imaginativeworld.whynotimagecarousel: clicks on an image
// of the carousel.
package org.imaginativeworld.whynotimagecarousel.listener

import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

/**
 * Both methods have empty default bodies, so an implementation overrides only the gesture it
 * needs.
 */
interface CarouselListener {
    fun onClick(position: Int, carouselItem: CarouselItem) {}
    fun onLongClick(position: Int, carouselItem: CarouselItem) {}
}
