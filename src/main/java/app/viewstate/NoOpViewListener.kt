/*
 * Singleton callback whose invoke ignores the view and resource type.
 */
package app.viewstate

import android.view.View

object NoOpViewListener : (View, RessourceType) -> Unit {
  override fun invoke(view: View, type: RessourceType) {
    // noop
  }
}
