/*
 * Shows or hides an optional question view, adjusting a bottom view's padding to match, and turns
 * a yes or no answer into a web page opened with the answer as a query parameter. The enabled flag
 * gates showing and padding, url must be set before an answer has any effect, and dialogFragment
 * keeps the last page opened so that a later "no" can re-show it.
 */
package app.di.factory

import app.base.WebPageFragment
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.tools.AppUtils
import app.enummap.Navigator

class QuestionDialogHelper {
    @JvmField
    var dialogFragment: WebPageFragment? = null
    @JvmField
    var url: String? = null
    @JvmField
    var title: String? = null
    @JvmField
    var enabled = false
    @JvmField
    var contentView: View? = null

    /**
     * Both listeners hold this helper, told apart only by the values 0 and 1.
     */
    @JvmField
    val onYesListener = CheckedChangeListener(this, 0)

    @JvmField
    val onNoListener = CheckedChangeListener(this, 1)

    fun applyBottomPadding(context: Context, view: View?, show: Boolean) {
        if (!enabled || view == null) {
            return
        }

        // The expression reduces to the dimension's pixel size: with bottom 900 and a dimension of
        // 48 px, 900 − (900 − 48) = 48. Hiding sets it to 0, and start, top and end padding are
        // kept.
        val newPaddingBottom = if (show) {
            view.bottom - (view.bottom - context.getResources().getDimensionPixelSize(2131165460))
        } else {
            0
        }

        view.setPadding(
            view.paddingStart,
            view.paddingTop,
            view.paddingEnd,
            newPaddingBottom
        )
    }

    fun onAnswer(isYes: Boolean) {
        // Without a url the answer is ignored.
        val currentUrl = this.url ?: return
        val answerValue = java.lang.String.valueOf(isYes)

        // The answer is appended as "true" or "false", so "page?a=1" becomes
        // "page?a=1&jaiunequestion=false"; an existing parameter of that name is not replaced.
        val newUrl = Uri.parse(currentUrl)
            .buildUpon()
            .appendQueryParameter("jaiunequestion", answerValue)
            .build()
            .toString()

        val dialog = dialogFragment

        // A "no" while a fragment is kept only re-shows its dialog; a "yes", or any answer before
        // a fragment exists, hides the keyboard, opens a new WebPageFragment and keeps it.
        if (dialog != null && !isYes) {
            val dialogObj = dialog.dialog
            dialogObj?.show()
        } else {
            val navigator = Navigator.getInstance()
            val currentTitle = this.title

            val activity = DataManager.instance.currentActivity
            val focusedView = activity.getCurrentFocus()

            if (focusedView != null) {
                AppUtils.hideKeyboard(activity, focusedView)
                focusedView.clearFocus()
            }

            val fragment = WebPageFragment()
            val args = Bundle().apply {
                putString("REDIRECT_URL", newUrl)
                putString("titre_bandeau", currentTitle)
                putBoolean("NEED_HISTORIQUE", true)
            }
            fragment.setArguments(args)

            fragment.show(Navigator.rootContainer(), activity.getString(2131951749))
            this.dialogFragment = fragment
        }
    }

    fun hide(context: Context, bottomSnapView: View?) {
        contentView?.visibility = View.GONE
        applyBottomPadding(context, bottomSnapView, false)
    }

    fun showIfEnabled(context: Context?, bottomSnapView: View?) {
        if (enabled) {
            contentView?.visibility = View.VISIBLE
            // The context must be non-null whenever enabled is true, since !! throws otherwise.
            applyBottomPadding(context!!, bottomSnapView, true)
        }
    }
}
