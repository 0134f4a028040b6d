/*
 * Groups what a font-based emoji metadata load works with: a lock object, the context, an optional
 * metadata loader callback, a font lookup and a completion hook.
 */
package app.dispatch

import android.content.Context
import androidx.core.provider.FontsContractCompat
import androidx.emoji2.text.EmojiCompat

/** A font request that DispatchRunnable kind 5 loads into emoji metadata for its callback. */
interface EmojiLoadRequest {
    val lock: Any
    val context: Context
    val callback: EmojiCompat.MetadataRepoLoaderCallback?
    fun fetchFonts(): FontsContractCompat.FontInfo
    fun complete()
}
