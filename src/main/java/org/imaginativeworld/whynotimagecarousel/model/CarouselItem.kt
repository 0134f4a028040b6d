// Stand-in for the unserved library org.imaginativeworld.whynotimagecarousel: one image of the
// carousel, read from a file path.
package org.imaginativeworld.whynotimagecarousel.model

/**
 * A data class, so two items with the same path compare equal.
 */
data class CarouselItem(val imageUrl: String?)
