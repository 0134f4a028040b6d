/*
 * Function object that ignores both arguments, calls composeInterfaceProvider.get(), discards the
 * value and returns ComposeHandlerResult.
 */
package app.ui.compose

import app.bitmap.ViewBitmapResult
import app.provider.ComposeInterfaceProvider
import android.view.View

open class ComposeViewBitmapHandler(val composeInterfaceProvider: ComposeInterfaceProvider) : (View, ViewBitmapResult) -> ComposeHandlerResult {
  final override fun invoke(group: View, viewBitmapProviderResult: ViewBitmapResult): ComposeHandlerResult {
    composeInterfaceProvider.get()
    return ComposeHandlerResult
  }
}
