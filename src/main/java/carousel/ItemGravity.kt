// Stand-in for the unserved library org.imaginativeworld.whynotimagecarousel: where the current
// image stands in the carousel.
package carousel

/**
 * Declaration order fixes the ordinals: START is 0 and CENTER is 1.
 */
enum class ItemGravity { START, CENTER }
