/*
 * Android view helpers that load a product image into an ImageView with Glide, convert dp to
 * pixels, and find the adapter position of the view a SnapHelper snaps to, returning -1 when there
 * is no layout manager or snap view.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import catalog.ProductListItem
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

@Suppress("DEPRECATION")
@SuppressLint("CheckResult")
fun ImageView.loadImage(
    productListItem: ProductListItem,
    placeholderDrawable: Drawable?,
    @DrawableRes placeholder: Int?
) {
    // Glide is bound to the application context, so the request is not tied to the view's activity
    // lifecycle.
    val ratext = Glide.with(this.context.applicationContext)

    // When the item has no url, a null Int model is loaded, so a request is still built and set on
    // the view.
    val requestBuilder: RequestBuilder<Drawable> = productListItem.url?.let {
        ratext
            .load(it)
    } ?: ratext
        .load(null as Int?)

    // A placeholder drawable takes precedence over the resource id; with neither, no placeholder
    // is set.
    val requestBuilderWithPlaceholder =
            if (placeholderDrawable != null) requestBuilder.placeholder(placeholderDrawable) else if (placeholder != null) requestBuilder.placeholder(placeholder) else requestBuilder

    requestBuilderWithPlaceholder.into(this)
}

fun dpToPx(context: Context, dp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        context.resources.displayMetrics
    ).toInt()
}

fun SnapHelper.indexOfView(layoutManager: RecyclerView.LayoutManager?): Int {
    layoutManager ?: return -1
    val itemView = findSnapView(layoutManager) ?: return -1
    return layoutManager.getPosition(itemView)
}
