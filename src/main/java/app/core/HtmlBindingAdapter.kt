/*
 * fromHtml and toHtml are identical: both parse HTML markup into a styled Spanned.
 */
package app.core

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** HTML text of titles and bound labels: HtmlCompat.fromHtml in legacy mode. */
object HtmlBindingAdapter {
    @JvmStatic
    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

    @JvmStatic
    fun toHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
