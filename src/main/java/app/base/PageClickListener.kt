/*
 * Serves two tutorial buttons: mode 0 passes the fragment's arguments to handleArguments, and any
 * other mode calls returnTo with the parent activity.
 */
package app.base

import android.view.View
import app.viewmodel.ApplicationViewModel

class PageClickListener(
    private val actions: ApplicationViewModel,
    private val fragment: TutorialFragment,
    private val mode: Int
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val bundle1 = fragment.arguments
                actions.handleArguments(bundle1)
            }

            else -> actions.returnTo(fragment.mParentActivity)
        }
    }
}
