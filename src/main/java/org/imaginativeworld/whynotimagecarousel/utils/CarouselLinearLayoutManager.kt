// Stand-in for the unserved library org.imaginativeworld.whynotimagecarousel: the horizontal
// layout manager of ImageCarousel.
package org.imaginativeworld.whynotimagecarousel.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The constructor fixes horizontal orientation with reverseLayout off; callers pass only the
 * context.
 */
class CarouselLinearLayoutManager(context: Context) :
    LinearLayoutManager(context, HORIZONTAL, false)
