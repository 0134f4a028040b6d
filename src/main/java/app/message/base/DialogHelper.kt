/*
 * Builds and shows a Material confirmation dialog from string resources. The positive button hands
 * the dialog to the caller's callback through a type-0 DialogClickListener. The negative button,
 * labelled from a fixed resource id, dismisses the dialog through CloseDialogFunction. Because
 * setCancelable(false) is used, the back button and taps outside the dialog do not close it, so
 * the user must press one of the two buttons.
 */
package app.message.base

import android.content.Context

import androidx.annotation.StringRes

import com.google.android.material.dialog.MaterialAlertDialogBuilder

object DialogHelper {
    @JvmStatic
    fun showConfirmDialog(
        context: Context,
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        @StringRes positiveRes: Int,
        onPositiveClick: (Any) -> Unit
    ) {
        val dismissCallback = CloseDialogFunction
        val title = context.getString(titleRes)
        val message = context.getString(messageRes)
        val builder = MaterialAlertDialogBuilder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setPositiveButton(
            context.getString(positiveRes),
            DialogClickListener(type = 0, callback = onPositiveClick)
        )
        // negative button label
        builder.setNegativeButton(
            context.getString(2131951778),
            DialogClickListener(
                type = 1,
                callback = dismissCallback
            )
        )
        val alertDialog = builder.create()
        alertDialog.show()
    }
}
